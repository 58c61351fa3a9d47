/*
 * Extension functions for Android views that load images through Coil, show or hide the soft
 * keyboard, attach click and IME action listeners, and set visibility. loadImageAsBitmap is the
 * core of the two placeholder variants. Each variant passes its own placeholder display as the
 * start callback, and the loaded bitmap is scaled down to fit the screen before it is handed back.
 * loadImage sets the image on the view itself, and with a radius it rounds both the view's outline
 * and the bitmap.
 */
package com.brilatix.core.utils.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.ime.action.ImeActionListener
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.brilatix.core.ui.components.CustomViewOutlineProvider
import com.brilatix.core.ui.listeners.SingleClickListener
import com.brilatix.core.utils.coil.CropTransformation
import kotlin.Pair

/**
 * Enabling clipToOutline clips the whole view to the provider's shape, not only the drawn image.
 */
fun View.applyRoundedOutline(roundArea: CustomViewOutlineProvider.RoundedArea, radius: Int) {
    outlineProvider = CustomViewOutlineProvider(roundArea, radius)
    clipToOutline = true
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun ImageView.loadImage(url: String,
                        radius: Int = 0,
                        roundedArea: CustomViewOutlineProvider.RoundedArea = CustomViewOutlineProvider.RoundedArea.DEFAULT,
                        placeholder: Int = 0,
                        centerCrop: Boolean = true,
) {
    val imageLoader = Coil.imageLoader(context)
    val builder = ImageRequest.Builder(context)
        .data(url)
        .target(this)

    // A placeholder of 0 means none, since 0 is never a valid resource id.
    if (placeholder != 0) {
        builder.placeholder(placeholder)
    }

    // A nonzero radius rounds all four bitmap corners by the same amount as the outline, and
    // centerCrop is ignored in this branch.
    if (radius != 0) {
        applyRoundedOutline(roundedArea, radius)

        builder.transformations(RoundedCornersTransformation(
                radius.toFloat(),
                radius.toFloat(),
                radius.toFloat(),
                radius.toFloat()))
    } else {
        // When centerCrop is false the image gets a circular crop instead of a centered one.
        val  cropTransformation = if (centerCrop) CropTransformation(CropTransformation.CropType.CENTER) else CircleCropTransformation()

        builder.transformations(cropTransformation)
    }

    // The request is asynchronous, and Coil puts the result into this ImageView through target.
    imageLoader.enqueue(builder.build())
}

fun Context.loadImageAsBitmap(
    url: String?,
    onLoadStarted: (placeholder: Drawable?) -> Unit,
    onBitmapLoaded: (bitmap: Bitmap) -> Unit,
    onImageFailed: (error: Drawable?) -> Unit
) {
    val request = ImageRequest.Builder(this)
        .data(url)
        .target(object : Target {
            override fun onStart(placeholder: Drawable?) = onLoadStarted(placeholder)

            override fun onError(error: Drawable?) = onImageFailed(error)

            override fun onSuccess(result: Drawable) {
                val bitmap = (result as BitmapDrawable).bitmap
                var originalWidth = bitmap.width
                var originalHeight = bitmap.height
                val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                // Scale down to fit the screen, keeping the aspect ratio
                if (originalWidth >= originalHeight && originalWidth > screenWidth) {
                    // Landscape or square image wider than the screen: 3000x2000 on a 1080-wide
                    // screen gives a height of 2000/(3000/1080) = 720, so the result is 1080x720.
                    originalHeight = (originalHeight / (originalWidth / screenWidth.toFloat())).toInt()
                    originalWidth = screenWidth
                } else if (originalHeight > originalWidth && originalHeight > screenHeight) {
                    // Portrait image taller than the screen: 1000x4000 on a 2340-high screen gives
                    // a width of 1000/(4000/2340) = 585, so the result is 585x2340.
                    originalWidth = (originalWidth / (originalHeight / screenHeight.toFloat())).toInt()
                    originalHeight = screenHeight
                }
                // An image that already fits keeps its original size but is still passed through
                // createScaledBitmap with filtering.
                onBitmapLoaded(
                    Bitmap.createScaledBitmap(bitmap,
                        originalWidth, originalHeight, true))
            }
        })
        .build()
    Coil.imageLoader(this).enqueue(request)
}


fun ImageView.loadImageWithPlaceholder(
    url: String,
    @DrawableRes placeholder: Int,
    onBitmapLoaded: (bitmap: Bitmap) -> Unit,
    onImageFailed: (error: Drawable?) -> Unit
) {
    context.loadImageAsBitmap(
        url,
        { _ -> if (placeholder != 0) setImageResource(placeholder) },
        onBitmapLoaded,
        onImageFailed
    )
}

fun ImageView.loadImageWithBitmapPlaceholder(
    url: String,
    placeholder: Bitmap?,
    onBitmapLoaded: (bitmap: Bitmap) -> Unit,
    onImageFailed: (error: Drawable?) -> Unit
) {
    context.loadImageAsBitmap(
        url,
        { _ -> if (placeholder != null) setImageBitmap(placeholder) },
        onBitmapLoaded,
        onImageFailed
    )
}

fun EditText.setImeActionListener(actionId: Int, action: () -> Unit) {
    // The raw input type is set to the plain text class before the listener for actionId is
    // attached.
    this.setRawInputType(InputType.TYPE_CLASS_TEXT)
    this.setOnEditorActionListener(ImeActionListener(actionId, action))
}

fun View.setSingleClickListener(onClick: ((View) -> Unit)) {
    // Replaces any click listener set earlier on this view.
    setOnClickListener(object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            onClick.invoke(view)
        }
    })
}

/**
 * Sets view [View.VISIBLE] if [visible] or [View.GONE] if not
 */
fun View?.setVisible(visible: Boolean) {
    // A null receiver does nothing, and GONE removes the view from layout space.
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.toggleKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_FORCED together with the application window token makes this flip between showing and
    // hiding the keyboard.
    imm.toggleSoftInputFromWindow(
            applicationWindowToken, InputMethodManager.SHOW_FORCED, 0
    )
}

/**
 * The transition name may be null.
 */
fun View.getTransitionPair(): Pair<View, String?> = this to this.transitionName
