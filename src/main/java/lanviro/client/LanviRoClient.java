package lanviro.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * Minimal client entrypoint.
 */
public class LanviRoClient implements ClientModInitializer {

    /**
     * Nothing is set up on the client; every module shown hooks server events.
     */
    @Override
    public void onInitializeClient() {
        // Intentionally empty.
    }
}
