package app.ble.gatt

// The hidden-string decoder and its seed holders under their unreadable names. Nothing is decoded
// (the tables are not in the tree): the decoder hands its payload back, every seed reads 0.
object u3c7u3c7u3c7u3c7u3beu3c7u3c7 {
    @JvmStatic fun ЏЏ040FЏ040F040F040F(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun ЏЏЏЏ040F040F040F(payload: String, vararg keys: Char): String = payload
}

object u3c3u3c3u3c3u3cdu3c3u3c3u3c3 {
    @JvmStatic fun ѭѭ046Dѭ046Dѭ046D(): Int = 0
}

object u3c3u3c3u3cdu3c3u3c3u3c3u3c3 {
    @JvmStatic fun ѭѭ046D046Dѭѭ046D(): Int = 0
}

object u3c3u3cdu3c3u3c3u3c3u3c3u3c3 {
    @JvmStatic fun ѭѭѭ046Dѭѭ046D(): Int = 0
}

object u3c3u3cdu3cdu3c3u3c3u3c3u3c3 {
    @JvmStatic fun ѭ046Dѭ046D046Dѭ046D(): Int = 0
}
