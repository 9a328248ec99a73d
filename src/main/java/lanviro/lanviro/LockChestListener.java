package lanviro.lanviro;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.block.DoubleChest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Chest locks keyed by the clicked block (a double chest's left half) and owner UUID, kept in memory
 * by this listener only.
 */
public class LockChestListener implements Listener {

    // Prefix for messages
    private static final String PREFIX = ChatColor.BLUE + "" + ChatColor.BOLD + "[" 
                                        + ChatColor.AQUA + "SE" + ChatColor.BLUE + ChatColor.BOLD + "] " 
                                        + ChatColor.RESET;

    private final HashMap<Block, UUID> lockedChests = new HashMap<>();

    @EventHandler
    public void onChestInteract(PlayerInteractEvent event) {
        // Only right-clicks on a chest block are handled; other actions and blocks pass through
        // untouched.
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        if (event.getClickedBlock() == null || event.getClickedBlock().getType() != Material.CHEST) return;

        Player player = event.getPlayer();
        Block chest = event.getClickedBlock();
        // Both halves of a double chest open one inventory, so they share the lock of its left half.
        if (chest.getState() instanceof Chest half && half.getInventory().getHolder() instanceof DoubleChest both) {
            chest = ((Chest) both.getLeftSide()).getBlock();
        }

        // Sneak-right-click toggles the lock: the owner unlocks, anyone locks an unlocked chest,
        // and others are refused.
        if (player.isSneaking()) {
            if (lockedChests.containsKey(chest)) {
                if (lockedChests.get(chest).equals(player.getUniqueId())) {
                    lockedChests.remove(chest);
                    player.sendMessage(PREFIX + ChatColor.GREEN + "You unlocked the chest.");
                } else {
                    player.sendMessage(PREFIX + ChatColor.RED + "You don't own this chest.");
                    event.setCancelled(true);
                }
            } else {
                // Locking does not cancel the event, so the chest still opens on this click.
                lockedChests.put(chest, player.getUniqueId());
                player.sendMessage(PREFIX + ChatColor.YELLOW + "You locked the chest.");
            }
        } else {
            // Not sneaking - open only allowed if owner or unlocked
            if (lockedChests.containsKey(chest)) {
                // Non-owners cannot open a locked chest; owners and unlocked chests open normally.
                if (!lockedChests.get(chest).equals(player.getUniqueId())) {
                    player.sendMessage(PREFIX + ChatColor.RED + "This chest is locked by another player.");
                    event.setCancelled(true);
                }
            }
        }
    }
}
