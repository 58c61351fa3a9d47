package confirm;

import android.content.DialogInterface;

/**
 * Positive button listener of the dialogs whose label the SDK translates.
 */
public interface ConfirmClickListener extends DialogInterface.OnClickListener {
}
