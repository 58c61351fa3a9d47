package com.brilatix.core.data.repository

/**
 * State of a [Resource]: its callers branch on these three values.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
