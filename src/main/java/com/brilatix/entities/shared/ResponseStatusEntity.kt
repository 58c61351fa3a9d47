package com.brilatix.entities.shared

/**
 * Domain form of a plain status reply.
 */
enum class ResponseStatusEntity {
    OK,
    NOT_OK
}
