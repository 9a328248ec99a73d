// Stands in for Bukkit's player inventory: getItem gives null for an empty slot.
package org.bukkit.inventory;

public interface PlayerInventory {
    int getHeldItemSlot();

    ItemStack getItem(int index);
}
