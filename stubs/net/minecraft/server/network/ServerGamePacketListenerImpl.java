// Stands in for Minecraft's player connection: a kick tells the player and drops it from the server.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void disconnect(Component reason) {
        player.sendSystemMessage(Component.literal("disconnected: " + reason.getString()));
        player.getServer().getPlayerList().remove(player);
    }
}
