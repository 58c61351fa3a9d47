/*
 * Turns a JSON setup message into its matching SetupCommand subclass. It reads the JSON once to
 * get the type field and map that enum value to a DTO class through a fixed table. It then reads
 * the same text again with Gson into that class. Malformed JSON, a missing or unknown type, or a
 * type with no mapped class all end in a runtime exception rather than a null result.
 */
package app.ble.gatt;

import com.assaabloy.mobilekeys.endpointApi.dto.AkeCommand;
import com.assaabloy.mobilekeys.endpointApi.dto.Personalize;
import com.assaabloy.mobilekeys.endpointApi.dto.PollForMoreData;
import com.assaabloy.mobilekeys.endpointApi.dto.RunCdmSession;
import com.assaabloy.mobilekeys.endpointApi.dto.SetupCommand;
import com.assaabloy.mobilekeys.endpointApi.dto.SetupCommandType;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

public class SetupCommandParser {
    /**
     * The JSON member name is decoded once when the class loads.
     */
    private static final String TYPE_KEY = StringDecoder.decode("",
            (char) (CharKeySecondary.secondaryKey() ^ 0x319279cf),
            (char) (CharKeyQuaternary.quaternaryKey() ^ 0x81df2f26));
    /**
     * Filled only in the static block below and only read afterwards, so lookups need no locking.
     */
    private static final Map<SetupCommandType, Class<? extends SetupCommand>> COMMAND_CLASSES = new HashMap<>();

    static {
        COMMAND_CLASSES.put(SetupCommandType.PERSONALIZE, Personalize.class);
        COMMAND_CLASSES.put(SetupCommandType.CDM, RunCdmSession.class);
        COMMAND_CLASSES.put(SetupCommandType.POLL, PollForMoreData.class);
        COMMAND_CLASSES.put(SetupCommandType.AKE, AkeCommand.class);
    }

    /**
     * Example: a message whose type field holds "POLL" maps to PollForMoreData.class, and Gson
     * then fills a PollForMoreData from the whole message.
     */
    public static SetupCommand parse(String data) {
        SetupCommandType type = parseCommandType(data);

        Class<? extends SetupCommand> commandClass = COMMAND_CLASSES.get(type);

        // Reached only for enum constants that exist but have no entry in COMMAND_CLASSES; unknown
        // names already failed in valueOf.
        if (commandClass == null) {
            throw new IllegalArgumentException(StringDecoder.decode("",
                    (char) (CharKeyPrimary.primaryKey() ^ 0x17f6d983),
                    (char) (CharKeyPrimary.primaryKey() ^ 0x17f6d9d8)) + type);
        }

        // A new Gson is made per call; the type field stays in the text Gson reads.
        return new Gson().fromJson(data, commandClass);
    }

    /**
     * Fails with an exception if the root is not a JSON object, if the member is absent (get
     * returns null, so getAsString throws), or if the value names no SetupCommandType constant.
     */
    private static SetupCommandType parseCommandType(String data) {
        JsonElement rootEl = new JsonParser().parse(data);
        String type = rootEl.getAsJsonObject().get(StringDecoder.decodeExtended("",
                (char) (CharKeyTertiary.tertiaryKey() ^ 0x63ad8a20),
                (char) (CharKeySecondary.secondaryKey() ^ 0x3192792b),
                (char) (CharKeyTertiary.tertiaryKey() ^ 0x63ad8a30))).getAsString();
        return SetupCommandType.valueOf(type);
    }

    private SetupCommandParser() {
    }
}
