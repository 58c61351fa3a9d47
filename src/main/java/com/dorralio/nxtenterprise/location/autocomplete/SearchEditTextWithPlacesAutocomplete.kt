/*
 * Turns typed text into Google Places suggestions and draws them in the search field's result
 * rows. getAutocompleteResults needs centerLocation to be set and passes the text to
 * PlacesClientHolder, which biases the predictions toward that point. displayAutocompleteResult
 * fills one row from a prediction, and resultToString gives the text for a chosen result. Colors
 * and text styles come from the app session's current theme.
 */
package com.dorralio.nxtenterprise.location.autocomplete

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.compoundui.SearchEditTextWithAutocomplete
import com.dorralio.nxtenterprise.customviews.setTint
import com.dorralio.nxtenterprise.location.Location
import com.dorralio.nxtenterprise.lsmodules.AppSession
import com.dorralio.nxtenterprise.lsstyles.LsTheme
import com.dorralio.nxtenterprise.lsstyles.applyStyle

/**
 * class [SearchEditTextWithPlacesAutocomplete] extends [SearchEditTextWithAutocomplete] and uses
 * the Google Places API to suggest Places entities to users based on their input
 */
class SearchEditTextWithPlacesAutocomplete @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SearchEditTextWithAutocomplete<AutocompletePrediction>(context, attrs, defStyleAttr) {

    /**
     * the estimated center location used as a center point for biasing the search
     */
    var centerLocation: Location? = null

    override val autocompleteResultLayout: Int
        get() = R.layout.places_autocomplete_result_view

    /**
     * When centerLocation is null, this returns an error response and makes no network call, so
     * centerLocation must be set before any suggestions can appear.
     */
    override suspend fun getAutocompleteResults(text: String): CoreResponse<List<AutocompletePrediction>> {
        // the autocomplete queries are biased toward the center location
        val centerLocation = centerLocation ?: return CoreResponse.Error("No location to center on")

        // The holder biases toward a box reaching 0.02 degrees each way from the center: a
        // latitude of 10.00 gives bounds from 9.98 to 10.02.
        return PlacesClientHolder.getAutocompletePredictions(
            query = text,
            centerLocation = centerLocation
        )
    }

    override fun displayAutocompleteResult(view: View, autocompleteResult: AutocompletePrediction) {
        // The layout named by autocompleteResultLayout must contain views with the ids
        // place_marker_icon, primary_text and secondary_text.
        view.findViewById<AppCompatImageView>(R.id.place_marker_icon).also { icon ->
            icon.setImageResource(R.drawable.place_marker)
            icon.setTint(theme.colors.onSurface(800))
        }
        view.findViewById<TextView>(R.id.primary_text).also { primaryText ->
            primaryText.text = autocompleteResult.getPrimaryText(null)
            primaryText.applyStyle(theme.textStyles.body1)
            primaryText.setTextColor(theme.colors.onBackground(600))
        }
        view.findViewById<TextView>(R.id.secondary_text).also { secondaryText ->
            secondaryText.text = autocompleteResult.getSecondaryText(null)
            secondaryText.applyStyle(theme.textStyles.body2)
            secondaryText.setTextColor(theme.colors.onBackground(500))
        }

    }

    /**
     * Only the primary text is returned, so the secondary text is dropped from the chosen result's
     * string.
     */
    override fun resultToString(result: AutocompletePrediction) = result.getPrimaryText(null).toString()

    /**
     * The theme is read from AppSession on each access, so every row uses whichever theme is
     * current when it is drawn.
     */
    val theme: LsTheme
        get() = AppSession.appDependencies.currentTheme
}
