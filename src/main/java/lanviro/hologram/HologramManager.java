/*
 * Keeps holograms in a static map keyed by id and mirrors each one to a pretty-printed JSON file
 * named after its id, in a holograms folder under the config directory. Creation and addLine write
 * the file, and deletion removes the map entry, the entity and the file. loadAll rebuilds entries
 * and entities from the files. unloadAll removes the entities and empties the map but leaves the
 * files in place.
 */
package lanviro.hologram;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public class HologramManager {
    private static final Map<String, Hologram> holograms = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File HOLOGRAMS_DIR = FabricLoader.getInstance().getConfigDir().resolve("swiftessentials").resolve("holograms").toFile();

    public static Hologram createHologram(String id, class_3218 world, class_243 position) {
        // A duplicate id returns null and leaves the existing hologram and its file untouched.
        if (holograms.containsKey(id)) return null;

        Hologram hologram = new Hologram(id, world, position);
        hologram.spawn();
        holograms.put(id, hologram);
        saveHologram(hologram);
        return hologram;
    }

    public static Hologram getHologram(String id) { return holograms.get(id); }

    public static boolean deleteHologram(String id) {
        Hologram hologram = holograms.remove(id);
        if (hologram != null) {
            hologram.remove();
            File file = hologramFile(id);
            // If the file cannot be resolved or does not exist, it is skipped, but the hologram
            // still counts as deleted and true is returned.
            if (file != null && file.exists()) file.delete();
            return true;
        }
        return false;
    }

    public static void saveHologram(Hologram hologram) {
        // The folder is created on first save. If hologramFile rejects the id, nothing is written
        // and no error is reported.
        if (!HOLOGRAMS_DIR.exists()) HOLOGRAMS_DIR.mkdirs();
        File file = hologramFile(hologram.getId());
        if (file == null) return;
        // Any failure while writing is printed and swallowed, so callers cannot tell whether the
        // file was saved.
        try (FileWriter writer = new FileWriter(file)) {
            JsonObject json = new JsonObject();
            // The world is stored as its identifier string so loadAll can look it up again. The
            // position saved is the raised one, including the 1.5 offset.
            json.addProperty("world", hologram.getWorld().method_27983().method_29177().toString());
            json.addProperty("x", hologram.getPosition().field_1352);
            json.addProperty("y", hologram.getPosition().field_1351);
            json.addProperty("z", hologram.getPosition().field_1350);
            json.add("lines", GSON.toJsonTree(hologram.getLines()));
            GSON.toJson(json, writer);
        } catch (Exception e) { e.printStackTrace(); }
    }

    private static File hologramFile(String id) {
        File file = new File(HOLOGRAMS_DIR, id + ".json");
        try {
            // Both paths are made canonical, so an id containing .. is judged by where it really
            // points. The file is returned only if it lies strictly inside the folder, so an id
            // like ../other gives null, and so does any I/O error.
            Path base = HOLOGRAMS_DIR.getCanonicalFile().toPath();
            Path target = file.getCanonicalFile().toPath();
            return target.startsWith(base) && !target.equals(base) ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static void loadAll(MinecraftServer server) {
        if (!HOLOGRAMS_DIR.exists()) return;
        File[] files = HOLOGRAMS_DIR.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) return;

        for (File file : files) {
            // The id is the file name without .json, so hello.json gives hello.
            String id = file.getName().replace(".json", "");
            // Each file is read in its own try block, so a malformed file is printed and skipped
            // without stopping the rest.
            try (FileReader reader = new FileReader(file)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                class_2960 worldId = class_2960.method_12829(json.get("world").getAsString());
                class_3218 world = server.method_3847(class_5321.method_29179(class_7924.field_41223, worldId));
                // A hologram whose world is not found on this server stays out of the map, though
                // its file is kept.
                if (world == null) continue;

                double x = json.get("x").getAsDouble();
                double y = json.get("y").getAsDouble();
                double z = json.get("z").getAsDouble();
                // The saved position already includes the offset the constructor adds
                class_243 position = new class_243(x, y - 1.5, z);

                // Example: a saved y of 65.5 becomes 64.0 above, and the constructor raises it
                // back to 65.5.
                Hologram hologram = new Hologram(id, world, position);
                // Lines are parsed into an untyped list and added without a save, since they came
                // from the file itself.
                List<String> lines = GSON.fromJson(json.get("lines"), ArrayList.class);
                if (lines != null) hologram.getLines().addAll(lines);
                hologram.spawn();
                holograms.put(id, hologram);
            } catch (Exception e) { e.printStackTrace(); }
        }
    }

    /**
     * Files are left on disk, so a later loadAll can restore the same holograms.
     */
    public static void unloadAll() {
        for (Hologram hologram : holograms.values()) {
            hologram.remove();
        }
        holograms.clear();
    }
}
