/*
 * Pairs a location VM with a map view, and throws unless both hold the same map model instance.
 */
package com.dorralio.nxtenterprise.location

class LsMapComplex(val locationVM : LsLocationVM, val mapView : LsAbstractMapView<*, *>) {
    init {
        if (locationVM.mapVm.model != mapView.vm.model) {
            throw IllegalArgumentException("In LsMapComplex, the location VM and the map view must share the same map model")
        }
    }
}
