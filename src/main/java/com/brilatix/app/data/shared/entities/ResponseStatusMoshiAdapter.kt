/*
 * Maps a JSON status string to ResponseStatus: only OK's exact status text gives OK, and anything
 * else gives NOT_OK.
 */
package com.brilatix.app.data.shared.entities

import com.squareup.moshi.FromJson

class ResponseStatusMoshiAdapter {

    @FromJson
    fun fromJson(status: String): ResponseStatus {
        return when (status) {
            ResponseStatus.OK.status -> ResponseStatus.OK
            else -> ResponseStatus.NOT_OK
        }
    }
}
