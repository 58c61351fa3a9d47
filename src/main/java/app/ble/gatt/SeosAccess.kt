package app.ble.gatt

import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.SeosResource
import com.assaabloy.mobilekeys.api.SeosResourceException
import com.assaabloy.seos.access.apdu.StatusWord

internal fun MobileKeys.createProcessor(
    security: NetworkSecurity,
    listener: SessionListener,
): ApduProcessor = ApduProcessor(this, security, listener)

// Answers every command read from the resource; false when the resource fails.
internal fun MobileKeys.transferResource(
    security: NetworkSecurity,
    seosResource: SeosResource,
    listener: SessionListener,
): Boolean =
    ResourceCloser().use { closer ->
        closer.register(seosResource)
        val processor = closer.register(createProcessor(security, listener))
        try {
            seosResource.open()
            for (command in generateSequence(ResourceCommands(seosResource))) {
                seosResource.write(processor.process(command))
            }

            true
        } catch (e: SeosResourceException) {
            security.onTransferFailed()
            security.processStatus(StatusWord.UNKNOWN)?.let { security.eventRegistry().post(it) }

            false
        }
    }
