/*
 * Holds a status and an identifier that Gson fills from JSON by the serialized names, compares two
 * instances by both fields, and renders them as text. toString gets its fixed text pieces from
 * decode. decode rebuilds a string under a lock on XorKeyState and rewrites that object's counters
 * on each call, so the whole loop must run inside that lock.
 */
package com.selbevia.origo.network.model

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import com.cipher.state.XorKeyState
import com.google.gson.annotations.SerializedName

class StatusModel {
    @SerializedName("status") private var status: String? = null
    @SerializedName("identifier") private var identifier: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusModel) return false
        // Two models are equal when identifier and then status match; Kotlin == lets either field
        // be null on both sides.
        val that = other as StatusModel?
        return if (if (identifier != that!!.identifier) false else status == that.status) true else false
    }

    override fun hashCode(): Int {
        var result = identifier!!.hashCode()
        result = 31 * result + status!!.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val prefix = arrayOfNulls<Any>(1)
        // Color.green(0) is 0, so the prefix is decoded with key 0; decode hands its text back
        // through the one-element array.
        decode("", Color.green(0), prefix)
        val withIdentifier = builder.append((prefix[0] as String).intern()).append(identifier)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // convertQuartSecToDecDegrees(0) gives 0.0, so separatorKey is 0 here; a positive value
        // would select 1 and a negative one -1.
        val separatorKey = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
        val separator = arrayOfNulls<Any>(1)
        decode("", separatorKey, separator)
        // The text is prefix, identifier, separator, status and a closing parenthesis; a null
        // field is appended as "null".
        return withIdentifier.append((separator[0] as String).intern()).append(status).append(')').toString()
    }

    companion object {
        // Decodes an encoded string; the first four characters seed the XOR mask for the rest.
        @JvmStatic
        fun decode(encoded: String, key: Int, result: Array<Any?>) {
            val chars = encoded.toCharArray()
            val decodedString = synchronized(XorKeyState.lock) {
                // The loop works in place on the array that XorKeyState.expand returns for the
                // input, key and fixed multiplier.
                val decoded = XorKeyState.expand(8455718845509745132L, chars, key)
                XorKeyState.index = 4
                while (true) {
                    var position = XorKeyState.index
                    if (position >= decoded.size) {
                        break
                    }
                    // Each char from index 4 on is XORed with the mask char at index % 4 and with
                    // (index - 4) times the multiplier, kept to a char's low 16 bits; index 6, for
                    // example, uses mask char 2 and keyIndex 2.
                    position -= 4
                    XorKeyState.keyIndex = position
                    val at = XorKeyState.index
                    decoded[at] = ((decoded[at].code xor decoded[at % 4].code).toLong() xor
                            (XorKeyState.keyIndex * 8455718845509745132L)).toInt().toChar()
                    XorKeyState.index++
                }
                // The four mask chars are dropped, so n working chars give a string of n - 4, and
                // an array shorter than four throws here.
                String(decoded, 4, decoded.size - 4)
            }
            result[0] = decodedString
        }
    }
}
