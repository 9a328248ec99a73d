// Stands in for a Bukkit server: it enables the plugin that plugin.yml names, then plays one action a
// line from standard input (see README).
package standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.block.DoubleChest;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class BukkitServer extends Server {
    private final Map<String, StandInPlayer> players = new HashMap<>();

    public static void main(String[] args) throws Exception {
        BukkitServer server = new BukkitServer();
        server.enable();
        server.run(new BufferedReader(new InputStreamReader(System.in, UTF_8)));
    }

    @SuppressWarnings("unchecked")
    public void enable() throws Exception {
        Map<String, Object> plugin;
        try (InputStream in = getClass().getResourceAsStream("/plugin.yml")) {
            plugin = new Yaml().load(in);
        }
        // Only the commands that plugin.yml declares are registered, so built-in server commands
        // such as help or plugins reach getPluginCommand as null here and answer "Unknown
        // command.".
        for (String name : ((Map<String, Object>) plugin.get("commands")).keySet()) {
            commands.put(name, new PluginCommand());
        }
        Bukkit.setServer(this);
        ((JavaPlugin) Class.forName((String) plugin.get("main")).getDeclaredConstructor().newInstance()).onEnable();
    }

    public void run(BufferedReader in) throws IOException {
        for (String line; (line = in.readLine()) != null; ) {
            String[] a = line.trim().split(" +");
            StandInPlayer player = a.length > 1 ? players.get(a[1]) : null;
            switch (a[0]) {
                case "join" -> players.put(a[1], new StandInPlayer(a[1]));
                case "hold" -> {
                    int slot = Integer.parseInt(a[2]);
                    player.items[slot] = a.length > 3 ? new ItemStack(Material.valueOf(a[3])) : null;
                    if (!call(new PlayerItemHeldEvent(player, player.held))) {
                        player.held = slot;
                    }
                }
                case "sneak" -> player.sneaking = a[2].equals("on");
                case "click" -> call(new InventoryClickEvent(player, Integer.parseInt(a[2]),
                        a.length > 3 ? Integer.parseInt(a[3]) : -1));
                case "drag" -> call(new InventoryDragEvent(player,
                        Arrays.stream(a, 2, a.length).map(Integer::valueOf).collect(Collectors.toSet())));
                case "drop" -> call(new PlayerDropItemEvent(player));
                case "swap" -> call(new PlayerSwapHandItemsEvent(player));
                case "use" -> call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(a, 2)));
                case "" -> { }
                default -> command(line.trim());
            }
        }
    }

    // The block at a[i]: x y z MATERIAL, then a chest's other half, if any.
    private static PlacedBlock block(String[] a, int i) {
        return new PlacedBlock(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]),
                Material.valueOf(a[i + 3]), a.length > i + 4 ? block(a, i + 4) : null);
    }

    private boolean call(Event event) {
        getPluginManager().callEvent(event);
        // Each event's outcome is printed for the transcript, which a Bukkit server does not do.
        System.out.println(event.getEventName() + (event.isCancelled() ? " cancelled" : " allowed"));
        return event.isCancelled();
    }

    private void command(String line) {
        int slash = line.indexOf('/');
        CommandSender sender = slash == 0
                ? message -> print("console", message)
                : players.get(line.substring(0, slash).trim());
        String[] words = line.substring(slash + 1).split(" +");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    // A plain console shows no colours, so their codes are dropped.
    private static void print(String name, String message) {
        System.out.println("[" + name + "] " + message.replaceAll("§.", ""));
    }

    // The host's player, with its own inventory whose first nine slots are the hotbar.
    private static class StandInPlayer implements Player, PlayerInventory {
        /**
         * A new random id is made at each join, so a player who joins again under the same name
         * gets a new UUID, unlike a real server, where an account keeps its UUID.
         */
        private final UUID id = UUID.randomUUID();
        /**
         * Only the 36 storage slots exist. A Bukkit PlayerInventory also has armour and off-hand
         * slots 36 to 40, and getItem here throws for those indexes.
         */
        private final ItemStack[] items = new ItemStack[36];
        private final String name;
        private int held;
        private boolean sneaking;

        StandInPlayer(String name) {
            this.name = name;
        }

        public void sendMessage(String message) {
            print(name, message);
        }

        public PlayerInventory getInventory() {
            return this;
        }

        public UUID getUniqueId() {
            return id;
        }

        public boolean isSneaking() {
            return sneaking;
        }

        public int getHeldItemSlot() {
            return held;
        }

        public ItemStack getItem(int index) {
            return items[index];
        }
    }

    // Two blocks at one place are equal, as on a Bukkit server, whatever their material. A chest is its own
    // state; of two halves, the one at the lower x or z is the left.
    private record PlacedBlock(int x, int y, int z, Material type, PlacedBlock half) implements Block, Chest {
        public Material getType() {
            return type;
        }

        public BlockState getState() {
            return this;
        }

        public Block getBlock() {
            return this;
        }

        public Inventory getInventory() {
            return () -> half == null ? this : new DoubleChest(x + z < half.x + half.z ? this : half);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof PlacedBlock b && b.x == x && b.y == y && b.z == z;
        }

        @Override
        public int hashCode() {
            return Objects.hash(x, y, z);
        }
    }
}
