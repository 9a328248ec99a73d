/*
 * Holds one named floating text display: an ordered list of lines, a world, a raised position and
 * the entity that shows them. spawn places the entity and pushes the text onto it. addLine appends
 * a line, refreshes the text and passes the object to HologramManager to be written to disk.
 */
package lanviro.hologram;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_8113;

public class Hologram {
    private final String id;
    private final List<String> lines = new ArrayList<>();
    private class_243 position;
    private class_3218 world;
    private class_8113.class_8123 entity;

    public Hologram(String id, class_3218 world, class_243 position) {
        this.id = id;
        this.world = world;
        // Text is shown 1.5 blocks above the given point
        this.position = position.method_1031(0, 1.5, 0);
    }

    public String getId() { return id; }

    /**
     * Returns the live list, so the loader can fill it directly without a refresh or a save.
     */
    public List<String> getLines() { return lines; }

    public class_3218 getWorld() { return world; }

    public class_243 getPosition() { return position; }

    public void addLine(String text) {
        lines.add(text);
        updateText();
        HologramManager.saveHologram(this);
    }

    public void spawn() {
        // Any entity left from an earlier spawn is removed first when the status check allows, so
        // only the new one stays tied to this object.
        if (entity != null && !entity.method_31481()) {
            entity.method_31472();
        }
        entity = new class_8113.class_8123(class_1299.field_42457, world);
        entity.method_5808(position.field_1352, position.field_1351, position.field_1350, 0, 0);
        world.method_8649(entity);
        updateText();
    }

    public void updateText() {
        if (entity == null || entity.method_31481()) return;

        // With no lines, a grey placeholder naming the id and the command to add a line is shown.
        // Otherwise the lines are joined with newlines and each & becomes §, so "&aHi" is shown as
        // colour code §a followed by Hi.
        String fullText = lines.isEmpty()
                ? "§7[Голограмма '" + id + "']\n§7Добавь строку: /hd addline " + id + " текст"
                : String.join("\n", lines).replace("&", "§");


        class_2487 nbt = new class_2487();
        // The entity's current data is read first, so writing it back keeps every field not set
        // below.
        entity.method_5647(nbt);
        nbt.method_10582("text", class_2561.class_2562.method_10867(class_2561.method_43470(fullText)));
        nbt.method_10582("billboard", "center");
        nbt.method_10548("view_range", 64);
        entity.method_5651(nbt);
    }

    public void remove() {
        if (entity != null) {
            entity.method_31472();
        }
    }
}
