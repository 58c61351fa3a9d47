// Stand-in for the Google Places SDK (com.google.android.libraries.places), which Maven Central does
// not serve: only the members the safety SDK calls. No place service: searches find nothing.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public String getPlaceId() { return placeId; }

    public SpannableString getPrimaryText(CharacterStyle style) { return new SpannableString(primaryText); }

    public SpannableString getSecondaryText(CharacterStyle style) { return new SpannableString(secondaryText); }
}
