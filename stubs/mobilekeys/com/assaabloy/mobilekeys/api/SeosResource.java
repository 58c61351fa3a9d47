// Stand-in for the HID Mobile Keys SDK's Seos resource (SDK not served): a source of reader
// commands that takes the answers back.
package com.assaabloy.mobilekeys.api;

import com.assaabloy.seos.access.apdu.ApduResult;
import java.io.Closeable;

public interface SeosResource extends Closeable {
    void open() throws SeosResourceException;

    /** The next command, or null when the resource has none left. */
    byte[] read() throws SeosResourceException;

    void write(ApduResult result) throws SeosResourceException;
}
