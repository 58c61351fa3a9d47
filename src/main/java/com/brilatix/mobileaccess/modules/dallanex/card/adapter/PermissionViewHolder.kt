/*
 * Binds one permission row in a list by showing a localized title chosen from the permission's
 * string. Android location permissions share one title. Bluetooth permissions, activity
 * recognition and the Bluetooth message key share a second title, and the NFC message key gets a
 * third. The titles are read from the injected strings map, and the view holder's fonts provider
 * supplies the typeface.
 */
package com.brilatix.mobileaccess.modules.dallanex.card.adapter

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.ACTIVITY_RECOGNITION
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.mobileaccess.databinding.ItemPermissionBinding
import com.brilatix.mobileaccess.entities.mobileaccess.PermissionEntity

class PermissionViewHolder(
    private val fontsProvider: FontsProvider,
    private val binding: ItemPermissionBinding,
    private val strings: Map<String, String>?
) :
    BaseViewHolder<Any>(binding.root) {

    override fun bind(item: Any) {
        // Any item that is not a PermissionEntity throws ClassCastException here.
        val permission = item as PermissionEntity
        // The solid typeface is applied again on every bind because recycled rows pass through
        // here each time.
        applyFontToViews(fontsProvider.getSolidTypeface(), binding.titleText)
        // The when matches on the raw string, so plain message keys such as the NFC one can sit
        // beside real Manifest permission names. A null strings map or a missing key sets the text
        // to null.
        when (permission.permission) {
            ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, ACCESS_BACKGROUND_LOCATION ->
                binding.titleText.text =
                    strings?.get("mobile_access_screen_MobileAccessError_enableLocation")
            BLUETOOTH_CONNECT, BLUETOOTH_SCAN, ACTIVITY_RECOGNITION, "mobile_access_screen_MobileAccessError_enableBluetooth" ->
                binding.titleText.text =
                    strings?.get("mobile_access_screen_MobileAccessError_enableBluetooth")
            "mobile_access_screen_MobileAccessError_enableNfc" ->
                binding.titleText.text =
                    strings?.get("mobile_access_screen_MobileAccessError_enableNfc")
        }
    }
}
