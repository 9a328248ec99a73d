// Stands in for Minecraft's player connection: a kick tells the player, and the server drops it after the tick.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;
    private boolean connected = true;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void disconnect(Component reason) {
        connected = false;
        player.sendSystemMessage(Component.literal("disconnected: " + reason.getString()));
    }

    public boolean isAcceptingMessages() {
        return connected;
    }
}
