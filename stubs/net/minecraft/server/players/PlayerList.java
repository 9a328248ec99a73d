// Stands in for Minecraft's player list and operators: a broadcast prints once as [broadcast] <text>.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<ServerPlayer> ops = new HashSet<>();

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    // Drops the player from the server and its level at once, as a real server does.
    public void remove(ServerPlayer player) {
        players.remove(player);
        player.getServer().getAllLevels().forEach(level -> level.players().remove(player));
    }

    public void broadcastSystemMessage(Component message, boolean overlay) {
        System.out.println("[broadcast] " + message.getString());
    }

    public void op(ServerPlayer player) {
        ops.add(player);
    }

    public boolean isOp(ServerPlayer player) {
        return ops.contains(player);
    }
}
