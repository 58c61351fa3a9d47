package app.ble.gatt;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Permission related helper functions.
 */
public class PermissionUtil {

	private PermissionUtil() { }

	/** Checks whether or not the user has already granted the given permission. */
	@TargetApi(Build.VERSION_CODES.M)
	public static final boolean hasPermission(Context context, String permission) {
		return context.checkSelfPermission(permission) ==
			PackageManager.PERMISSION_GRANTED;
	}
}
