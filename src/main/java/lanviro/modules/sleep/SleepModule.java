/*
 * At the end of every server tick, checks each dimension with players and, once the sleeping share
 * reaches sleepVoteThreshold, moves that dimension's time to the start of the next day, wakes the
 * sleepers and tells every player there. Settings come from the config object given at
 * construction.
 */
package lanviro.modules.sleep;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

import lanviro.config.ModConfig;

public class SleepModule {

    private final ModConfig config;

    public SleepModule(ModConfig config) {
        this.config = config;
    }

    public void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (!config.sleepVoteEnabled) return;

            for (ServerLevel level : server.getAllLevels()) {
                List<ServerPlayer> players = level.players();
                // Skipping empty dimensions also keeps the ratio below from dividing by zero.
                if (players.isEmpty()) continue;

                long sleeping = players.stream()
                        .filter(LivingEntity::isSleeping)
                        .count();

                // With the default threshold 0.5, one sleeper of three gives 0.333 and does
                // nothing, while two of three gives 0.667 and skips the night.
                double ratio = sleeping / (double) players.size();

                // Requiring at least one sleeper keeps a threshold of 0 from firing when nobody is
                // in bed.
                if (sleeping > 0 && ratio >= config.sleepVoteThreshold) {
                    // The next morning is the next multiple of a 24000-tick day.
                    level.setDayTime((level.getDayTime() / 24000 + 1) * 24000);
                    players.forEach(p -> {
                        if (p.isSleeping()) {
                            // Waking sleepers matters because this runs every tick; left in bed
                            // they would meet the threshold again and skip another day next tick.
                            p.stopSleeping();
                        }
                        p.sendSystemMessage(
                                Component.literal(
                                        "Enough players slept — skipping to day."
                                )
                        );
                    });
                }
            }
        });
    }
}
