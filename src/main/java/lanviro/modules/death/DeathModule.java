/*
 * After a living entity dies, if it is a player and death coordinates are enabled, tells that
 * player the block position of the death and, when enabled, sends the same coordinates with the
 * player's name to other online players holding permission level 2 or higher. Both flags are read
 * from LanviRo.CONFIG on each death, so a reload applies from the next death.
 */
package lanviro.modules.death;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import lanviro.LanviRo;

public class DeathModule {

    public void register() {
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (!(entity instanceof ServerPlayer player)) return;
            if (!LanviRo.CONFIG.deathCoordsEnabled) return;

            // blockPosition floors the exact position to whole blocks, so an x of -0.5 is reported
            // as -1.
            BlockPos pos = player.blockPosition();
            player.sendSystemMessage(
                    Component.literal(
                            String.format(
                                    "You died at X: %d, Y: %d, Z: %d",
                                    pos.getX(),
                                    pos.getY(),
                                    pos.getZ()
                            )
                    )
            );

            // Operators online also learn where the player died.
            if (!LanviRo.CONFIG.deathCoordsVisibleToAdmins) return;
            for (ServerPlayer admin : player.getServer().getPlayerList().getPlayers()) {
                // The dead player is skipped since they already got their own message.
                if (admin != player && admin.hasPermissions(2)) {
                    admin.sendSystemMessage(Component.literal(String.format(
                            "%s died at X: %d, Y: %d, Z: %d",
                            player.getName().getString(), pos.getX(), pos.getY(), pos.getZ()
                    )));
                }
            }
        });
    }
}
