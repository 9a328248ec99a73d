/*
 * Enforces the slot locks stored in LockItemCommand.lockedSlots and keeps no state of its own.
 * Each handler looks up the player's locked index, returns at once if there is none, and cancels
 * the event when the action touches that index. Clicks and drags compare against slot numbers in
 * the event. Drops and hand swaps compare against the currently held hotbar slot.
 */
package lanviro.lanviro;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;

public class LockItemListener implements Listener {

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (!(event.getWhoClicked() instanceof Player player)) return;

        // A null result means no lock; in the comparisons below the Integer unboxes to an int.
        Integer lockedSlot = LockItemCommand.lockedSlots.get(player.getUniqueId());
        if (lockedSlot == null) return; // no locked slot -> nothing to do

        // If locked slot involved in click (either slot clicked or hotbar key pressed)
        if (event.getSlot() == lockedSlot || event.getHotbarButton() == lockedSlot) {
            // getHotbarButton is -1 unless a number key was pressed. With slot 2 locked, pressing
            // key 3 gives button 2, so the click is cancelled.
            event.setCancelled(true);
            player.sendMessage("§cThat item is locked.");
            return;
        }
    }

    @EventHandler
    public void onInventoryDrag(InventoryDragEvent event) {
        if (!(event.getWhoClicked() instanceof Player player)) return;

        Integer lockedSlot = LockItemCommand.lockedSlots.get(player.getUniqueId());
        if (lockedSlot == null) return;

        // A drag covering several slots is cancelled as a whole if any of them equals the locked
        // index.
        if (event.getInventorySlots().contains(lockedSlot)) {
            event.setCancelled(true);
            player.sendMessage("§cThat item is locked.");
        }
    }

    @EventHandler
    public void onItemDrop(PlayerDropItemEvent event) {
        Player player = event.getPlayer();
        Integer lockedSlot = LockItemCommand.lockedSlots.get(player.getUniqueId());
        if (lockedSlot == null) return;

        // Check if dropping the hotbar item that's locked
        int heldSlot = player.getInventory().getHeldItemSlot();
        // Only the held slot is checked, so a drop is cancelled only while the locked slot is
        // selected.
        if (lockedSlot == heldSlot) {
            event.setCancelled(true);
            player.sendMessage("§cYou cannot drop a locked item.");
        }
    }

    @EventHandler
    public void onSwapItems(PlayerSwapHandItemsEvent event) {
        Player player = event.getPlayer();
        Integer lockedSlot = LockItemCommand.lockedSlots.get(player.getUniqueId());
        if (lockedSlot == null) return;

        int heldSlot = player.getInventory().getHeldItemSlot();
        // The off-hand swap moves the held item, so the same held-slot test applies.
        if (lockedSlot == heldSlot) {
            event.setCancelled(true);
            player.sendMessage("§cYou cannot swap a locked item.");
        }
    }

    @EventHandler
    public void onHotbarChange(PlayerItemHeldEvent event) {
        Player player = event.getPlayer();
        Integer lockedSlot = LockItemCommand.lockedSlots.get(player.getUniqueId());
        if (lockedSlot == null) return;

        // The event is never cancelled, so the player can always switch away from the locked slot
        // or back to it.
        int previousSlot = event.getPreviousSlot();
        if (previousSlot == lockedSlot) {
            // Switching slots is allowed; dropping is cancelled in onItemDrop.
            return;
        }
    }
}
