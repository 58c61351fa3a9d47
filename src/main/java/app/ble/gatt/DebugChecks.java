package app.ble.gatt;

import android.content.Context;

public final class DebugChecks {
  public static boolean isEmulated() {
    return false;
  }

  public static boolean isDebuggable(Context context) {
    return (context.getApplicationInfo().flags & 2) != 0;
  }

  private DebugChecks() {
  }
}
