package com.brilatix.modules.profile.v1.presenter

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import com.brilatix.core.utils.extensions.rotateBitmap
import com.brilatix.entities.userinfo.UserUpdateEntity
import com.brilatix.modules.profile.v1.contract.ProfileV1Contract
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.FilesUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import timber.log.Timber

class ProfileV1Presenter(private val context: Context,
                         private val view: ProfileV1Contract.View?,
                         private val userInfoRepository: UserInfoRepository,
                         private val coroutineScope: CoroutineScope) {

    fun uploadProfilePicture(uri: Uri, shouldBeDeleted: Boolean) {
        coroutineScope.launch {
            try {
                var bitmap: Bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                val ei: ExifInterface? = context.contentResolver.openInputStream(uri)?.let {
                    ExifInterface(it)
                }
                // A missing stream leaves ei null, which maps to ORIENTATION_UNDEFINED and keeps
                // the bitmap unrotated. A stream with no orientation tag reads as
                // ORIENTATION_NORMAL.
                val orientation: Int = ei?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                        ?: ExifInterface.ORIENTATION_UNDEFINED

                // Only the three pure rotations are handled. Flipped or transposed orientations
                // fall through unchanged.
                bitmap = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90F)
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180F)
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270F)
                    else -> bitmap
                }

                val encodedImage = bitmapToBase64(bitmap)
                val image = MultipartBody.Part.createFormData("base64_image", encodedImage)
                val imageEntity = userInfoRepository.uploadProfileImage(image)

                // Runs only after the upload has returned, so the avatar points at the stored
                // image path.
                val updatedProfile = userInfoRepository.updateUser(UserUpdateEntity(avatarUrl = imageEntity.path), mapOf())

                // View calls need the main thread. The uri is deleted only after both network
                // calls succeed, so a failed upload keeps the file.
                withContext(Dispatchers.Main) {
                    // remove image
                    if (shouldBeDeleted) {
                        FilesUtils.deleteUri(context, uri)
                    }
                    view?.hideLoading()
                    view?.showErrorMessage(updatedProfile.avatarUrl)
                }
            } catch (t: Throwable) {
                // Any failure, from decoding to the update call, ends here and is only logged.
                Timber.d(t, "Unable to upload profile picture")
            }
        }
    }
}
