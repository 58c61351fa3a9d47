/*
 * A repeating task that, whenever the shared peripheral map is non-empty, gets a Long timestamp by
 * reflectively invoking a no-argument static method and passes it to the removeExpired callback,
 * which does the actual pruning.
 */
package app.ble.gatt

import java.lang.reflect.InvocationTargetException

class ExpiryQueue<T>(
        val peripherals: MutableMap<String, T>,
        val removeExpired: (now: Long) -> Unit
) : RepeatingTask<Void> {

    /**
     * The argument is ignored, and an empty map skips both the reflective lookup and the callback.
     */
    override fun execute(argument: Void?) {
        if (peripherals.isNotEmpty()) {
            // The timestamp handed to removeExpired comes from a static method looked up by name
            val method = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (KeySeed17F6.seed() xor 0x17f6d95e).toChar(),
                    (KeySeed81DF.seed() xor 0x81df2f34.toInt()).toChar(),
                    (KeySeed63AD.seed() xor 0x63ad8a35).toChar()))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                            (KeySeed63AD.seed() xor 0x63ad8a81).toChar(),
                            (KeySeed3192.seed() xor 0x31927905).toChar()))
            val now = try {
                method.invoke(null)
            } catch (e: InvocationTargetException) {
                // Rethrows the invoked method's own exception instead of the reflective wrapper.
                throw e.cause!!
            }
            removeExpired(now as Long)
        }
    }
}
