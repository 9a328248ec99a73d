/*
 * Tracks each online player's position at the end of every server tick, announces a player as AFK
 * after afkWarnMinutes without moving and disconnects them after afkKickMinutes. Three UUID-keyed
 * maps share the state: last seen position, overworld game time of the last move, and whether the
 * AFK announcement has been made. Moving resets the timer and announces the return. register hooks
 * tick into the server tick event.
 */
package lanviro.modules.afk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import lanviro.config.ModConfig;

public class AfkModule {

    private final ModConfig config;

    /**
     * lastPos decides who is tracked; afkState is pruned against its keys each tick.
     */
    private final Map<UUID, Vec3> lastPos = new HashMap<>();
    private final Map<UUID, Long> lastMovedTick = new HashMap<>();
    private final Map<UUID, Boolean> afkState = new HashMap<>();

    public AfkModule(ModConfig config) {
        this.config = config;
    }

    public void register() {
        ServerTickEvents.END_SERVER_TICK.register(this::tick);
    }

    private void tick(MinecraftServer server) {
        if (!config.afkEnabled) return;

        // Overworld game time serves as one clock for all players, whatever dimension they are in.
        long now = server.overworld().getGameTime();

        // A copy, as a kick below drops the player from the server's list.
        List<ServerPlayer> players = new ArrayList<>(server.getPlayerList().getPlayers());
        // Forget players who left, so a rejoin starts with a fresh idle timer.
        lastPos.keySet().removeIf(id -> players.stream().noneMatch(p -> p.getUUID().equals(id)));
        // lastMovedTick is not pruned here, but a returning player's entry is overwritten when
        // their first position is recorded.
        afkState.keySet().retainAll(lastPos.keySet());

        for (ServerPlayer player : players) {
            UUID id = player.getUUID();
            Vec3 pos = player.position();
            Vec3 last = lastPos.get(id);

            // ---- movement reset ----
            if (last == null || pos.distanceToSqr(last) > 0.01) {
                lastPos.put(id, pos);
                lastMovedTick.put(id, now);

                if (Boolean.TRUE.equals(afkState.get(id))) {
                    afkState.put(id, false);
                    broadcast(server,
                            player.getName().getString() + " is no longer AFK");
                }
                continue;
            }

            // 1200 ticks = one minute
            long idleMinutes = (now - lastMovedTick.getOrDefault(id, now)) / 1200;

            // ---- mark AFK ----
            if (idleMinutes >= config.afkWarnMinutes
                    && !Boolean.TRUE.equals(afkState.get(id))) {

                afkState.put(id, true);
                broadcast(server,
                        config.afkBroadcastMessage.replace(
                                "%player%",
                                player.getName().getString()
                        )
                );
            }

            // ---- kick ----
            if (config.afkKickMinutes > 0
                    && idleMinutes >= config.afkKickMinutes) {

                player.connection.disconnect(
                        Component.literal("Kicked for inactivity.")
                );
                // forget the player so a rejoin starts with a fresh idle timer
                lastPos.remove(id);
                lastMovedTick.remove(id);
                afkState.remove(id);
            }
        }
    }

    /**
     * The false flag sends the text to chat rather than the action bar.
     */
    private void broadcast(MinecraftServer server, String msg) {
        server.getPlayerList()
                .broadcastSystemMessage(
                        Component.literal(msg),
                        false
                );
    }
}
