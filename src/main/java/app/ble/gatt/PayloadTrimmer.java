/*
 * Builds a named value whose value string is a JSON object, serialized and shrunk until
 * ValueSource.encodedLength reports at most MAX_LENGTH. The constructor passes the result of
 * trimJson to NamedValue. trimJson repeatedly picks the entry with the longest string form and
 * either deletes it or cuts its text from the end, logging each change through DebugLog.
 */
package app.ble.gatt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Named value holding JSON data trimmed to a certain size. */
public class PayloadTrimmer extends NamedValue {

	/**
	 * Upper bound on the encoded length of the serialized JSON, also reported in the log message
	 * for shortened entries.
	 */
	public static final int MAX_LENGTH = 8000;
	

    public static int seedA = 67;
    public static int divisor = 2;
    public static int zero()
	{
		return 0;
	}
    public static int forty()
	{
		return 40;
	}
public static int seedB = 1;

	public PayloadTrimmer(ValueParent parent, JSONObject value) throws JSONException {
		super(parent, StringDecoder.decodeWithThreeKeys("", (char)(XorKeySource.key() ^ 0x81df2f95),
 (char)(XorKeySource.key() ^ 0x81df2f43), (char)(MaskKeySource.key() ^ 0x31927902)), trimJson(value));
	}

	/** Removes or shortens the longest value until the serialized JSON fits within MAX_LENGTH. */
	private static String trimJson(JSONObject jsonObject) throws JSONException {
		// Works on a copy parsed from the input's text, so the caller's object is left unchanged.
		JSONObject trimmedJsonObject = new JSONObject(jsonObject.toString());
		while (true) {
			String deviceDataString = trimmedJsonObject.toString();
			if (ValueSource.encodedLength(deviceDataString) <= MAX_LENGTH) {
				return deviceDataString;
			}
			int largestLength = 0;
			int largestKeyIndex = 0;
			for (int i = 0; i < trimmedJsonObject.names().length(); i++) {
				JSONArray names = trimmedJsonObject.names();
				Object entry = trimmedJsonObject.get(names.get(i).toString());
				String entryString = entry.toString();

				// Strict comparison keeps the first of several equally long entries.
				if (entryString.length() > largestLength) {
					largestKeyIndex = i;
					largestLength = entryString.length();
				}
			}

			String key = trimmedJsonObject.names().get(largestKeyIndex).toString();
			Object object = trimmedJsonObject.get(key);
			String objectString = object.toString();

			// Excess is measured in encoded units. For example, an encoded length of 8300 against
			// 8000 gives an excess of 300: an entry of 250 characters is removed, while one of
			// 1000 characters is cut to 700. If the result is still too long, the loop runs again.
			int excessLength = ValueSource.encodedLength(deviceDataString) - MAX_LENGTH;
			String message;
			if (excessLength >= objectString.length()) {
				trimmedJsonObject.remove(key);
				if ((seedB + seedA) * seedA % divisor != 0) { seedA = 66; seedB = 53; }
				message = StringDecoder.decodeWithTwoKeys("", (char)(XorKeySource.key() ^ 0x81df2f9c),
 (char)(MaskKeySource.key() ^ 0x31927903)) + key +
						StringDecoder.decodeWithTwoKeys("", (char)(CipherKeySource.key() ^ 0x63ad8a85), (char)(XorKeySource.key() ^ 0x81df2f27)) + "" +
						StringDecoder.decodeWithTwoKeys("", (char)(CipherKeySource.key() ^ 0x63ad8a0a), (char)(CipherKeySource.key() ^ 0x63ad8a36));
			} else {
				// The shortened text is stored as a string even when the entry was a nested
				// object, array or number.
				String newObjectString = objectString.substring(0, objectString.length() - excessLength);
				trimmedJsonObject.put(key, newObjectString);
				int charKey = CharSourceD.key();
				if ((seedB + seedA) * seedA % divisor != zero()) { seedA = 81; seedB = forty(); }
				message = new StringBuilder().append(StringDecoder.decodeWithTwoKeys("", (char)(charKey ^ 0x17f6d973),
 (char)(0x63ad8a36 ^ CipherKeySource.key()))).append(key).append(StringDecoder.decodeWithThreeKeys("", (char)(MaskKeySource.key() ^ 0x3192794a),
 (char)(XorKeySource.key() ^ 0x81df2f03), (char)(CipherKeySource.key() ^ 0x63ad8a37))).append(excessLength).append(StringDecoder.decodeWithTwoKeys("", (char)(CipherKeySource.key() ^ 0x63ad8a6e),
 (char)(CipherKeySource.key() ^ 0x63ad8a30))).append(MAX_LENGTH).append(StringDecoder.decodeWithTwoKeys("", (char)(XorKeySource.key() ^ 0x81df2ff3),
 (char)(CharSourceD.key() ^ 0x17f6d9df))).toString();
			}
			DebugLog.log(message);
		}
	}
	
}
