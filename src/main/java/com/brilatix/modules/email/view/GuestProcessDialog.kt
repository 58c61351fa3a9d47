/*
 * A dialog fragment with a close button and a proceed button. Close only dismisses the dialog.
 * Proceed dismisses it and then runs repeatCallback if one was set. The proceed button gets a
 * ripple background built from the primaryColor argument when that argument is present. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.brilatix.modules.email.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brilatix.R
import com.brilatix.core.utils.extensions.createRippleDrawable
import com.brilatix.databinding.FragmentGuestProcessDialogBinding

class GuestProcessDialog : DialogFragment() {

    /**
     * Kept only as a field and not in the arguments, so it is null again if the framework
     * recreates the dialog.
     */
    var repeatCallback: (() -> Unit)? = null
    private var binding: FragmentGuestProcessDialogBinding? = null

    // Color passed in the arguments; Int.MIN_VALUE marks that none was given
    private val primaryColor: Int?
        get() = arguments?.getInt("primaryColor", Int.MIN_VALUE)?.takeIf { it != Int.MIN_VALUE }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, which is why this is done in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.FarmsDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentGuestProcessDialogBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding on to the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentGuestProcessDialogBinding).apply {
            close.setOnClickListener { dismissAllowingStateLoss() }
            proceed.apply {
                // Without a color argument, the button keeps the background from its layout.
                primaryColor?.let {
                    background = createRippleDrawable(it, requireContext())
                }
                setOnClickListener {
                    // The dialog closes before the callback runs. dismissAllowingStateLoss does
                    // not throw if the state has already been saved.
                    dismissAllowingStateLoss()
                    repeatCallback?.invoke()
                }
            }
        }
    }

    companion object
}
