package com.dorralio.nxtenterprise.location

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.baseui.LsButton

/**
 * The overlay that gets placed on top of a map when the location should be disabled
 */
class MapDisabledOverlayLarge @JvmOverloads constructor(
    context : Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Attaching to this view makes the overlay's layout its own children.
        LayoutInflater.from(context).inflate(R.layout.map_disabled_overlay_large,this, true)
        // Glide loads the blurred background image asynchronously into the background view.
        Glide.with(context).load(R.drawable.map_overlay_blur).into(findViewById<AppCompatImageView>(R.id.map_disabled_overlay_background))

        // Clicking the button is forwarded to the overlay itself
        (findViewById(R.id.turn_on_location_button) as LsButton).setThemeAndStateEnabled()
        (findViewById(R.id.turn_on_location_button) as LsButton).text = context.getString(R.string.turn_on_location_ls8)
        (findViewById(R.id.turn_on_location_button) as LsButton).setOnClickListener {
            // A listener set on the overlay therefore also handles button taps; with none set the
            // tap does nothing.
            callOnClick()
        }
    }
}
