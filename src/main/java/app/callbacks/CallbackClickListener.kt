/*
 * Dialog button listener that runs an optional callback: types 0 and 1 only invoke it, while any
 * other type dismisses the dialog first and then invokes it.
 */
package app.callbacks

import android.content.DialogInterface

class CallbackClickListener(val callback: (() -> Unit)?, val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> callback?.invoke()
            1 -> callback?.invoke()
            else -> {
                dialog?.dismiss()
                callback?.invoke()
            }
        }
    }

}
