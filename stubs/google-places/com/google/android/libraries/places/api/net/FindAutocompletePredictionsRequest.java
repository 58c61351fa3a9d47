// Stand-in for the Google Places SDK (com.google.android.libraries.places), which Maven Central does
// not serve: only the members the safety SDK calls. No place service: searches find nothing.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.RectangularBounds;

public class FindAutocompletePredictionsRequest {
    private final String query;
    private final RectangularBounds locationBias;

    private FindAutocompletePredictionsRequest(String query, RectangularBounds locationBias) {
        this.query = query;
        this.locationBias = locationBias;
    }

    public static Builder builder() { return new Builder(); }

    public String getQuery() { return query; }

    public RectangularBounds getLocationBias() { return locationBias; }

    public static class Builder {
        private String query;
        private RectangularBounds locationBias;

        public Builder setQuery(String query) { this.query = query; return this; }

        public Builder setLocationBias(RectangularBounds bias) { this.locationBias = bias; return this; }

        public FindAutocompletePredictionsRequest build() { return new FindAutocompletePredictionsRequest(query, locationBias); }
    }
}
