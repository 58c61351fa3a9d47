package com.brilatix.miniappsdk.data.api.entities

/**
 * The HTTP method a mini-app command asks the proxy to use. VerbAdapter writes it as its value.
 */
enum class Verb(val value: String) {
    GET("GET"),
    POST("POST"),
    PUT("PUT"),
    PATCH("PATCH"),
    DELETE("DELETE"),
}
