/*
 * Acts on the item chosen in the web page's file-chooser dialog by starting one of the fragment's
 * launchers: picking existing content, taking a picture, or recording a video. For the picture and
 * video items, the target URI is written to the fragment just before its launcher starts. Any item
 * index other than 0, 1 or 2 does nothing.
 */
package com.brilatix.modules.webview.combined.view

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.brilatix.core.utils.extensions.resolveBranch
import timber.log.Timber

class FileChooserClickListener(private val fragment: CombinedWebViewFragment,
                               private val fileChooserParams: WebChromeClient.FileChooserParams?,
                               private val filePathCallback: ValueCallback<Array<Uri>>?,
                               private val pictureUri: Uri?,
                               private val takePictureIntent: Intent,
                               private val videoUri: Uri?,
                               private val takeVideoIntent: Intent) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            // pick existing files
            0 -> {
                // Both content launchers must exist before either is chosen, because the chosen
                // one is unwrapped with !! below.
                if (fragment.getContentLauncher == null || fragment.getMultipleContentsLauncher == null) return

                // Multiple selection is used only when the page asked for MODE_OPEN_MULTIPLE; null
                // params mean single selection.
                val allowMultiple = fileChooserParams?.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
                val launcher = resolveBranch(
                        showTrue = { fragment.getMultipleContentsLauncher!! },
                        showFalse = { fragment.getContentLauncher!! },
                        allowMultiple
                )
                val type = fileChooserParams?.createIntent()?.type ?: "*/*"

                // With no callback to deliver a result to, no chooser is launched.
                filePathCallback?.let {
                    try {
                        launcher.launch(type)
                    } catch (e: ActivityNotFoundException) {
                        Timber.d(e, "Unable to open file chooser")
                        // With no app to pick files, the page is answered with no files and the
                        // fragment's stored callback is dropped.
                        it.onReceiveValue(null)
                        fragment.filePathCallback = null
                    }
                }
            }
            // take a picture
            1 -> {
                fragment.pictureLauncher?.let {
                    // The URI is stored on the fragment only when a picture launcher exists;
                    // otherwise neither step happens.
                    fragment.pictureUri = pictureUri
                    it.launch(takePictureIntent)
                }
            }
            // record a video
            2 -> {
                fragment.videoLauncher?.let {
                    fragment.videoUri = videoUri
                    it.launch(takeVideoIntent)
                }
            }
        }
    }
}
