package app.ble.gatt

@Retention(AnnotationRetention.SOURCE)
annotation class Label(val value: String)
