// Stands in for Bukkit's double chest.
package org.bukkit.block;

import org.bukkit.inventory.InventoryHolder;

public class DoubleChest implements InventoryHolder {
    private final InventoryHolder leftSide;

    /**
     * Bukkit builds one from a DoubleChestInventory instead.
     */
    public DoubleChest(InventoryHolder leftSide) {
        this.leftSide = leftSide;
    }

    public InventoryHolder getLeftSide() {
        return leftSide;
    }
}
