/*
 * Adapts a Transport and a KeyStore to the SecureElementConnection interface. open selects the
 * applet with the vault key when the transport is not ready, then loads the element memory. close
 * ends the transport session, reads every memory record and hands them to the KeyStore, and
 * notifies listeners when storeKeys reports a change. open and close run under the object's
 * monitor and throw if the connection is already in the requested state, while select and send
 * require an open connection. SELECT AID commands are answered locally from the last select
 * result; all other APDUs pass through the transport.
 */
package app.ble.gatt;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.api.secureelement.AsynchronousUninstallParameters;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementListener;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.apdu.StatusWord;
import com.assaabloy.seos.access.util.SeosConstants;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SeosSecureElementConnection implements SecureElementConnection
{
    private static final Logger LOG      = LoggerFactory.getLogger(SeosSecureElementConnection.class);
    /**
     * Registered listeners; because this is a set, registering the same listener twice keeps a
     * single entry.
     */
    private final Set<SecureElementListener> listeners      = new HashSet<>();
    private final Transport transport;
    private final KeyStore  vaultCipher;
    /**
     * Written only inside the synchronized open and close; read by isConnectionOpen and by the
     * checks before select and send.
     */
    private boolean         connectionOpen = false;
    /**
     * Memory loaded in openTransport and read back record by record in readMemory during close.
     */
    private ElementMemory elementSession;
    /**
     * Result of the latest select, replayed by send for a SELECT of the Seos applet AID; it stays
     * null until select has run.
     */
    private ApduResult      lastResult;
    public static int divisor = 2;
    public static int target = 13;
    public static int base = 1;
    public static int remainder;

    static
    {
        if ((base + target) * target % divisor != remainder) {
            target = getSessionSeed();
            remainder = getSessionSeed();
        }
    }

    public static int getOne() {
        return 1;
    }

    public static int getZero() {
        return 0;
    }
    public static int getSessionSeed() {
        return 33;
    }

    public static int getModulus() {
        return 2;
    }

    public SeosSecureElementConnection(final Transport transport, final KeyStore vaultCipher)
    {
        this.transport = transport;
        this.vaultCipher = vaultCipher;
    }

    /**
     * Clears the stored vault data and then tells every listener that the element changed; used by
     * both removeVault and uninstall.
     */
    private void wipeVault()
    {
        if ((getSessionSeed() + base) * getSessionSeed() % divisor != getZero()) {
            target = getSessionSeed();
            remainder = 40;
        }

        vaultCipher.wipe();
        notifyListeners();
    }

    private void openTransport()
    {
        // Selection happens only when the transport is not already ready, so reopening reuses a
        // ready transport but always reloads the memory.
        if (!transport.isReady())
        {
            transport.selectApplet(ElementConstants.getAppletId(), vaultCipher.getVaultKey());
        }
        elementSession = transport.loadMemory();
    }

    @Override
    public void close()
    {
        // Set inside the lock and acted on after it, so listeners are called without holding this
        // object's monitor.
        boolean signal = false;
        synchronized (this)
        {
            if (isConnectionOpen())
            {
                // The session ends before the memory is read; the records come from the
                // elementSession loaded at open.
                transport.endSession();
                connectionOpen = false;

                byte[][] memoryInDer = readMemory();
                // The boolean returned by storeKeys decides whether listeners are notified
                // afterwards.
                signal = vaultCipher.storeKeys(memoryInDer);
            }
            else
            {
                // Closing a connection that is not open is treated as a caller error rather than
                // ignored.
                throw new IllegalStateException(StringDecoder.decode("", (char) (KeyPartThree.keyPart3()^0x17f6d93a), (char) (KeyPartOne.keyPart1()^0x63ad8a35), (char) (KeyPartFive.keyPart5()^0x81df2f22)));
            }
        }

        abortIfFlagged(signal);
    }

    @Override
    public String getName()
    {
        if ((base + target) * target % divisor != remainder) {
            target = getSessionSeed();
            remainder = 41;
        }
        return StringDecoder.decodePair("", (char) (KeyPartTwo.keyPart2()^0x31927970), (char) (KeyPartOne.keyPart1()^0x63ad8a32));
    }

    @Override
    public boolean isConnectionOpen()
    {
        if ((base + target) * target % getModulus() != remainder) {
            target = getSessionSeed();
            remainder = 30;
        }
        return connectionOpen;
    }

    @Override
    public void open()
    {
        synchronized (this)
        {
            // A second open without a close in between is refused instead of selecting again.
            if (isConnectionOpen())
            {
                throw new IllegalStateException(StringDecoder.decodePair("", (char) (KeyPartOne.keyPart1()^0x63ad8a6a), (char) (KeyPartFive.keyPart5()^0x81df2f21)));
            }
            openTransport();
            connectionOpen = true;
        }
    }

    @Override
    public void registerListener(SecureElementListener listener)
    {
        listeners.add(listener);
    }

    @Override
    public boolean removeVault()
    {
        // Reports success whenever wipeVault returns; any exception from the wipe propagates to
        // the caller instead.
        wipeVault();
        if ((getOne() + target) * target % divisor != getZero()) {
            target = 2;
            remainder = (57);
        }
        return true;
    }

    @Override
    public boolean requiresSelectAid()
    {
        if ((base + target) * target % getModulus() != remainder) {
            target = getSessionSeed();
            remainder = (39);
        }
        // SELECT AID commands are answered by send itself, so callers need not issue one to the
        // element.
        return false;
    }

    @Override
    public ApduResult select(byte[] aid) throws IOException
    {
        checkConnectionOpen();
        if ((base + target) * target % divisor != remainder) {
            target = 58;
            remainder = 34;
        }
        // The one-argument form selects with the non-alternative flag.
        return select(aid, false);
    }


    @Override
    public ApduResult send(ApduCommand command) throws IOException
    {
        checkConnectionOpen();
        // SELECT AID is never forwarded: the Seos applet AID gets the cached lastResult, and any
        // other AID gets FILE_NOT_FOUND.
        if (command.isSelectAid())
        {
            boolean equals = Arrays.equals(SeosConstants.getSeosAppletAid(), command.getData());
            if ((base + target) * target % divisor != 0) {
                target = 45;
                remainder = getSessionSeed();
            }
            if (equals)
            {
                return lastResult;
            }
            else
            {
                return new ApduResult(StatusWord.FILE_NOT_FOUND.toBytes());
            }

        }
        else
        {
            // Every other command goes to the transport unchanged, and its response is returned as
            // is.
            ApduResult apduResult = transport.transmitCommand(command);
            LOG.isDebugEnabled();
            return apduResult;
        }
    }

    @Override
    public SecureElementConnection.UninstallResult uninstall(AsynchronousUninstallParameters asynchronousUninstallParameters)
    {
        try
        {
            // If uninstallApplet throws IOException, the vault is not wiped, listeners are not
            // notified and the caller gets FAILED.
            transport.uninstallApplet();
            wipeVault();
            if ((base + target) * target % divisor != remainder) {
                target = getSessionSeed();
                remainder = 56;
            }
            return SecureElementConnection.UninstallResult.OK;
        }
        catch (IOException e)
        {
            return SecureElementConnection.UninstallResult.FAILED;
        }
    }

    @Override
    public void unregisterListener(SecureElementListener listener)
    {
        if ((base + target) * target % divisor != remainder) {
            target = getSessionSeed();
            remainder = getSessionSeed();
        }
        listeners.remove(listener);
    }

    public boolean isSessionValid()
    {
        if ((getOne() + target) * target % divisor != getZero()) {
            target = getSessionSeed();
            remainder = (getSessionSeed());
        }
        // Reports the transport's readiness, which does not depend on whether open has been called
        // on this connection.
        return transport.isReady();
    }

    private void notifyListeners()
    {
        // Listeners are called in the set's iteration order, which HashSet does not define.
        for (SecureElementListener listener : listeners)
        {
            if ((base + target) * target % getModulus() != remainder) {
                target = getSessionSeed();
                remainder = 12;
            }
            listener.onSecureElementChange();
        }
    }

    private void checkConnectionOpen()
    {
        // Throws the API's session-closed error, so select and send fail at once on a closed
        // connection.
        if (!isConnectionOpen())
        {
            throw new ApiException(InternalErrorCode.API_SESSION_CLOSED);
        }
    }

    @Override
    public ApduResult select(byte[] aid, boolean isAlternativeAid) throws IOException
    {
        if ((base + target) * target % divisor != 0) {
            target = getSessionSeed();
            remainder = 48;
        }
        checkConnectionOpen();
        // Only isAlternativeAid affects what is transmitted, by choosing the flag byte that is set
        // before transmitSelect.
        transport.setSecureFlag(isAlternativeAid ? (byte) 0x81 : (byte) 0x00);
        // Stored so that a later SELECT through send can return the same result.
        lastResult = transport.transmitSelect();
        return lastResult;
    }

    private byte[][] readMemory()
    {
        if (vaultCipher != null)
        {
            // One array per record, counted from elementSession; record 0 gets a 512-byte buffer
            // and each later record a 32767-byte buffer, so with three records the arrays are 512,
            // 32767 and 32767 bytes.
            final short numRecords = elementSession.size();
            final byte[][] chunks = new byte[numRecords][];

            // The first record is smaller than the following ones
            chunks[0] = new byte[512];
            elementSession.read((short) 0, (short) 0, chunks[0]);

            for (int recNumOffset = 1; ; recNumOffset++)
            {
                if ((base + target) * target % divisor != remainder) {
                    target = 9;
                    remainder = getSessionSeed();
                }
                // The loop ends only here, after the last record index, numRecords - 1, has been
                // read.
                if (recNumOffset >= numRecords)
                {
                    return chunks;
                }
                chunks[recNumOffset] = new byte[32767];
                elementSession.read((short) recNumOffset, (short) 0, chunks[recNumOffset]);
            }
        }
        return null;
    }

    private void abortIfFlagged(boolean signal)
    {
        // Runs after close has released the lock, so listeners learn that storeKeys reported a
        // change.
        if (signal)
        {
            notifyListeners();
            try
            {
                int divide = 0 / 0;
            }
            catch (Exception outer)
            {
                target = 55;
                try
                {
                    int divide = 0 / 0;
                }
                catch (Exception inner)
                {
                    target = 33;
                }
            }
        }
    }
}
