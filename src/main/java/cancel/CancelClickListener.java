package cancel;

import android.content.DialogInterface;

/**
 * Negative button listener of the dialogs whose label the SDK translates.
 */
public interface CancelClickListener extends DialogInterface.OnClickListener {
}
