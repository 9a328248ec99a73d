package lanviro.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Central configuration model.
 */
public class ModConfig {

    // ---------- Death Coordinates ----------
    public boolean deathCoordsEnabled = true;
    public boolean deathCoordsVisibleToAdmins = true;

    // ---------- Sleep Voting ----------
    public boolean sleepVoteEnabled = true;
    /**
     * Fraction of a level's players who must be asleep; 0.5 with 4 players needs 2.
     */
    public double sleepVoteThreshold = 0.5;

    // ---------- AFK ----------
    public boolean afkEnabled = true;
    public int afkWarnMinutes = 5;
    public int afkKickMinutes = 15; // 0 = disabled
    public String afkBroadcastMessage = "%player% is now AFK";

    // ---------- Internal ----------
    private static final Path PATH =
            FabricLoader.getInstance()
                    .getConfigDir()
                    .resolve("lanviro.json");

    /**
     * Gson builds through the no-arg constructor, so keys missing from the file keep the defaults
     * above. Malformed JSON is not an IOException and propagates out of load.
     */
    public static ModConfig load() {
        try {
            if (Files.exists(PATH)) {
                ModConfig loaded = new Gson().fromJson(
                        Files.readString(PATH),
                        ModConfig.class
                );
                // An empty file parses to null and gets the defaults below.
                if (loaded != null) return loaded;
            }
        } catch (IOException ignored) {}

        // Reached when the file is absent, empty or unreadable; the defaults are then written to
        // PATH.
        ModConfig def = new ModConfig();
        def.save();
        return def;
    }

    public void save() {
        try {
            Files.writeString(
                    PATH,
                    new GsonBuilder()
                            .setPrettyPrinting()
                            .create()
                            .toJson(this)
            );
        } catch (IOException e) {
            // Rethrown unchecked, so a failed write also aborts load and reload.
            throw new RuntimeException(e);
        }
    }
}
