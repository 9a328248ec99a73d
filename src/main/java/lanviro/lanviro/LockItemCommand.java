/*
 * Keeps one locked hotbar slot index per player in a static in-memory map that LockItemListener
 * reads to cancel actions on that slot. A player who runs the command while holding an item locks
 * the selected slot, replacing any earlier lock. "/lockitem unlock" clears it. Only players can
 * use it.
 */
package lanviro.lanviro;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LockItemCommand implements CommandExecutor {

    // Prefix for messages
    private static final String PREFIX = ChatColor.BLUE + "" + ChatColor.BOLD + "[" 
                                        + ChatColor.AQUA + "SE" + ChatColor.BLUE + ChatColor.BOLD + "] " 
                                        + ChatColor.RESET; 

    /**
     * Shared with LockItemListener; one Integer per UUID, so a later put overwrites the old slot.
     */
    public static final HashMap<UUID, Integer> lockedSlots = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player player) {
            // Only exactly one argument equal to "unlock" in any case unlocks; any other arguments
            // fall through to locking, so "/lockitem foo" locks the held item.
            if (args.length == 1 && args[0].equalsIgnoreCase("unlock")) {
                // remove returns the old value, so non-null means a lock existed; one call both
                // tests and clears it.
                if (lockedSlots.remove(player.getUniqueId()) != null) {
                    player.sendMessage(PREFIX + ChatColor.GREEN + "Unlocked your locked item.");
                } else {
                    player.sendMessage(PREFIX + ChatColor.YELLOW + "You have no locked item.");
                }
                return true;
            }

            int slot = player.getInventory().getHeldItemSlot();
            // A null stack and an air stack both count as an empty hand.
            if (player.getInventory().getItem(slot) == null || player.getInventory().getItem(slot).getType().isAir()) {
                player.sendMessage(PREFIX + ChatColor.RED + "You must be holding an item to lock it.");
                return true;
            }

            lockedSlots.put(player.getUniqueId(), slot);
            // The slot is zero-based, so the leftmost hotbar slot prints as 0.
            player.sendMessage(PREFIX + ChatColor.GREEN + "Locked item in hotbar slot " + ChatColor.YELLOW + slot + ChatColor.GREEN + ".");
            player.sendMessage(PREFIX + ChatColor.GRAY + "Use " + ChatColor.AQUA + "/lockitem unlock" + ChatColor.GRAY + " to unlock.");
            return true;
        }

        sender.sendMessage(PREFIX + ChatColor.RED + "Only players can use this command.");
        // Always true, so Bukkit never adds its usage message.
        return true;
    }
}
