// Stands in for Minecraft's level: its players and its clock.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

public class ServerLevel {
    private final List<ServerPlayer> players = new ArrayList<>();
    private long gameTime;

    public List<ServerPlayer> players() {
        return players;
    }

    public long getGameTime() {
        return gameTime;
    }

    public void tickTime() {
        gameTime++;
    }
}
