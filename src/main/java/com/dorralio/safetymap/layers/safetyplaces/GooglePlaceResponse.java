/*
 * Gson target for a Places nearby-search JSON reply. The results array fills a list of GooglePlace
 * objects, each with geometry.location coordinates, a vicinity, a name and type strings. Each
 * GooglePlace converts itself into a map Place, with an asset icon chosen from its types.
 */
package com.dorralio.safetymap.layers.safetyplaces;

import com.google.android.gms.maps.model.LatLng;
import com.dorralio.safetymap.Place;

import java.util.List;

public final class GooglePlaceResponse {

    private List<GooglePlace> results;

    public List<GooglePlace> getResults() {
        return results;
    }

    public static class Geometry {
        private Location location;

        private Geometry() {
        }
    }

    public static class Location {
        private float lat;
        private float lng;

        private Location() {
        }
    }

    public static class GooglePlace {
        private Geometry geometry;
        private String vicinity;
        private String name;
        private String[] types;

        /**
         * Scans types in order and returns on the first element that contains any of the three
         * keywords. Within one element it tests fire_station, then hospital, then police, so
         * ["police", "hospital"] gives the police icon. When nothing matches, or the array is
         * empty, it falls back to the generic point icon.
         */
        private String getIcon() {
            for (String currentType : types) {
                if (currentType.contains("fire_station")) {
                    return "file:///android_asset/annotation_place_type_fire_station.png";
                } else if (currentType.contains("hospital")) {
                    return "file:///android_asset/annotation_place_type_hospital_urgent_care.png";
                } else if (currentType.contains("police")) {
                    return "file:///android_asset/annotation_place_type_police_station.png";
                }
            }

            return "file:///android_asset/annotation_place_type_org_point.png";
        }

        public Place toPlace() {
            return new Place(name, vicinity, vicinity,
                    new LatLng(geometry.location.lat, geometry.location.lng), getIcon(),
                    vicinity, true);
        }

    }
}
