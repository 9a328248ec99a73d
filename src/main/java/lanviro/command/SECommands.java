/*
 * Registers a "lanviro reload" command that rebuilds the shared config from the JSON file, and an
 * "se" literal that redirects to the same node, so "/se reload" behaves identically. The alias is
 * registered second because it looks up the "lanviro" child from the dispatcher root, which must
 * already exist.
 */
package lanviro.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

import lanviro.LanviRo;
import lanviro.config.ModConfig;

public class SECommands {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {

        dispatcher.register(
                Commands.literal("lanviro")
                        .then(Commands.literal("reload")
                                .executes(ctx -> {
                                    // Replaces the shared CONFIG object; modules that read
                                    // LanviRo.CONFIG see new values at their next use.
                                    LanviRo.CONFIG = ModConfig.load();
                                    // The true flag lets the confirmation also be logged to other
                                    // operators, not just the sender.
                                    ctx.getSource().sendSuccess(
                                            () -> Component.literal("Config reloaded."),
                                            true
                                    );
                                    // Returning 1 reports a single success to Brigadier.
                                    return 1;
                                })
                        )
        );

        // /se alias
        dispatcher.register(
                Commands.literal("se")
                        .redirect(dispatcher.getRoot().getChild("lanviro"))
        );
    }
}
