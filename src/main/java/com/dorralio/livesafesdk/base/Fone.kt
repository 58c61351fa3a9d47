/*
 * Holds a phone number as a country code plus local number and strips both to digits once, at
 * construction. toString joins them behind a plus sign, and isValid checks the length of that
 * string. For example, "+1" with "(555) 123-4567" gives "+15551234567", twelve characters, which
 * passes.
 */
package com.dorralio.livesafesdk.base

class Fone(val isoString:String="+1", val numberString:String) {

    val userInputFormattedPhone:String = "$isoString$numberString" // someone's phone number with an iso and without formatting

    val isoCode:String = stripNonNumbers(isoString)
    private val numbericPhone:String =  stripNonNumbers(numberString)

    private val fullPhone = "$isoCode$numbericPhone"

    override fun toString(): String {
        return "+$fullPhone"
    }

    private fun stripNonNumbers(textToStripNonNumbers: String): String {
        val strippedText = StringBuilder()

        textToStripNonNumbers.toCharArray().filter {
            Character.isDigit(it)
        }.forEach {
            strippedText.append(it)
        }

        return strippedText.toString()
    }

    fun isValid(): Boolean {
        val fone = this.toString()

        // The length counts the leading plus, so five to thirteen digits are accepted.
        if (!fone.startsWith("+") || fone.length < 6 || fone.length > 14) return false

        // everything after the leading "+" must consist of digits only
        val afterPlus = fone.substringAfter("+")

        val justDigits = String(afterPlus.toCharArray().filter { it.isDigit() }.toCharArray())

        return afterPlus == justDigits
    }

}
