package lanviro;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import lanviro.command.SECommands;
import lanviro.config.ModConfig;
import lanviro.modules.afk.AfkModule;
import lanviro.modules.death.DeathModule;
import lanviro.modules.sleep.SleepModule;

/**
 * The mod's start: loads the config, then hooks the commands and every module.
 */
public class LanviRo implements ModInitializer {

    // Replaced by /lanviro reload.
    public static ModConfig CONFIG;

    @Override
    public void onInitialize() {
        CONFIG = ModConfig.load();
        CommandRegistrationCallback.EVENT.register(
                (dispatcher, registryAccess, environment) -> SECommands.register(dispatcher)
        );
        new DeathModule().register();
        new SleepModule(CONFIG).register();
        new AfkModule(CONFIG).register();
    }
}
