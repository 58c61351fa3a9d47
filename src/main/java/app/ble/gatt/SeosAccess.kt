/*
 * Extensions on MobileKeys that build a reader session and run it over a Seos resource.
 * transferResource opens the resource and writes back the processor's answer to each command. The
 * closer then closes the processor and the resource. On a resource exception it logs a warning,
 * posts any event derived from an unknown status word and returns false.
 */
package app.ble.gatt

import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.SeosResource
import com.assaabloy.mobilekeys.api.SeosResourceException
import com.assaabloy.seos.access.apdu.StatusWord

internal fun MobileKeys.createProcessor(
    security: ApduSession,
    listener: SessionListener,
): SeosReaderSession = SeosReaderSession(this, security, listener)

// Answers every command read from the resource; false when the resource fails.
internal fun MobileKeys.transferResource(
    security: ApduSession,
    seosResource: SeosResource,
    listener: SessionListener,
): Boolean =
    ResourceCloser().use { closer ->
        closer.register(seosResource)
        val processor = closer.register(createProcessor(security, listener))
        try {
            seosResource.open()
            // ResourceCommands is called for each next command, and the loop ends when it returns
            // null.
            for (command in generateSequence(ResourceCommands(seosResource))) {
                seosResource.write(processor.process(command))
            }

            true
        } catch (e: SeosResourceException) {
            security.logger.warn(security.alias, e)
            security.processStatus(StatusWord.UNKNOWN)?.let { security.getConfig().post(it) }

            false
        }
    }
