package lanviro.lanviro;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's start: hooks /lockitem and both lock listeners.
 */
public class LanviRoPlugin extends JavaPlugin {

    @Override
    public void onEnable() {
        getCommand("lockitem").setExecutor(new LockItemCommand());
        getServer().getPluginManager().registerEvents(new LockItemListener(), this);
        getServer().getPluginManager().registerEvents(new LockChestListener(), this);
    }
}
