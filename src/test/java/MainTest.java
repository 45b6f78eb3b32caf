/*
 * Runs the application entry point with standard output redirected to a UTF-8 buffer, then
 * compares the three printed label lines exactly.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class MainTest {
    @Test
    void printsFirstUsersNameAndEmail() {
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            Main.main(new String[0]);
        } finally {
            // Restored in finally, so a failing main cannot leave System.out redirected for later
            // tests.
            System.setOut(original);
        }
        // CRLF is normalised so the comparison holds on any platform line separator.
        assertEquals("Prénom : jessica\nNom : gilbert\nEmail : jessica.gilbert@example.com\n",
                out.toString(StandardCharsets.UTF_8).replace("\r\n", "\n"));
    }
}
