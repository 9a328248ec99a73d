// Stands in for Brigadier's context: who runs the command.
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource) {
}
