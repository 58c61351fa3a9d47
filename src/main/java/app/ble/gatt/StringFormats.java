/*
 * Builds display strings from templates and separators that StringDecoder rebuilds from
 * key-derived characters on each call. Each method passes its fields to String.format in a fixed
 * order. The triple and optional-pair forms leave out their last part when that argument is null.
 */
package app.ble.gatt;

/**
 * Builds strings from decoded format templates and separators.
 */
public class StringFormats {
    private final static String PREFIX = StringDecoder.decode("",
            (char) (CharKeyPrimary.primaryKey() ^ 0x17f6d985),
            (char) (CharKeySecondary.secondaryKey() ^ 0x31927904));

    /**
     * Formats one field followed by a decoded suffix.
     */
    public static String formatSingle(String field) {
        return String.format(
            StringDecoder.decode("",
                (char) (CharKeySecondary.secondaryKey() ^ 0x31927985),
                (char) (CharKeyPrimary.primaryKey() ^ 0x17f6d9d8)),
            field,
            StringDecoder.decodeExtended("",
                (char) (CharKeySecondary.secondaryKey() ^ 0x319279ed),
                (char) (CharKeyTertiary.tertiaryKey() ^ 0x63ad8a93),
                (char) (CharKeyTertiary.tertiaryKey() ^ 0x63ad8a34)));
    }

    /**
     * Places a decoded separator between the two fields.
     */
    public static String formatPair(String field1, String field2) {
        return String.format(
            StringDecoder.decode("",
                (char) (CharKeySecondary.secondaryKey() ^ 0x31927966),
                (char) (CharKeyPrimary.primaryKey() ^ 0x17f6d9d8)),
            field1,
            StringDecoder.decodeExtended("",
                (char) (CharKeyTertiary.tertiaryKey() ^ 0x63ad8ae6),
                (char) (CharKeyTertiary.tertiaryKey() ^ 0x63ad8abb),
                (char) (CharKeyPrimary.primaryKey() ^ 0x17f6d9da)),
            field2);
    }

    /**
     * When field3 is null the last format argument is an empty string, so the output ends after
     * field2; otherwise a decoded prefix is added before field3.
     */
    public static String formatTriple(String field1, String field2, String field3) {
        return String.format(
            StringDecoder.decode("",
                (char) (CharKeySecondary.secondaryKey() ^ 0x31927964),
                (char) (CharKeyQuaternary.quaternaryKey() ^ 0x81df2f2c)),
            field1,
            StringDecoder.decode("",
                (char) (CharKeyTertiary.tertiaryKey() ^ 0x63ad8adb),
                (char) (CharKeySecondary.secondaryKey() ^ 0x31927903)),
            field2,
            field3 != null
                ? StringDecoder.decodeExtended("",
                    (char) (CharKeyTertiary.tertiaryKey() ^ 0x63ad8afa),
                    (char) (CharKeyQuaternary.quaternaryKey() ^ 0x81df2fb2),
                    (char) (CharKeyQuaternary.quaternaryKey() ^ 0x81df2f25)) + field3
                : "");
    }

    /**
     * Same shape as formatSingle, but with different decoded template and suffix.
     */
    public static String formatSingleWrapped(String field1) {
        return String.format(
            StringDecoder.decode("",
                (char) (CharKeySecondary.secondaryKey() ^ 0x31927909),
                (char) (CharKeyQuaternary.quaternaryKey() ^ 0x81df2f22)),
            field1,
            StringDecoder.decodeExtended("",
                (char) (CharKeySecondary.secondaryKey() ^ 0x3192790a),
                (char) (CharKeyTertiary.tertiaryKey() ^ 0x63ad8a4e),
                (char) (CharKeyQuaternary.quaternaryKey() ^ 0x81df2f24)));
    }

    /**
     * Template and separator are decoded on each call, with none cached.
     */
    public static String formatPairWrapped(String field1, String field2) {
        return String.format(
            StringDecoder.decode("",
                (char) (CharKeyQuaternary.quaternaryKey() ^ 0x81df2f29),
                (char) (CharKeySecondary.secondaryKey() ^ 0x31927909)),
            field1,
            StringDecoder.decode("",
                (char) (CharKeyPrimary.primaryKey() ^ 0x17f6d954),
                (char) (CharKeyQuaternary.quaternaryKey() ^ 0x81df2f26)),
            field2);
    }

    /**
     * Formats two fields around a decoded separator inside a decoded template.
     */
    public static String formatPairBracketed(String field1, String field2) {
        return String.format(
            StringDecoder.decode("",
                (char) (CharKeyQuaternary.quaternaryKey() ^ 0x81df2fa0),
                (char) (CharKeySecondary.secondaryKey() ^ 0x31927900)),
            field1,
            StringDecoder.decode("",
                (char) (CharKeyQuaternary.quaternaryKey() ^ 0x81df2f15),
                (char) (CharKeyTertiary.tertiaryKey() ^ 0x63ad8a31)),
            field2);
    }

    /**
     * When field2 is null only field1 and the separator are formatted; otherwise field2 follows a
     * decoded prefix.
     */
    public static String formatPairOptional(String field1, String field2) {
        return String.format(
            StringDecoder.decodeExtended("",
                (char) (CharKeySecondary.secondaryKey() ^ 0x3192794a),
                (char) (CharKeyTertiary.tertiaryKey() ^ 0x63ad8a94),
                (char) (CharKeyQuaternary.quaternaryKey() ^ 0x81df2f20)),
            field1,
            StringDecoder.decode("",
                (char) (CharKeyPrimary.primaryKey() ^ 0x17f6d9ff),
                (char) (CharKeyQuaternary.quaternaryKey() ^ 0x81df2f23)),
            field2 != null
                ? StringDecoder.decodeExtended("",
                    (char) (CharKeySecondary.secondaryKey() ^ 0x31927966),
                    (char) (CharKeyTertiary.tertiaryKey() ^ 0x63ad8ae5),
                    (char) (CharKeyQuaternary.quaternaryKey() ^ 0x81df2f22)) + field2
                : "");
    }

    /**
     * The private constructor prevents instances; all methods are static.
     */
    private StringFormats() {
    }
}
