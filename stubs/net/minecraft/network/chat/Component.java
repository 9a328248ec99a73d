// Stands in for Minecraft's chat text.
package net.minecraft.network.chat;

public interface Component {
    static Component literal(String text) {
        return () -> text;
    }

    String getString();
}
