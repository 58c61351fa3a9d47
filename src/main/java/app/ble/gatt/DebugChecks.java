/*
 * Holds static checks on the runtime environment, such as whether the app was built debuggable.
 */
package app.ble.gatt;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class DebugChecks {
  public static boolean isEmulated() {
    return false;
  }

  /**
   * Reads the FLAG_DEBUGGABLE bit from the app's ApplicationInfo flags.
   */
  public static boolean isDebuggable(Context context) {
    return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }

  private DebugChecks() {
  }
}
