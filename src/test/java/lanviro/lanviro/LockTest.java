/*
 * Drives the Bukkit plugin through a newly enabled BukkitServer for each play. It compares printed
 * lines: player messages as [name] text, console replies as [console], and each fired event's name
 * with whether it was allowed or cancelled. The tests cover /lockitem, moving a locked slot, and
 * chest locks.
 */
package lanviro.lanviro;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import lanviro.Session;
import standin.BukkitServer;

class LockTest {

    private static String play(String... actions) throws Exception {
        BukkitServer server = new BukkitServer();
        server.enable();
        return Session.play(server::run, actions);
    }

    @Test
    void lockItemLocksTheHeldSlotUntilUnlocked() throws Exception {
        // With an empty slot 4 held, /lockitem refuses; holding STONE in slot 2, it locks that
        // slot. The first unlock frees it, the second finds nothing, and the console is refused.
        assertEquals("""
                PlayerItemHeldEvent allowed
                [ann] [SE] You must be holding an item to lock it.
                PlayerItemHeldEvent allowed
                [ann] [SE] Locked item in hotbar slot 2.
                [ann] [SE] Use /lockitem unlock to unlock.
                [ann] [SE] Unlocked your locked item.
                [ann] [SE] You have no locked item.
                [console] [SE] Only players can use this command.
                """, play("join ann", "hold ann 4", "ann /lockitem", "hold ann 2 STONE", "ann /lockitem",
                "ann /lockitem unlock", "ann /lockitem unlock", "/lockitem"));
    }

    @Test
    void lockedSlotCannotBeMoved() throws Exception {
        // With slot 2 locked, these are cancelled: clicking 2, pressing hotbar key 2 over slot 5,
        // and a drag touching 2. A plain click on 5 and a drag over 7 and 8 pass. Drop and swap
        // are refused until slot 3 is held.
        assertEquals("""
                PlayerItemHeldEvent allowed
                [ann] [SE] Locked item in hotbar slot 2.
                [ann] [SE] Use /lockitem unlock to unlock.
                [ann] That item is locked.
                InventoryClickEvent cancelled
                [ann] That item is locked.
                InventoryClickEvent cancelled
                InventoryClickEvent allowed
                [ann] That item is locked.
                InventoryDragEvent cancelled
                InventoryDragEvent allowed
                [ann] You cannot drop a locked item.
                PlayerDropItemEvent cancelled
                [ann] You cannot swap a locked item.
                PlayerSwapHandItemsEvent cancelled
                PlayerItemHeldEvent allowed
                PlayerDropItemEvent allowed
                PlayerSwapHandItemsEvent allowed
                """, play("join ann", "hold ann 2 STONE", "ann /lockitem", "click ann 2", "click ann 5 2", "click ann 5",
                "drag ann 7 2", "drag ann 7 8", "drop ann", "swap ann", "hold ann 3 STONE", "drop ann", "swap ann"));
    }

    @Test
    void chestLockKeepsOthersOutOfBothHalves() throws Exception {
        // ann locks the chest by using it while sneaking. bob is refused at 1 64 1 and at 2 64 1,
        // the double chest's other half, and while sneaking he is told he is not the owner. ann's
        // plain use opens it, her sneaking use unlocks it, and then bob and non-chest blocks pass.
        assertEquals("""
                [ann] [SE] You locked the chest.
                PlayerInteractEvent allowed
                [bob] [SE] This chest is locked by another player.
                PlayerInteractEvent cancelled
                [bob] [SE] This chest is locked by another player.
                PlayerInteractEvent cancelled
                [bob] [SE] You don't own this chest.
                PlayerInteractEvent cancelled
                PlayerInteractEvent allowed
                [ann] [SE] You unlocked the chest.
                PlayerInteractEvent allowed
                PlayerInteractEvent allowed
                PlayerInteractEvent allowed
                """, play("join ann", "join bob", "sneak ann on", "use ann 1 64 1 CHEST", "use bob 1 64 1 CHEST",
                "use bob 2 64 1 CHEST 1 64 1 CHEST", "sneak bob on", "use bob 1 64 1 CHEST", "sneak ann off",
                "use ann 1 64 1 CHEST", "sneak ann on", "use ann 1 64 1 CHEST", "sneak bob off", "use bob 1 64 1 CHEST",
                "use bob 5 64 5 STONE"));
    }
}
