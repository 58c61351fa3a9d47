/*
 * Parses a valid API response into an event filter, saves it to the reporter and then persists the
 * reporter's current event set to its preferences; invalid responses are ignored.
 */
package app.ble.gatt

import com.assaabloy.mobilekeys.api.internal.statistics.ValidEventFilter
import com.google.gson.Gson

class EventFilterSaver (private val store :EventReporter)
    : (ApiResponse) -> Unit
{
    override operator fun invoke (message :ApiResponse) {
        if (message.isValid()) {
            val filter :ValidEventFilter =Gson().fromJson(message.json(), ValidEventFilter::class.java)
            store.save(filter)
            // apply() writes asynchronously and stores whatever store.state.events holds once save
            // has returned.
            store.prefs.edit()
                .putStringSet(StringCipher.decodeThreeKeys("",
                    (QuaternaryKeySeed.seed() xor 0x63ad8a00).toChar(),
                    (PrimaryKeySeed.seed() xor 0x17f6d9f1).toChar(),
                    (0x31927904 xor SecondaryKeySeed.seed()).toChar()), store.state.events)
                .apply()
        }
    }
}
