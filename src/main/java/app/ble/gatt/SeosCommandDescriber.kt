/*
 * Turns Seos smart-card APDU commands and responses into one-line text descriptions. The public
 * entry points accept raw bytes or parsed ApduCommand/ApduResult objects. Each layer wraps the
 * next in a catch, so a failure while parsing or formatting yields a fallback string with the
 * exception text instead of an exception. describeCommand builds reference commands with
 * SeosApduFactory and compares their headers with the incoming command in a fixed order. It
 * returns at the first match, giving a label plus details taken from the command body through TLV
 * or SeosInputStream parsing. A response is described by cutting the status name out of the status
 * word's text, rewriting it, then appending the status hex and the data length.
 */
package app.ble.gatt

import com.assaabloy.mobilekeys.common.tools.HexUtils
import com.assaabloy.seos.access.apdu.ApduCommand
import com.assaabloy.seos.access.apdu.ApduResult
import com.assaabloy.seos.access.apdu.SeosApduFactory
import com.assaabloy.seos.access.apdu.StatusWord
import com.assaabloy.seos.access.domain.Oid
import com.assaabloy.seos.access.domain.SeosInputStream
import com.assaabloy.seos.access.domain.SeosObject
import com.assaabloy.seos.access.domain.SeosTag
import com.assaabloy.seos.access.internal.util.BitOperation
import com.assaabloy.seos.access.util.SeosConstants

import java.io.IOException

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Every function works only on its arguments and the constant fields below; nothing is stored
 * between calls.
 */
object SeosCommandDescriber {
    private val logger: Logger = LoggerFactory.getLogger(SeosCommandDescriber::class.java)

    /**
     * Compared with the first body byte of a get-data command; on a match the description skips
     * the first two body bytes before printing hex.
     */
    private val primaryTag = 0x5C
    /**
     * Second first-byte value checked for get-data bodies; on a match only one byte is skipped
     * before printing hex.
     */
    private val secondaryTag = 0x4D
    /**
     * Passed to each factory call that takes a key id. Only the headers of the resulting reference
     * commands are compared, so this value matters only where the factory puts it into the header.
     */
    private val keyId = 0x01.toByte()
    /**
     * Empty AID list used to build the select-ADF and admin-select references; as with the other
     * constant arguments, only the header of the reference affects matching.
     */
    private val aidList = arrayOf<ByteArray>()

    /**
     * Empty body for the get-data reference. Neither matcher looks at a reference's body, so any
     * value here gives the same matching.
     */
    private val emptyData = byteArrayOf()
    /**
     * Its seosData() also supplies the body for the activate and deactivate references, which the
     * header-only comparison ignores in the same way.
     */
    private val emptyOid = Oid(byteArrayOf())

    /**
     * Entry point for raw bytes. ApduCommand.parse may throw on malformed input. That case, and
     * anything that escapes describeCommandSafe, produces label text, then the exception as
     * rendered by ObjectStrings.describe, then the hex of the raw input, so the caller gets text
     * rather than an exception.
     */
    @JvmStatic
    fun describeCommandBytes(command: ByteArray): String =
        try {
            describeCommandSafe(ApduCommand.parse(command))
        } catch (e: Exception) {
            HexUtils.toHex(command)
            // The fallback is concatenated in this order: a label, the exception description, a
            // label, the input hex and a closing label.
            u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8ab1).toChar(),
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927900).toChar()
            ) + ObjectStrings.describe(e) + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f70.toInt()).toChar(),
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f2d.toInt()).toChar()
            ) + HexUtils.toHex(command) + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                "",
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9d2).toChar(),
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8aa0).toChar(),
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927901).toChar()
            )
        }

    /**
     * Entry point for an already parsed command. Any exception from describeCommand becomes a
     * fallback built like the one in describeCommandBytes, with command.toHexString() as the hex
     * part. Examples are an index error from a short body or from one of the substring(0, 16)
     * cuts.
     */
    @JvmStatic
    fun describeCommandSafe(command: ApduCommand): String =
        try {
            describeCommand(command)
        } catch (e: Exception) {
            command.toHexString()
            u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927984).toChar(),
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927903).toChar()
            ) + ObjectStrings.describe(e) + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927961).toChar(),
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927905).toChar()
            ) + command.toHexString() + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                "",
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x319279f9).toChar(),
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f93.toInt()).toChar(),
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9dd).toChar()
            )
        }

    /**
     * Tests a fixed list of reference commands and returns at the first whose header matches.
     * matchesClassHeader accepts a match on the first three header bytes alone. So when two
     * references share those bytes, the order of the checks decides which label a command gets,
     * and moving a check can change the output for commands that used to match a later one.
     */
    private fun describeCommand(command: ApduCommand): String {
        // Prefix telling whether the command is chained and/or uses secure messaging
        val tagPart = if (command.usesSecureMessaging() && command.isChained) {
            // The combined case is tested first so that a chained command with secure messaging
            // gets the combined prefix rather than either single prefix.
            u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a56).toChar(),
                (0x31927908 xor u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D()).toChar()
            )
        } else if (command.isChained) {
            u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                "",
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8ac2).toChar(),
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x319279b2).toChar(),
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a31).toChar()
            )
        } else if (command.usesSecureMessaging()) {
            u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                "",
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x319279d7).toChar(),
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8ae6).toChar(),
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927903).toChar()
            )
        } else {
            ""
        }

        // Reference for selecting the Seos applet by its AID; a match reports the command body as
        // plain hex after the label.
        val endpointSelect = SeosApduFactory.selectAidCommand(SeosConstants.getSeosAppletAid())
        if (matchesClassHeader(endpointSelect, command)) {
            return tagPart + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9b4).toChar(),
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a35).toChar()
            ) + HexUtils.toHex(command.data)
        }

        // Select-ADF reference built from the constant key id and an empty AID list. For a
        // matching command, the body is rendered by describeObjects as a list of dotted OIDs.
        val applicationSelect = SeosApduFactory.selectAdfCommand(
            keyId, aidList
        )
        if (matchesClassHeader(applicationSelect, command)) {
            return tagPart + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a61).toChar(),
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a33).toChar()
            ) + describeObjects(command.data)
        }

        // The two false flags only shape the reference. The flags of the actual command are read
        // back from its fourth header byte below.
        val listApplications = SeosApduFactory.listAdfCommand(
            false, false
        )
        if (matchesClassHeader(listApplications, command)) {
            // The fourth header byte, held in the variable named p1. The test for bits 0 and 1
            // both set comes first, so it wins over either bit alone. Bit 0 alone or bit 1 alone
            // each pick their own label, and neither bit set leaves P1 empty. Bits are numbered as
            // BitOperation.isBitSet numbers them.
            val p1 = command.header[3]
            var P1: String = ""
            if (BitOperation.isBitSet(p1, 0) && BitOperation.isBitSet(p1, 1)) {
                P1 = u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                    "",
                    (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x3192796a).toChar(),
                    (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9de).toChar()
                )
            } else if (BitOperation.isBitSet(p1, 0)) {
                P1 = u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                    "",
                    (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d99d).toChar(),
                    (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927907).toChar()
                )
            } else if (BitOperation.isBitSet(p1, 1)) {
                P1 = u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                    "",
                    (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d976).toChar(),
                    (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8ac2).toChar(),
                    (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927903).toChar()
                )
            }
            return tagPart + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                "",
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a62).toChar(),
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f33.toInt()).toChar(),
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927905).toChar()
            ) + P1
        }

        // Reference for the global-ADF select that asks for a response. Here tagPart goes through
        // a runtime-built format string together with the fourth header byte instead of being
        // concatenated, so the format's specifiers must line up with those two arguments.
        val activateGlobalAdf = SeosApduFactory.selectGlobalAdfWithResponseCommand(keyId)
        if (matchesClassHeader(activateGlobalAdf, command)) {
            return String.format(
                u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                    "",
                    (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9c9).toChar(),
                    (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a3d).toChar()
                ),
                tagPart,
                command.header[3]
            )
        }

        // Select-global-ADF without the response variant. It is checked after the variant above,
        // so a command whose first three header bytes match both references gets the earlier
        // label.
        val activateGlobal = SeosApduFactory.selectGlobalAdfCommand()
        if (matchesClassHeader(activateGlobal, command)) {
            return tagPart + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                "",
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f12.toInt()).toChar(),
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d96a).toChar(),
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f27.toInt()).toChar()
            )
        }

        // The body is parsed as a TLV template. The TEE tag is tested before the challenge tag, so
        // a body holding both gets the TEE label. A missing or unparsable body leaves type empty,
        // and the rest of the description is still produced.
        val getChallenge = SeosApduFactory.getChallengeCommand(keyId, ByteArray(0))
        if (matchesClassHeader(getChallenge, command)) {
            val template = parseData(command)
            var type = ""
            if (template != null) {
                if (template.hasTag(TlvTemplate.TEE_TAG)) {
                    type = u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                        "",
                        (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x319279e6).toChar(),
                        (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9da).toChar()
                    )
                } else if (template.hasTag(TlvTemplate.CHALLENGE_TAG)) {
                    type = u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                        "",
                        (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927907).toChar(),
                        (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d904).toChar(),
                        (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a33).toChar()
                    )
                }
            }
            // The format receives four arguments in this order: prefix, type label, fourth header
            // byte and body hex.
            return String.format(
                u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                    "",
                    (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f1c.toInt()).toChar(),
                    (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8ab4).toChar(),
                    (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f26.toInt()).toChar()
                ),
                tagPart,
                type,
                command.header[3],
                HexUtils.toHex(command.data)
            )
        }

        // Only the first body byte decides the detail. Example: body 5C 02 AB CD gives the label
        // plus the hex of AB CD (two bytes skipped). Body 4D AB CD also gives AB CD (one byte
        // skipped). Any other first byte, or an empty body, leaves dataObject empty.
        val getPrimaryRecord = SeosApduFactory.getDataCommand(emptyData)
        if (matchesClassHeader(getPrimaryRecord, command)) {
            var dataObject: String? = ""
            if (hasData(command)) {
                val data = command.data
                // A body that is exactly one byte equal to primaryTag makes copyOfRange(2, 1)
                // throw; describeCommandSafe then returns its fallback text.
                if (data[0] == primaryTag.toByte()) {
                    dataObject = u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                        "",
                        (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x319279a3).toChar(),
                        (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d903).toChar(),
                        (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a35).toChar()
                    ) + HexUtils.toHex(data.copyOfRange(2, data.size))
                } else if (data[0] == secondaryTag.toByte()) {
                    dataObject = u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                        "",
                        (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f42.toInt()).toChar(),
                        (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f21.toInt()).toChar()
                    ) + HexUtils.toHex(data.copyOfRange(1, data.size))
                }
            }
            return tagPart + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927984).toChar(),
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f22.toInt()).toChar()
            ) + dataObject
        }

        // Only the first SEOS object in the body is described, as its tag and its value hex. If
        // the body is empty or can't be read as an object, describeObject returns an empty string
        // and only the put-data label is returned.
        val putData = SeosApduFactory.putDataCommand()
        if (matchesClassHeader(putData, command)) {
            var dataObject: String? = ""
            val objectFound = describeObject(command)
            if (objectFound.isNotEmpty()) {
                dataObject = u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                    "",
                    (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927992).toChar(),
                    (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x3192796a).toChar(),
                    (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f26.toInt()).toChar()
                ) + objectFound
            }
            return tagPart + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x319279c5).toChar(),
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f2d.toInt()).toChar()
            ) + dataObject
        }

        // The AMR body is appended as hex, unchanged and without parsing.
        val amr = SeosApduFactory.amrCommand()
        if (matchesClassHeader(amr, command)) {
            return tagPart + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                "",
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9e4).toChar(),
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d90c).toChar(),
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927907).toChar()
            ) + HexUtils.toHex(command.data)
        }

        // The remove-application body is read as SEOS objects, and only the OIDs among them
        // appear, in dotted form and joined by a runtime-built separator.
        val removeApplication = SeosApduFactory.removeApplicationCommand(emptyOid)
        if (matchesClassHeader(removeApplication, command)) {
            val dataObjects: String = describeObjects(command.data)
            return tagPart + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a3f).toChar(),
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f20.toInt()).toChar()
            ) + dataObjects
        }

        // Reference built with BYTES_REMAINING. The expected length le is formatted only when
        // present, so a get-response without le gets the label alone.
        val getResponse = SeosApduFactory.getResponseCommand(StatusWord.BYTES_REMAINING)
        if (matchesClassHeader(getResponse, command)) {
            var dataObject: String? = ""
            if (command.le != null) {
                dataObject = String.format(
                    u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                        "",
                        (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927980).toChar(),
                        (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9db).toChar()
                    ),
                    command.le
                )
            }
            return tagPart + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d909).toChar(),
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a37).toChar()
            ) + dataObject
        }

        // From here on, most checks use matchesClassHeaderAndData, which requires every header
        // byte to agree, including the fourth. The earlier prefix-only checks still run first and
        // can claim these commands if their first three bytes match an earlier reference.
        val activateApplication = SeosApduFactory.activateAdfCommand(emptyOid.seosData(), false)
        if (matchesClassHeaderAndData(activateApplication, command)) {
            val dataObjects: String = describeObjects(command.data)
            return tagPart + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a5c).toChar(),
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a34).toChar()
            ) + dataObjects
        }

        // Activate-global and its one-time variant are separated only by the exact header compare;
        // neither adds any detail from the body.
        val activateGlobalCommand = SeosApduFactory.activateGlobal()
        if (matchesClassHeaderAndData(activateGlobalCommand, command)) {
            return tagPart + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                "",
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9a8).toChar(),
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f4a.toInt()).toChar(),
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f25.toInt()).toChar()
            )
        }

        val activateGlobalOneTime = SeosApduFactory.activateGlobalOneTime()
        if (matchesClassHeaderAndData(activateGlobalOneTime, command)) {
            return tagPart + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2fd0.toInt()).toChar(),
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927908).toChar()
            )
        }

        // The deactivate reference mirrors the activate one above: exact header match, with the
        // body listed as dotted OIDs.
        val deactivateApplication = SeosApduFactory.deactivateAdfCommand(emptyOid.seosData(), false)
        if (matchesClassHeaderAndData(deactivateApplication, command)) {
            val dataObjects: String = describeObjects(command.data)
            return tagPart + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                "",
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a9d).toChar(),
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927938).toChar(),
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f22.toInt()).toChar()
            ) + dataObjects
        }

        // The global deactivate gets only the prefix and a fixed label.
        val deactivateGlobalCommand = SeosApduFactory.deactivateGlobalCommand()
        if (matchesClassHeaderAndData(deactivateGlobalCommand, command)) {
            return tagPart + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a6a).toChar(),
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a34).toChar()
            )
        }

        // Detail is added only when the TLV body has both tag 0xA0 and the TEE tag; otherwise
        // requestData stays empty and the format gets an empty string.
        val akeCommand = SeosApduFactory.akeCommand(keyId)
        if (matchesClassHeader(akeCommand, command)) {
            val template = parseData(command)
            var requestData = ""
            if (template != null && template.hasTag(SeosTag(0xA0))) {
                val tee = TlvTemplate.TEE_TAG
                if (template.hasTag(tee)) {
                    // Each value is shown as the first 16 characters of its hex. With two hex
                    // characters per byte, an 8-byte value is shown whole and a 20-byte value is
                    // cut to its first 8 bytes. A value shorter than 8 bytes makes substring
                    // throw, which is caught by describeCommandSafe.
                    val encryptData = template.valueOf(SeosTag(0xA0))
                    val teeId = template.valueOf(tee)
                    requestData = u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                        "",
                        (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2fbc.toInt()).toChar(),
                        (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9d8).toChar()
                    ) + HexUtils.toHex(encryptData).substring(0, 16) + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                        "",
                        (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8ad8).toChar(),
                        (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927903).toChar()
                    ) + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                        "",
                        (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f00.toInt()).toChar(),
                        (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a78).toChar(),
                        (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a36).toChar()
                    ) + HexUtils.toHex(teeId).substring(0, 16) + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                        "",
                        (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d969).toChar(),
                        (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d903).toChar(),
                        (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f25.toInt()).toChar()
                    )
                }
            }
            // The format is filled with the prefix, the request detail and the fourth header byte,
            // in that order.
            return String.format(
                u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                    "",
                    (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a5a).toChar(),
                    (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a31).toChar()
                ),
                tagPart,
                requestData,
                command.header[3]
            )
        }

        // The TEE tag takes priority over the authentication tag; whichever is found contributes
        // the first 16 hex characters of its value. If neither tag is present, or the body doesn't
        // parse, the detail is left empty.
        val generalAuthenticateAdfEcc = SeosApduFactory.generalAuthenticateEcc(keyId)
        if (matchesClassHeader(generalAuthenticateAdfEcc, command)) {
            val template = parseData(command)
            var requestData = ""
            if (template != null) {
                val tee = TlvTemplate.TEE_TAG
                if (template.hasTag(tee)) {
                    requestData = u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                        "",
                        (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x3192793f).toChar(),
                        (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x319279dd).toChar(),
                        (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927905).toChar()
                    ) + HexUtils.toHex(template.valueOf(tee)).substring(0, 16) + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                        "",
                        (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f9e.toInt()).toChar(),
                        (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f79.toInt()).toChar(),
                        (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a36).toChar()
                    )
                } else if (template.hasTag(TlvTemplate.AUTHENTICATION_TAG)) {
                    requestData = u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                        "",
                        (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f8f.toInt()).toChar(),
                        (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9df).toChar()
                    ) + HexUtils.toHex(template.valueOf(TlvTemplate.AUTHENTICATION_TAG)).substring(0, 16) + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                        "",
                        (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x319279a8).toChar(),
                        (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a03).toChar(),
                        (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9df).toChar()
                    )
                }
            }
            return String.format(
                u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                    "",
                    (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8ad8).toChar(),
                    (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d94d).toChar(),
                    (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9d9).toChar()
                ),
                tagPart,
                requestData,
                command.header[3]
            )
        }

        // Terminal-mode reference, checked after the plain ECC general authenticate. If both
        // references share their first three header bytes, the earlier check takes the command.
        val generalAuthenticateAdfEccTerminalMode =
            SeosApduFactory.generalAuthenticateEccTerminalMode(keyId)
        if (matchesClassHeader(generalAuthenticateAdfEccTerminalMode, command)) {
            val template = parseData(command)
            var requestData = ""
            if (template != null) {
                val encryptedTerminalAuthentication = HexUtils.toHex(command.data)
                // The whole body hex is compared with a fixed runtime-built string before any tag
                // lookup, and equality gives a fixed label. The comparison is exact text equality,
                // so it depends on the letter case HexUtils.toHex uses. It runs only when the body
                // parsed as a TLV template at all.
                if (u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                        "",
                        (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x319279f0).toChar(),
                        (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a32).toChar()
                    ) == encryptedTerminalAuthentication
                ) {
                    requestData = u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                        "",
                        (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a53).toChar(),
                        (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a3d).toChar()
                    )
                } else {
                    val tee = TlvTemplate.TEE_TAG
                    if (template.hasTag(tee)) {
                        // Same priority as in the non-terminal branch: the TEE value first, then
                        // the authentication value, each cut to 16 hex characters.
                        requestData = u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                            "",
                            (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a07).toChar(),
                            (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a7c).toChar(),
                            (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9df).toChar()
                        ) + HexUtils.toHex(template.valueOf(tee)).substring(0, 16) + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                            "",
                            (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8ae7).toChar(),
                            (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a31).toChar(),
                            (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9df).toChar()
                        )
                    } else if (template.hasTag(TlvTemplate.AUTHENTICATION_TAG)) {
                        requestData = u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                            "",
                            (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927993).toChar(),
                            (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927905).toChar()
                        ) + HexUtils.toHex(template.valueOf(TlvTemplate.AUTHENTICATION_TAG)).substring(
                            0,
                            16
                        ) + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                            "",
                            (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2fd1.toInt()).toChar(),
                            (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a35).toChar()
                        )
                    }
                }
            }
            // The format is filled with the prefix, the request detail and the fourth header byte.
            return String.format(
                u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                    "",
                    (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x3192791e).toChar(),
                    (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a4a).toChar(),
                    (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9d8).toChar()
                ),
                tagPart,
                requestData,
                command.header[3]
            )
        }

        // Admin select of ADFs, built from the empty AID list. Its body is listed as dotted OIDs
        // like the other application-targeting commands.
        val selectApplication = SeosApduFactory.adminSelectAdfCommand(aidList)
        if (matchesClassHeader(selectApplication, command)) {
            val dataObjects: String = describeObjects(command.data)
            return tagPart + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8acd).toChar(),
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9df).toChar()
            ) + dataObjects
        }

        // Clearing the file system adds no detail beyond the prefix and label.
        val clearFileSystem = SeosApduFactory.clearFileSystemCommand()
        if (matchesClassHeader(clearFileSystem, command)) {
            return tagPart + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                "",
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f42.toInt()).toChar(),
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x319279b7).toChar(),
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a30).toChar()
            )
        }

        // Reference built with an empty argument. A matching command has its whole body appended
        // as hex.
        val initializeFileSystem = SeosApduFactory.initializeFileSystemCommand(ByteArray(0))
        if (matchesClassHeader(initializeFileSystem, command)) {
            val commandData = HexUtils.toHex(command.data)
            return tagPart + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                "",
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f0a.toInt()).toChar(),
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f38.toInt()).toChar(),
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927902).toChar()
            ) + commandData
        }

        // A command that matches no reference keeps its prefix and gets a generic label followed
        // by command.toHexString(), so it is still shown in full.
        return tagPart + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
            "",
            (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a4f).toChar(),
            (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f81.toInt()).toChar(),
            (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927901).toChar()
        ) + command.toHexString()
    }

    /**
     * Entry point for raw response bytes. An exception from constructing ApduResult, or one that
     * escapes describeResultSafe, becomes labels around the exception description and the raw hex.
     */
    @JvmStatic
    fun describeResponse(result: ByteArray): String =
        try {
            describeResultSafe(ApduResult(result))
        } catch (e: Exception) {
            HexUtils.toHex(result)
            u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x3192794b).toChar(),
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a31).toChar()
            ) + ObjectStrings.describe(e) + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                "",
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927974).toChar(),
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9be).toChar(),
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927904).toChar()
            ) + HexUtils.toHex(result) + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                "",
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d99e).toChar(),
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927970).toChar(),
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927904).toChar()
            )
        }

    /**
     * Unlike the command fallbacks, this one carries no hex; it holds only the exception
     * description between two labels.
     */
    @JvmStatic
    fun describeResultSafe(result: ApduResult): String =
        try {
            describeResult(result)
        } catch (e: Exception) {
            u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d904).toChar(),
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f23.toInt()).toChar()
            ) + ObjectStrings.describe(e) + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                "",
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8ad6).toChar(),
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9ab).toChar(),
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a31).toChar()
            )
        }

    /**
     * Output is the cleaned status name, then the status word hex, then a length part. Only the
     * count of data bytes is ever included, never the bytes themselves.
     */
    private fun describeResult(result: ApduResult): String {
        var dataPart = ""
        // Responses without data get no length part at all.
        if (result.hasData()) {
            dataPart = String.format(
                u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                    "",
                    (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a37).toChar(),
                    (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d91c).toChar(),
                    (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a31).toChar()
                ),
                result.data().size
            )
        }
        // The cut below depends on the exact text that the status word's toString returns. If
        // either marker is missing, indexOf gives -1. If the end marker comes before the start,
        // the indexes are out of order. In both cases substring throws and describeResultSafe
        // returns its fallback. The start index is inclusive, so the first marker stays at the
        // front of the cut text.
        val statusResponse = result.status().toString()
        // Cut the status name out of the status word's text form
        val responseType = statusResponse.substring(
            statusResponse.indexOf(
                u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                    "",
                    (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2fe3.toInt()).toChar(),
                    (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9d9).toChar()
                )
            ),
            statusResponse.indexOf(
                u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                    "",
                    (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8af5).toChar(),
                    (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927905).toChar()
                )
            )
        )
        // The replacements run in sequence on each other's output: two pieces are deleted, then
        // one piece is swapped for another. Reordering them can change the result when the pieces
        // overlap.
        return responseType.replace(
            u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                "",
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x319279a3).toChar(),
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f17.toInt()).toChar(),
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f23.toInt()).toChar()
            ),
            ""
        ).replace(
            u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d980).toChar(),
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a3d).toChar()
            ),
            ""
        ).replace(
            u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a09).toChar(),
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a35).toChar()
            ),
            u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a7e).toChar(),
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9dd).toChar()
            )
        ) + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
            "",
            (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f6d.toInt()).toChar(),
            (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f67.toInt()).toChar(),
            (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f26.toInt()).toChar()
        ) + result.status().toHexString() + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
            "",
            (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8ae6).toChar(),
            (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d95a).toChar(),
            (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927900).toChar()
        ) + dataPart
    }

    /**
     * Describes only the first SEOS object in the body, formatting its numeric tag and its value
     * hex. It returns an empty string when there is no body or the object can't be read.
     */
    private fun describeObject(command: ApduCommand): String {
        val obj = seosObjectOf(command)
        return if (obj != null) String.format(
            u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d994).toChar(),
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9d8).toChar()
            ),
            obj.seosTag().tag(),
            HexUtils.toHex(obj.seosData())
        ) else ""
    }

    /**
     * Reads SEOS objects one after another while the stream still reports available bytes. The
     * sequence is lazy, so every read happens inside joinToString and still within the try. An
     * IOException from any read therefore discards the partial list and returns the fixed error
     * text. Other exceptions, such as one from oidToDotted, pass up to describeCommandSafe. An
     * empty body yields an empty string.
     */
    private fun describeObjects(data: ByteArray): String {
        try {
            val inputStream = SeosInputStream(data)
            val objects = object : Iterator<SeosObject> {
                // hasNext only checks the remaining byte count; next both reads and advances the
                // stream, so the iterator can be consumed once only.
                override fun hasNext(): Boolean = inputStream.available() > 0

                override fun next(): SeosObject = inputStream.readObject()
            }
            // Only OIDs are listed; other objects are skipped
            return objects.asSequence().mapNotNull { obj: SeosObject ->
                if (obj is Oid) {
                    oidToDotted(obj)
                } else {
                    logger
                    u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                        "",
                        (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d91e).toChar(),
                        (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9dd).toChar()
                    )
                    ObjectStrings.describe(obj)
                    null
                }
            }.joinToString(
                u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                    "",
                    (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x3192791b).toChar(),
                    (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9d9).toChar()
                )
            )
        } catch (e: IOException) {
            // Fixed text used when reading the objects fails with an IOException; nothing from the
            // body is included.
            return u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                "",
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d981).toChar(),
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f33.toInt()).toChar(),
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f27.toInt()).toChar()
            )
        }
    }

    /**
     * Null-safe: a null body and an empty body both count as no data.
     */
    private fun hasData(command: ApduCommand): Boolean = command.data?.isNotEmpty() == true

    /**
     * Returns null both for a missing body and for any exception from TlvTemplate.parse. Callers
     * therefore treat an unparsable body like an empty one and add no detail.
     */
    private fun parseData(command: ApduCommand): TlvTemplate? {
        return try {
            if (hasData(command)) TlvTemplate.parse(
                command.data
            ) else null
        } catch (e: Exception) {
            null
        }
    }

    private fun oidToDotted(oid: Oid): String {
        val bcOid = ASN1ObjectIdentifier.getInstance(oid.tlvEncode())
        return bcOid.id
    }

    /**
     * Reads only the first object; any bytes after it are ignored. Returns null when there is no
     * body or on an IOException, while other exception types propagate.
     */
    private fun seosObjectOf(command: ApduCommand): SeosObject? {
        return try {
            if (hasData(command)) SeosInputStream(command.data).readObject() else null
        } catch (e: IOException) {
            null
        }
    }

    // Matches on the full header or, failing that, on CLA, INS and P1
    private fun matchesClassHeader(pattern: ApduCommand, command: ApduCommand): Boolean {
        // The pattern is rebuilt with the incoming command's secure-messaging and chaining
        // settings. Those settings therefore don't cause a mismatch by themselves; ISO 7816
        // carries them in the class byte.
        val adjusted = pattern.copyWithoutData(command.usesSecureMessaging(), command.isChained)
        if (command.header.contentEquals(adjusted.header)) return true

        // Only header bytes 0 to 2 are compared. Example: pattern header 80 A5 04 00 against
        // command header 80 A5 04 01 fails the full compare but passes this one.
        val pClass = adjusted.header.copyOfRange(0, 3)
        val aClass = command.header.copyOfRange(0, 3)
        return pClass.contentEquals(aClass)
    }

    /**
     * Compares the whole adjusted header and nothing else; bodies are not examined. A match
     * therefore needs the fourth header byte to agree as well.
     */
    private fun matchesClassHeaderAndData(pattern: ApduCommand, command: ApduCommand): Boolean {
        val adjusted = pattern.copyWithoutData(command.usesSecureMessaging(), command.isChained)
        return command.header.contentEquals(adjusted.header)
    }
}
