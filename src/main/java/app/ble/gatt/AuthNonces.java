/*
 * Holds the four random nonces from one authentication run as an immutable value. The constructor
 * rejects null or zero-length arrays by throwing SeosException and keeps private copies. Each
 * getter hands back a fresh copy, so neither the caller's arrays nor returned arrays can change
 * the stored nonces.
 */
package app.ble.gatt;

import com.assaabloy.seos.access.util.SeosException;

import java.util.Arrays;

public class AuthNonces {
    private final byte[] randomIfd;
    private final byte[] randomIcc;
    private final byte[] randomTerminal;
    private final byte[] randomSession;

    /**
     * All four nonces are checked before any is copied, so a rejected input leaves no partly built
     * object.
     */
    public AuthNonces(byte[] randomIfd, byte[] randomIcc, byte[] randomTerminal, byte[] randomSession) {
        checkNotEmpty("randomIfd", randomIfd);
        checkNotEmpty("randomIcc", randomIcc);
        checkNotEmpty("", randomTerminal);
        checkNotEmpty("", randomSession);
        this.randomIfd = Arrays.copyOf(randomIfd, randomIfd.length);
        this.randomIcc = Arrays.copyOf(randomIcc, randomIcc.length);
        this.randomTerminal = Arrays.copyOf(randomTerminal, randomTerminal.length);
        this.randomSession = Arrays.copyOf(randomSession, randomSession.length);
    }

    /**
     * A null array and a zero-length array are both rejected with the same exception type.
     */
    private static void checkNotEmpty(String nonceName, byte[] nonce) {
        if (nonce == null || nonce.length == 0) {
            throw new SeosException(nonceName + " generated during authentication is empty");
        }
    }

    /**
     * Returns a new copy on each call, so changing the result never affects later calls.
     */
    public byte[] getRandomSession() {
        return Arrays.copyOf(randomSession, randomSession.length);
    }

    public byte[] getRandomIcc() {
        return Arrays.copyOf(randomIcc, randomIcc.length);
    }

    public byte[] getRandomIfd() {
        return Arrays.copyOf(randomIfd, randomIfd.length);
    }

    public byte[] getRandomTerminal() {
        return Arrays.copyOf(randomTerminal, randomTerminal.length);
    }
}
