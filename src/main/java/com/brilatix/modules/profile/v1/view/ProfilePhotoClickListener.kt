/*
 * Handles a tap in the profile-photo dialog. The option fixed when the listener is built picks
 * camera or gallery, and the dialog is dismissed. The fragment then asks for the matching
 * permission with a localized message, passing a callback that opens the camera or gallery.
 */
package com.brilatix.modules.profile.v1.view

import android.Manifest
import android.content.DialogInterface

class ProfilePhotoClickListener(private val fragment: ProfileV1Fragment,
                                private val mOption: Int) : DialogInterface.OnClickListener {

    /**
     * The clicked item id is ignored, so only mOption decides which branch runs.
     */
    override fun onClick(di: DialogInterface, id: Int) {
        when (mOption) {
            // 0 is the camera option, anything else opens the gallery
            0 -> {
                di.dismiss()
                fragment.requestPermission(Manifest.permission.CAMERA,
                        fragment.localization?.get("profile_Profile_photo_permission"),
                        cameraPermissionCallback(fragment))
            }
            else -> {
                di.dismiss()
                fragment.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        fragment.localization?.get("profile_Profile_gallery_permision"),
                        galleryPermissionCallback(fragment))
            }
        }
    }
}

// Run once the permission is granted: the camera for option 0, the gallery otherwise.
internal fun cameraPermissionCallback(fragment: ProfileV1Fragment): () -> Unit = { fragment.openCamera() }

internal fun galleryPermissionCallback(fragment: ProfileV1Fragment): () -> Unit = { fragment.openGallery() }
