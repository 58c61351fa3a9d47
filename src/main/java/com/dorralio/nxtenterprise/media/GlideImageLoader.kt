/*
 * Loads local drawables and content URIs into ImageViews through Glide, and decodes a URI to a
 * Bitmap from a coroutine. The ImageView loads bind Glide to the application context, so requests
 * follow the app's lifecycle rather than the screen's. URI failures reach the caller through
 * onError, while Glide still handles the view itself. The bitmap load suspends and runs Glide's
 * blocking get inside withIoContext.
 */
package com.dorralio.nxtenterprise.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.dorralio.nxtenterprise.utils.withIoContext

open class GlideImageLoader : LsImageLoader {
    override fun loadImageFromDrawable(imageView: ImageView, id: Int) {
        val context = imageView.context
        // The application context means the request is not cancelled when the hosting activity or
        // fragment stops.
        Glide.with(context.applicationContext)
            .load(id)
            .apply(
                RequestOptions()
                    .fitCenter()
            )
            .into(imageView)
    }

    override fun loadImageFromUri(
        imageView: ImageView,
        uri: Uri?,
        @DrawableRes fallbackRes: Int,
        onError: (Throwable) -> Unit
    ) {
        val context = imageView.context
        Glide.with(context.applicationContext)
            .load(uri)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // GlideException can be null, so a generic Exception stands in and onError
                    // always receives a Throwable.
                    onError(e ?: Exception("Image loading failed"))
                    // Returning false lets Glide carry on with its own failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean = false
            })
            .apply(
                RequestOptions()
                    .fallback(fallbackRes)
            )
            .into(imageView)
    }

    suspend fun loadBitmapFromUri(context: Context, uri: Uri): Bitmap {
        return withIoContext {
            val target = Glide.with(context)
                .asBitmap()
                .load(uri)
                .submit()
            // get() blocks until the bitmap is decoded and throws if loading fails; that exception
            // reaches the caller.
            target.get()
        }
    }
}
