// Stands in for Minecraft's command source: what a command sends back goes to whoever ran it.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    private final Consumer<Component> source;

    public CommandSourceStack(Consumer<Component> source) {
        this.source = source;
    }

    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
        source.accept(message.get());
    }
}
