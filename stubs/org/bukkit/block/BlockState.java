// Stands in for Bukkit's block state.
package org.bukkit.block;

public interface BlockState {
    Block getBlock();
}
