/*
 * Runs a server on the given actions, one per line, while System.out is redirected to an in-memory
 * buffer, then returns what was printed as UTF-8 text. The finally block restores the previous
 * System.out even when run throws.
 */
package lanviro;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

// Plays actions on a stand-in server and returns what it printed.
public final class Session {

    public interface Server {
        void run(BufferedReader in) throws Exception;
    }

    public static String play(Server server, String... actions) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, UTF_8));
        try {
            server.run(new BufferedReader(new StringReader(String.join("\n", actions))));
        } finally {
            System.setOut(out);
        }
        return printed.toString(UTF_8);
    }
}
