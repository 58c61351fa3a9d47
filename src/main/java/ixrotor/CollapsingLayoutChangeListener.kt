package ixrotor

import android.view.View
import com.brilatix.modules.home.view.IxroTorBehavior
import kotlin.jvm.internal.Ref

// Passes the captured text format flag to the behavior at the next layout change, once.
class CollapsingLayoutChangeListener(
    val textFormatRef: Ref.ObjectRef<Boolean?>,
    val behavior: IxroTorBehavior?,
    val mode: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed at once, so a logo drawn again on the same view does not pile up listeners.
        view.removeOnLayoutChangeListener(this)
        // Both branches behave alike, so mode does not change the outcome.
        if (mode != 0) {
            // A null element skips the call.
            val booleanValue: Boolean? = textFormatRef.element
            if (booleanValue != null) {
                // A null behavior also makes this a no-op.
                behavior?.setCollapsed(
                    booleanValue
                )
            }
        } else {
            val booleanValue: Boolean? = textFormatRef.element
            if (booleanValue != null) {
                behavior?.setCollapsed(
                    booleanValue
                )
            }
        }
    }
}
