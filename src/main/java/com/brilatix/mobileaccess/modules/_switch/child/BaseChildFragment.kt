/*
 * Base class for the onboarding pages. It inflates a view binding through the subclass-supplied
 * bindingInflater and keeps it only from onCreateView until onDestroyView. Once the view exists,
 * it sends a screen-impression tracking event. Subclasses choose the screen through getTrackScreen
 * and call super.onViewCreated first, so the impression is sent before they use binding.
 */
package com.brilatix.mobileaccess.modules._switch.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.brilatix.core.di.TrackEventListener
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2

abstract class BaseChildFragment<ViewBindingType : ViewBinding>(
    protected val trackEventListener: TrackEventListener
) : Fragment() {

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBindingType

    private var _binding: ViewBindingType? = null

    /**
     * binding is valid only from onCreateView until onDestroyView, and the unchecked cast adds no
     * null check of its own.
     */
    @Suppress("UNCHECKED_CAST")
    protected val binding: ViewBindingType
        get() = _binding as ViewBindingType

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = bindingInflater.invoke(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view hierarchy be collected while the fragment
        // instance itself lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on each view creation, so a page whose view is recreated reports another
        // impression.
        trackEventListener.onTrackEventV2(
            TrackEntityV2(
                type = TrackTypeEntityV2.TYPE_IMPRESSION,
                eventType = TrackEventTypeEntityV2.SCREEN_IMPRESSION,
                properties = TrackEntityPropertiesV2(
                    screen = getTrackScreen()
                ))
        )
    }

    abstract fun getTrackScreen(): TrackScreensV2
}
