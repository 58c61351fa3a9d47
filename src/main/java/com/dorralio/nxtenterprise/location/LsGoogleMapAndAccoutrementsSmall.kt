/*
 * A FrameLayout that inflates a small map layout, styles its disabled overlay and text from the
 * current theme, and places a map view inside the map frame. showLocationOrDisable passes
 * coordinates to the map and then either hides the overlay and lets map clicks toggle the address
 * card, or shows the overlay with a no-location message. startWithoutLocationDelegate attaches a
 * map again if the frame is empty, then starts it with a new view model.
 */
package com.dorralio.nxtenterprise.location

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.addViewIdempotent
import com.dorralio.nxtenterprise.customviews.hide
import com.dorralio.nxtenterprise.customviews.show
import com.dorralio.nxtenterprise.customviews.toggleVisibility
import com.dorralio.nxtenterprise.lsmodules.AppSession
import com.dorralio.nxtenterprise.lsstyles.LsTheme
import com.dorralio.nxtenterprise.lsstyles.applyStyle

class LsGoogleMapAndAccoutrementsSmall @JvmOverloads constructor(context: Context,
                                       attrs: AttributeSet? = null,
                                       defStyleAttr: Int = 0):
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read on each access, so every styling call uses whatever theme is current at that moment.
     */
    private val theme: LsTheme get() = AppSession.appDependencies.currentTheme

    var mapView: LsGoogleMapView
        private set

    val mapFrame: FrameLayout

    val disabledOverlay: FrameLayout

    val noLocationProvidedTextView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.google_map_and_accoutrements_small, this, true)

        findViewById<FrameLayout>(R.id.map_disabled_overlay).background = theme.colors.mapDisabledGradient

        findViewById<TextView>(R.id.no_location_provided_text).apply {
            applyStyle(theme.textStyles.headline4)
            setTextColor(theme.colors.onSurface(700))
        }

        // Must run after inflation, because attachMap looks up map_frame in the inflated layout.
        mapView = attachMap()

        mapFrame = findViewById(R.id.map_frame)
        disabledOverlay = findViewById(R.id.map_disabled_overlay)
        noLocationProvidedTextView = findViewById(R.id.no_location_provided_text)
    }


    fun attachMap(): LsGoogleMapView {
        // Reuses the activity wrapper's map view when it is an LsGoogleMapView; otherwise a new
        // one is created for this context.
        val mapView = (AppSession.activityWrapper?.mapView as? LsGoogleMapView) ?: LsGoogleMapView(context)
        findViewById<FrameLayout>(R.id.map_frame).addViewIdempotent(mapView)
        return mapView
    }

    fun showLocationOrDisable(locationAndAddress: LocationAndAddress?) {

        mapView.showLocationOrDisable(locationAndAddress?.coordinates)
        if (locationAndAddress?.coordinates != null) {
            findViewById<FrameLayout>(R.id.map_disabled_overlay).hide()
            // The card toggles only when an address exists; with coordinates but a null address,
            // map clicks do nothing.
            mapView.onMapClicked = { locationAndAddress.address?.let {
                findViewById<CardView>(R.id.address_card).toggleVisibility()
            }}
        } else {
            findViewById<FrameLayout>(R.id.map_disabled_overlay).apply {
                show()
                contentDescription = context.getString(R.string.acc_no_location_provided)
            }
            findViewById<TextView>(R.id.no_location_provided_text).setText(R.string.no_location_provided)
        }

        findViewById<CardView>(R.id.address_card)
                .setCardBackgroundColor(theme.colors.surface(700))

        findViewById<TextView>(R.id.address_text).apply {
            // A null address leaves the view's previous text unchanged.
            locationAndAddress?.address?.let { text = it }
            applyStyle(theme.textStyles.button)
            setTextColor(theme.colors.onSurface(0))
        }
    }

    fun startWithoutLocationDelegate() {
        // When the frame holds no child, a map is attached again and mapView is replaced before
        // starting.
        if (mapFrame.childCount == 0) {
            mapView = attachMap()
        }
        mapView.onScreenStarting(LsGoogleMapVM(LsGoogleMapModel()))
    }
}
