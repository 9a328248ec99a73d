// Stands in for Bukkit's InventoryDragEvent.
package org.bukkit.event.inventory;

import java.util.Set;

import org.bukkit.entity.HumanEntity;

public class InventoryDragEvent extends InventoryInteractEvent {
    private final Set<Integer> inventorySlots;

    /**
     * Takes the slots outright, where Bukkit works them out from the event's raw slots.
     */
    public InventoryDragEvent(HumanEntity whoClicked, Set<Integer> inventorySlots) {
        super(whoClicked);
        this.inventorySlots = inventorySlots;
    }

    public Set<Integer> getInventorySlots() {
        return inventorySlots;
    }
}
