/*
 * Drives the mod through FabricServer with scripted actions and compares everything printed
 * against expected text. start boots once from a missing config file. It keeps the file that was
 * written and the config object the sleep and AFK modules received. After each test the file is
 * deleted and LanviRo.CONFIG is loaded again from defaults.
 */
package lanviro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import lanviro.config.ModConfig;
import standin.FabricServer;

class LanviRoTest {

    private static final Path CONFIG_FILE = Path.of("config", "lanviro.json");
    private static String firstStartFile;
    // Sleep and AFK keep the config they started with; a reload replaces only LanviRo.CONFIG.
    private static ModConfig startConfig;

    @BeforeAll
    static void start() throws Exception {
        // Deleting first makes start load from a missing file, so firstStartFile holds what first
        // start wrote.
        Files.deleteIfExists(CONFIG_FILE);
        FabricServer.start();
        firstStartFile = Files.readString(CONFIG_FILE);
        startConfig = LanviRo.CONFIG;
    }

    @AfterEach
    void restoreDefaults() throws Exception {
        // With the file gone, load takes the first-start path again, and the new object replaces
        // LanviRo.CONFIG along with any field edits a test made to it.
        Files.deleteIfExists(CONFIG_FILE);
        LanviRo.CONFIG = ModConfig.load();
    }

    private static String play(String... actions) throws Exception {
        return Session.play(new FabricServer()::run, actions);
    }

    @Test
    void configIsWrittenOnFirstStartKeepsMissingKeysAndRefusesBadJson() throws Exception {
        // Comparing parsed JSON trees checks keys and values but ignores spacing and key order.
        assertEquals(new Gson().toJsonTree(new ModConfig()), JsonParser.parseString(firstStartFile));

        // A file holding only afkKickMinutes gives 0 for that key and keeps the defaults, 5 and
        // the default text, for the keys it lacks.
        Files.writeString(CONFIG_FILE, "{\"afkKickMinutes\": 0}");
        play("/lanviro reload");
        assertEquals(0, LanviRo.CONFIG.afkKickMinutes);
        assertEquals(5, LanviRo.CONFIG.afkWarnMinutes);
        assertEquals("%player% is now AFK", LanviRo.CONFIG.afkBroadcastMessage);

        Files.writeString(CONFIG_FILE, " ");
        assertEquals(5, ModConfig.load().afkWarnMinutes);

        // Truncated JSON is not replaced by defaults; load throws instead.
        Files.writeString(CONFIG_FILE, "{\"afkKickMinutes\": ");
        assertThrows(JsonSyntaxException.class, ModConfig::load);
    }

    @Test
    void reloadAndItsAliasReadTheFileAgain() throws Exception {
        Files.writeString(CONFIG_FILE, "{\"deathCoordsEnabled\": false}");
        // Coordinates show on the first death. After ann's /se reload picks up deathCoordsEnabled
        // false, the second death prints nothing. Each reply goes to whoever sent the command, and
        // an unknown subcommand is reported to ann.
        assertEquals("""
                [ann] You died at X: 0, Y: 64, Z: 0
                [ann] Config reloaded.
                [console] Config reloaded.
                [ann] Unknown or incomplete command: lanviro nope
                """, play("join ann", "die ann", "ann /se reload", "die ann", "/lanviro reload", "ann /lanviro nope"));
    }

    @Test
    void deathCoordinatesAreFlooredAndReachOperators() throws Exception {
        // Position -0.5, 64.9, 2.5 floors to -1, 64, 2, where truncation would give 0. The other
        // operator, bob, gets the notice; cid is not an operator, and ann is not told twice.
        String[] actions = {"join ann", "join bob", "join cid", "op ann", "op bob", "move ann -0.5 64.9 2.5", "die ann"};
        assertEquals("""
                [ann] You died at X: -1, Y: 64, Z: 2
                [bob] ann died at X: -1, Y: 64, Z: 2
                """, play(actions));

        LanviRo.CONFIG.deathCoordsVisibleToAdmins = false;
        assertEquals("[ann] You died at X: -1, Y: 64, Z: 2\n", play(actions));
    }

    @Test
    void sleepVoteWakesOnlyThatLevelAndSkipsItToDay() throws Exception {
        // Only overworld players get the skip notice; cid, in the nether, does not. The overworld
        // goes from 13001 to 24000, the other levels stay at 13001, and the final tick repeats
        // nothing. Broadcast lines are stripped before comparing.
        assertEquals("""
                [ann] Enough players slept — skipping to day.
                [bob] Enough players slept — skipping to day.
                overworld day time 24000
                the_nether day time 13001
                the_end day time 13001
                """, play("join ann", "join bob", "join cid the_nether", "tick 13000", "sleep ann", "tick 1", "time",
                "tick 1").replaceAll("\\[broadcast].*\n", ""));

        // With nobody asleep, even a threshold of 0 is not reached.
        startConfig.sleepVoteThreshold = 0;
        assertEquals("", play("join dan", "tick 1"));
    }

    @Test
    void afkWarnsWelcomesBackKicksEveryIdlePlayerAndForgetsWhoLeft() throws Exception {
        // After 6001 ticks all three pass the default 5-minute warn time, which is 6000 ticks at
        // 20 per second. After cid moves and 12000 more ticks pass, ann and bob, idle for 18001
        // ticks, are kicked, while cid is only marked AFK again.
        assertEquals("""
                [broadcast] ann is now AFK
                [broadcast] bob is now AFK
                [broadcast] cid is now AFK
                [broadcast] cid is no longer AFK
                [broadcast] cid is now AFK
                [ann] disconnected: Kicked for inactivity.
                [bob] disconnected: Kicked for inactivity.
                """, play("join ann", "join bob", "join cid", "tick 6001", "move cid 2 64 0", "tick 12000"));

        // The 18000 ticks dan spends away don't count after he rejoins: no AFK line or kick
        // follows.
        assertEquals("", play("join dan", "tick 1", "leave dan", "tick 18000", "join dan", "tick 1"));
    }
}
