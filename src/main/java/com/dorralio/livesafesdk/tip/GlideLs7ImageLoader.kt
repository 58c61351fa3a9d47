/*
 * Loads remote images through the base Glide loader, sized as square previews and sent with auth
 * headers. requestOptions takes the base options and forces a fixed square size with center crop.
 * glideUrl wraps each URL with a vendor header and a bearer token taken from the SDK singleton.
 */
package com.dorralio.livesafesdk.tip

import android.widget.ImageView
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorralio.livesafesdk.R
import com.dorralio.livesafesdk.base.ZensaRixSDK
import com.dorralio.livesafesdk.rest.interceptors.AuthorizationInterceptor
import com.dorralio.nxtenterprise.media.GlideRemoteImageLoader
import com.dorralio.nxtenterprise.media.ImageLoaderConfig

/**
 * Expanded glide image loader so that the image is more fit for a preview area, for use in fancy lists n such
 * Passes in authorization headers, big up yourself
 */
class GlideLs7ImageLoader: GlideRemoteImageLoader() {
    override fun requestOptions(config: ImageLoaderConfig, imageView: ImageView): RequestOptions {
        // The dimension resource is turned into whole pixels, and the same value serves as both
        // width and height.
        val dimensionAsPx = imageView.context.resources.getDimensionPixelSize(R.dimen.pic_preview_size)
        // The image is decoded at the square size, then center-cropped so it fills the square
        // without distortion.
        val requestOptions = super.requestOptions(config, imageView)
                .override(dimensionAsPx, dimensionAsPx)
                .centerCrop()
        return requestOptions
    }

    override fun glideUrl(url: String): GlideUrl {
        val headers: Headers = object : Headers {
            // These values are built each time Glide asks for them, so the current SDK auth and
            // user token are read then, not when the URL is made.
            override fun getHeaders(): Map<String, String> {
                return mapOf(
                        "LVSF-Vendor" to AuthorizationInterceptor.toBase64(ZensaRixSDK.getInstance().sdkAuth),
                        "Authorization" to "Bearer ${ZensaRixSDK.getInstance().user.authToken}"
                )
            }
        }
        return GlideUrl(url, headers)
    }
}
