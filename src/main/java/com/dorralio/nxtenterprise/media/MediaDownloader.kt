package com.dorralio.nxtenterprise.media

import android.net.Uri
import com.dorralio.nxtenterprise.CoreResponse

/**
 * Minimal Api for a Media Downloader
 */
interface MediaDownloader {
    /**
     * Each call suspends until it is done and returns a CoreResponse holding a Uri.
     */
    suspend fun downloadImage(media: ChatMedia): CoreResponse<Uri>
    suspend fun downloadVideo(media: ChatMedia): CoreResponse<Uri>
}
