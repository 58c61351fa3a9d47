package app.ble.gatt

// The HTTP methods the engine's client sends; the name is the request's method.
enum class HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
