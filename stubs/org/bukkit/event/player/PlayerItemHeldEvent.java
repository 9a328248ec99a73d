// Stands in for Bukkit's PlayerItemHeldEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Bukkit's also carries the new slot.
 */
public class PlayerItemHeldEvent extends PlayerEvent {
    private final int previous;

    public PlayerItemHeldEvent(Player player, int previous) {
        super(player);
        this.previous = previous;
    }

    public int getPreviousSlot() {
        return previous;
    }
}
