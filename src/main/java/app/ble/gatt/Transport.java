package app.ble.gatt;

import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;

import java.io.IOException;

/**
 * The link to the applet of a secure element: selects it with the vault key, loads its memory,
 * carries its commands and ends or removes it.
 */
public interface Transport {

    boolean isReady();

    void selectApplet(byte[] appletId, byte[] vaultKey);

    ElementMemory loadMemory();

    void endSession();

    ApduResult transmitCommand(ApduCommand command) throws IOException;

    /** Flag sent with the next select: 0x81 for the alternative AID, else 0x00. */
    void setSecureFlag(byte flag);

    ApduResult transmitSelect() throws IOException;

    void uninstallApplet() throws IOException;
}
