// Stand-in for the HID Mobile Keys SDK's secure element connection (SDK not served): the element that
// holds the key's applet, as the SDK opens, selects, talks to and uninstalls it.
package com.assaabloy.mobilekeys.api.secureelement;

import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;

import java.io.IOException;

public interface SecureElementConnection {
    enum UninstallResult { OK, FAILED }

    void open();

    void close();

    String getName();

    boolean isConnectionOpen();

    void registerListener(SecureElementListener listener);

    void unregisterListener(SecureElementListener listener);

    boolean removeVault();

    boolean requiresSelectAid();

    ApduResult select(byte[] aid) throws IOException;

    ApduResult select(byte[] aid, boolean isAlternativeAid) throws IOException;

    ApduResult send(ApduCommand command) throws IOException;

    UninstallResult uninstall(AsynchronousUninstallParameters parameters);
}
