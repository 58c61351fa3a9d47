/*
 * Gives Google's maps LatLng class a package-level alias name.
 */
package com.dorralio.nxtenterprise.location.autocomplete

typealias GoogleLatLng = com.google.android.gms.maps.model.LatLng
