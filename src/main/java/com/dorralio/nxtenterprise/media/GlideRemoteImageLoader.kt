/*
 * Loads a remote URL into an ImageView with Glide and reports progress through ImageLoaderConfig.
 * While the request is built, requestOptions calls config.onLoading; the listener later calls
 * onSuccess or onFailure. The URL goes through the overridable glideUrl hook, which is where
 * subclasses can attach request headers. Retry loading is delegated to the LsRemoteImageLoader
 * default.
 */
package com.dorralio.nxtenterprise.media

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.dorralio.nxtenterprise.LsBackoffPolicy
import android.graphics.drawable.Drawable
import timber.log.Timber

open class GlideRemoteImageLoader : GlideImageLoader(), LsRemoteImageLoader {
    override fun loadImageFromUrl(
        imageView: ImageView,
        url: String,
        config: ImageLoaderConfig,
        authToken: String?
    ) {
        val context = imageView.context

        val glideUrl = glideUrl(url)

        Glide.with(context.applicationContext)
            .load(glideUrl)
            .dontAnimate()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // onFailure runs before logging; returning false then lets Glide set
                    // config.default as the error drawable.
                    config.onFailure(imageView)
                    e?.printStackTrace()
                    if (e != null) {
                        Timber.e(e)
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false still lets Glide put the resource into the view after the
                    // callback.
                    config.onSuccess(imageView)
                    return false
                }

            })
            .apply(requestOptions(config = config, imageView = imageView))
            .into(imageView)
    }

    override fun loadImageFromUrlWithRetry(
        imageView: ImageView,
        url: String,
        authToken: String,
        config: ImageLoaderConfig,
        backoff: LsBackoffPolicy
    ) {
        // The qualified super call runs the default that LsRemoteImageLoader provides.
        super<LsRemoteImageLoader>.loadImageFromUrlWithRetry(imageView, url, authToken, config, backoff)
    }

    /**
     * Builds the URL with no headers; subclasses override this to add them to every request.
     */
    open fun glideUrl(url: String): GlideUrl {
        return GlideUrl(url)
    }

    open fun requestOptions(config: ImageLoaderConfig, imageView: ImageView): RequestOptions {
        // This side effect fires each time the options are built, once per load, before the
        // request starts.
        config.onLoading(imageView)

        // config.default serves both as the fallback for a null model and as the error image for a
        // failed load.
        return RequestOptions()
            .placeholder(config.placeholder)
            .fallback(config.default)
            .error(config.default)
    }
}
