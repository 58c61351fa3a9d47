/*
 * Lets subclassed screens pick an image from the gallery or capture a picture or video, and hands
 * the outcome to onMediaResult. Capture first asks for storage permission, and the camera chooser
 * opens from the granted callback or from onRequestPermissionsResult. Both flows come back through
 * onActivityResult, matched by the LsMediaManager request codes.
 */
package com.dorralio.livesafesdk.common

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore

import com.dorralio.livesafesdk.utils.Permissions
import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.customviews.textentry.CameraLauncher
import com.dorralio.nxtenterprise.media.LsMedia
import com.dorralio.nxtenterprise.media.LsMediaManager
import com.dorralio.nxtenterprise.utils.launchCoroutineOnMain

import rx.functions.Action0

abstract class MediaActivity: ThemedActivity() {

    companion object {
        /**
         * Request code for the storage permission only; onRequestPermissionsResult matches it to
         * continue into the camera chooser.
         */
        private const val CHOOSE_MEDIA_REQUEST_CODE = 10
        private val mediaPermission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        var cameraPermission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }

    /**
     * Wraps the optional Kotlin callback in an Action0 for Permissions.ask; a null callback passes
     * null.
     */
    private fun askForStoragePermissions(onPermissionsAlreadyGranted: (() -> Unit)?) {
        Permissions.ask(
            this,
            mediaPermission,
            CHOOSE_MEDIA_REQUEST_CODE,
            onPermissionsAlreadyGranted?.let { Action0{onPermissionsAlreadyGranted.invoke()} }
        )
    }

    fun chooseMediaFromGallery() = startActivityForResult(
        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
        LsMediaManager.PICK_MEDIA_REQ
    )

    /**
     * Built on first use and then kept, so the instance that launched the camera is the same one
     * that later reads its temp file.
     */
    private val cameraLauncher: CameraLauncher by lazy {
        CameraLauncher(this) { intent, code -> startActivityForResult(intent, code) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result never calls onMediaResult.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == LsMediaManager.PICK_MEDIA_REQ) {
                val uri = data?.data
                onMediaResult(
                    if (uri != null) CoreResponse.Success(LsMedia(uri, contentResolver))
                    else CoreResponse.Error("Problem getting media")
                )
            } else if (requestCode == LsMediaManager.TAKE_PICTURE_OR_VIDEO_REQ) {
                // A video in the returned intent comes first; otherwise the launcher's temp-file
                // image is used, and if both are null an Error is reported.
                launchCoroutineOnMain {
                    (cameraLauncher.videoFromIntent(data) ?: cameraLauncher.imageFromTempFile())
                        .let { lsMedia -> onMediaResult(
                            if (lsMedia != null) CoreResponse.Success(lsMedia)
                            else CoreResponse.Error("Problem getting media")
                        ) }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == CHOOSE_MEDIA_REQUEST_CODE) {
            // Only the first grant result is checked, and an empty array counts as denied.
            if (grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED)
                cameraLauncher.launchCameraChooser()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    abstract fun onMediaResult(result: CoreResponse<LsMedia>)

    fun takePictureOrVideo() {
        askForStoragePermissions {
            cameraLauncher.launchCameraChooser()
        }
    }
}
