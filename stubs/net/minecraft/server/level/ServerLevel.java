// Stands in for Minecraft's level: its players and its clocks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

public class ServerLevel {
    private final List<ServerPlayer> players = new ArrayList<>();
    private long gameTime;
    private long dayTime;

    public List<ServerPlayer> players() {
        return players;
    }

    public long getGameTime() {
        return gameTime;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long time) {
        dayTime = time;
    }

    /**
     * Minecraft advances day time only under the daylight-cycle rule; this stub always advances
     * it.
     */
    public void tickTime() {
        gameTime++;
        dayTime++;
    }
}
