package app.ble.gatt

// The tracker's account (its access token and the device it runs on) and the event codes it has
// already counted: each code is forwarded as an event once.
class AnalyticsClient(
    val accessToken: String,
    val deviceInfo: String
) {
    private val forwarded = HashSet<Int>()

    @Synchronized
    fun shouldForward(key: Int): Boolean = forwarded.add(key)
}
