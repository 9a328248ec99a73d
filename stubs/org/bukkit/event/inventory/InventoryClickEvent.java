// Stands in for Bukkit's InventoryClickEvent: the hotbar button is -1 when no number key was pressed.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryClickEvent extends InventoryInteractEvent {
    private final int slot;
    private final int hotbarButton;

    public InventoryClickEvent(HumanEntity whoClicked, int slot, int hotbarButton) {
        super(whoClicked);
        this.slot = slot;
        this.hotbarButton = hotbarButton;
    }

    public int getSlot() {
        return slot;
    }

    public int getHotbarButton() {
        return hotbarButton;
    }
}
