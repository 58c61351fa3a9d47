package app.ble.gatt;

import com.assaabloy.seos.access.util.SeosConstants;

/**
 * Constants of the secure element side.
 */
public final class ElementConstants {

    private ElementConstants() {
    }

    /** The applet selected on the element: the Seos applet. */
    public static byte[] getAppletId() {
        return SeosConstants.getSeosAppletAid();
    }
}
