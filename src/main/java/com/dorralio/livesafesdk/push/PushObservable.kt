/*
 * Lazily creates one shared PushObservable and hands it out, keeping it in a volatile companion
 * field.
 */
package com.dorralio.livesafesdk.push

internal class PushObservable {
    companion object {
        @Volatile
        private var INSTANCE: PushObservable? = null

        fun getInstance(): PushObservable {
            return if (INSTANCE == null) {
                INSTANCE = PushObservable()
                INSTANCE!!
            } else {
                INSTANCE!!
            }
        }
    }
}
