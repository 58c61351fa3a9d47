package com.zensarix.utils

/**
 *Class exists to clean up the displayed message text. Removing the indicated strings and separating the RFILite objects.
 * Construct this by passing in the message.
 */
class RfiLiteHelper constructor(val message: String){

	data class RfiLite(val typeId: Long)

	val lites = ArrayList<RfiLite>()
	val displayText: String

	init {
		try{
			val segments = message.split("[[")
			// The lengths differ only when "[[" occurs in the message.
			if (message.length != segments[0].length) {
				//a RFILite object may be present
				val textSegment = segments[1].split(",")
				for (text in textSegment) {
					val id = text.replace("]]", "").replace(" ","")
					try{
						// A part that does not parse as a Long is skipped, and the other ids are
						// kept.
						lites += RfiLite(id.toLong())
					} catch (ignored: Exception)
					{}
				}
			}
		} catch (ignored: Exception) {}
		// Markers are stripped only if at least one id parsed; otherwise the message is kept as
		// is.
		displayText = if (lites.isNotEmpty()) stripMarkers(message) else message
	}

	companion object {
		// Removes every "[[ ... ]]" block; an unclosed block is removed up to the end of the text.
		@JvmStatic
		fun stripMarkers(text: String): String {
			val start = text.indexOf("[[")
			if (start == -1) return text
			var end = text.indexOf("]]", start)
			end = if (end != -1 && text.length > end) end + 2 else text.length
			// Each call removes the first block, so text with n blocks takes n+1 calls.
			return stripMarkers(text.removeRange(start, end))
		}
	}
}
