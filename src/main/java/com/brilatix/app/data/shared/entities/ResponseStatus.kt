package com.brilatix.app.data.shared.entities

import com.brilatix.entities.shared.ResponseStatusEntity

/**
 * Wire form of a plain status reply; ResponseStatusMoshiAdapter reads anything but OK's string as
 * NOT_OK.
 */
enum class ResponseStatus(val status: String) {
    OK("ok"),
    NOT_OK("not_ok");

    fun toDomainEntity(): ResponseStatusEntity = when (this) {
        OK -> ResponseStatusEntity.OK
        NOT_OK -> ResponseStatusEntity.NOT_OK
    }
}
