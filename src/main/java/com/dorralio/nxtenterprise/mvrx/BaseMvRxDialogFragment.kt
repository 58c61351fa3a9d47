/*
 * Base dialog fragment for MvRx views. It keeps mvrxViewId stable across recreation by restoring
 * it in onCreate and saving it in onSaveInstanceState. On each start it schedules an invalidate
 * and, when fullScreen is set, stretches the window to full size with a themed shape background.
 */
package com.dorralio.nxtenterprise.mvrx

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner

import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId
import com.google.android.material.shape.MaterialShapeDrawable
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.utils.getThemeColor

abstract class BaseMvRxDialogFragment(
    private val fullScreen: Boolean = false
) : DialogFragment(), MvRxView {

    private val mvrxViewIdProperty = MvRxViewId()
    final override val mvrxViewId: String by mvrxViewIdProperty
    abstract override fun invalidate()
    /**
     * Subscriptions follow the view lifecycle once a view exists, and fall back to the fragment
     * itself while there is none.
     */
    override val subscriptionLifecycleOwner: LifecycleOwner get() = viewLifecycleOwnerLiveData.value ?: this

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restoring first keeps the same id after recreation instead of generating a new one.
        mvrxViewIdProperty.restoreFrom(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvrxViewIdProperty.saveTo(outState)
    }

    override fun onStart() {
        super.onStart()

        postInvalidate()

        if (fullScreen) {
            val materialDrawable = MaterialShapeDrawable(
                requireContext(),
                null,
                R.attr.alertDialogStyle,
                R.style.Widget_FullscreenDialog
            ).apply {
                initializeElevationOverlay(context)
                fillColor = ColorStateList.valueOf(requireContext().getThemeColor(R.attr.colorSurface))
            }

            // The window may be null, and then neither the layout nor the background is applied.
            requireDialog().window?.apply {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(materialDrawable)
            }
        }
    }
}
