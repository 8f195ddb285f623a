/*
 * Checks that CallbackAdapter.updateDigests over a ByteBuffer feeds a digest only the window it is
 * given, even after an earlier call read another window.
 */
package brabelio.midimuse;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.ads.bridge.CallbackAdapter;

import static org.junit.Assert.assertArrayEquals;

/** The bundled library files' own logic that a plain run reaches. */
public class BundledLibraryTest {
    @Test
    public void digestsEachWindowOfTheBufferAfterAnEarlierOne() throws Exception {
        CallbackAdapter source = new CallbackAdapter(ByteBuffer.wrap("0123456789abcdef".getBytes(StandardCharsets.US_ASCII)));
        MessageDigest first = MessageDigest.getInstance("SHA-256"), second = MessageDigest.getInstance("SHA-256");
        // Bytes 0 to 3 go to one digest, then bytes 8 to 11 ("89ab") to another.
        source.updateDigests(new MessageDigest[]{first}, 0, 4);
        source.updateDigests(new MessageDigest[]{second}, 8, 4);
        // The second must match a fresh SHA-256 of "89ab", so the first call left no offset behind
        // that shifts the second window.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("89ab".getBytes(StandardCharsets.US_ASCII)),
                second.digest());
    }
}
