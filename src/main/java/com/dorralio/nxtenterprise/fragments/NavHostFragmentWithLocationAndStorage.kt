/*
 * Each permission override first runs the interface's own default handling, then walks the child
 * fragment manager's fragments as they are at that moment. Children added later never receive the
 * earlier result.
 */
package com.dorralio.nxtenterprise.fragments

import androidx.navigation.fragment.NavHostFragment

import com.dorralio.nxtenterprise.location.UsingLocation
import com.dorralio.nxtenterprise.media.UsingExternalStorage

//Permission results delivered to this NavHostFragment are forwarded to those of its child
//fragments that use location or external storage.
@Suppress("unused")
open class NavHostFragmentWithLocationAndStorage : NavHostFragment(), UsingLocation,
    UsingExternalStorage {
        override fun onExternalStoragePermission(granted: Boolean) {
            // The explicit super qualifier is needed because two interfaces are implemented; it
            // selects the UsingExternalStorage default body.
            super<UsingExternalStorage>.onExternalStoragePermission(granted)
            childFragmentManager.fragments
                .filterIsInstance<UsingExternalStorage>()
                .forEach {
                    it.onExternalStoragePermission(granted)
                }
        }

        override fun onLocationPermission(granted: Boolean, requestCode: Int) {
            // The request code goes to every location-using child unchanged, so each child
            // receives results for requests it did not make too.
            super<UsingLocation>.onLocationPermission(granted, requestCode)
            childFragmentManager.fragments
                .filterIsInstance<UsingLocation>()
                .forEach {
                    it.onLocationPermission(granted, requestCode)
                }
        }
    }
