// Stands in for a dedicated Minecraft server with Fabric Loader: it starts the mod that fabric.mod.json
// names, then plays one action a line from standard input (see README).
package standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;

public class FabricServer extends MinecraftServer {
    private static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();

    public FabricServer() {
        for (String name : new String[] {"overworld", "the_nether", "the_end"}) {
            levels.put(name, new ServerLevel());
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        new FabricServer().run(new BufferedReader(new InputStreamReader(System.in, UTF_8)));
    }

    // Fabric's events are static, so this runs once per JVM.
    public static void start() throws Exception {
        String main;
        try (Reader in = new InputStreamReader(FabricServer.class.getResourceAsStream("/fabric.mod.json"), UTF_8)) {
            main = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints")
                    .getAsJsonArray("main").get(0).getAsString();
        }
        ((ModInitializer) Class.forName(main).getDeclaredConstructor().newInstance()).onInitialize();
        // Registration runs once, with null where Fabric passes the command build context, so a
        // callback that reads that context gets null. A real server also registers commands again
        // when data packs reload.
        CommandRegistrationCallback.EVENT.invoker().register(DISPATCHER, null, Commands.CommandSelection.DEDICATED);
    }

    public void run(BufferedReader in) throws IOException {
        for (String line; (line = in.readLine()) != null; ) {
            String[] a = line.trim().split(" +");
            switch (a[0]) {
                case "join" -> {
                    ServerPlayer player = new ServerPlayer(this, a[1]);
                    player.setPos(0.5, 64, 0.5);
                    getPlayerList().getPlayers().add(player);
                    levels.get(a.length > 2 ? a[2] : "overworld").players().add(player);
                }
                case "move" -> player(a[1]).setPos(Double.parseDouble(a[2]), Double.parseDouble(a[3]),
                        Double.parseDouble(a[4]));
                case "sleep" -> player(a[1]).startSleeping(player(a[1]).blockPosition());
                // Only AFTER_DEATH fires here, with a blank damage source. On a real server,
                // ALLOW_DEATH listeners are asked first and can stop the death.
                case "die" -> ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(player(a[1]), new DamageSource());
                case "leave" -> getPlayerList().remove(player(a[1]));
                case "op" -> getPlayerList().op(player(a[1]));
                case "tick" -> {
                    for (int i = Integer.parseInt(a[1]); i > 0; i--) {
                        tick();
                    }
                }
                case "time" -> levels.forEach((name, level) ->
                        System.out.println(name + " day time " + level.getDayTime()));
                case "" -> { }
                default -> command(line.trim());
            }
        }
    }

    private void tick() {
        // A tick here only advances each level's clock and fires END_SERVER_TICK. This loop does
        // not fire START_SERVER_TICK or the world tick events.
        levels.values().forEach(ServerLevel::tickTime);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    private void command(String line) {
        int slash = line.indexOf('/');
        String who = slash == 0 ? "console" : line.substring(0, slash).trim();
        CommandSourceStack source = new CommandSourceStack(slash == 0
                ? message -> System.out.println("[console] " + message.getString())
                : player(who)::sendSystemMessage);
        try {
            DISPATCHER.execute(line.substring(slash + 1), source);
        } catch (CommandSyntaxException | RuntimeException e) {
            System.out.println("[" + who + "] " + e.getMessage());
        }
    }

    private ServerPlayer player(String name) {
        return getPlayerList().getPlayers().stream()
                .filter(p -> p.getName().getString().equals(name)).findFirst().orElseThrow();
    }
}
