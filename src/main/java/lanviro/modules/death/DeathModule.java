package lanviro.modules.death;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import lanviro.LanviRo;

public class DeathModule {

    public void register() {
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            // Only players get the message; other living entities are ignored.
            if (!(entity instanceof ServerPlayer player)) return;
            // Reads the shared config on each death, so a reload takes effect at once.
            if (!LanviRo.CONFIG.deathCoordsEnabled) return;

            // Block position is the floored coordinates, so the message shows whole numbers.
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
        });
    }
}
