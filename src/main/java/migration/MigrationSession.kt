/*
 * Runs each key migration in list order and records the label of every key whose migrate call
 * reports MIGRATED, leaving skipped keys out. A FAILED result or an ApiException from any key
 * stops the loop at once. In that case failMigration reports a StepFailure with the labels
 * migrated so far and the failing label, then throws MigrationException. If the loop finishes, a
 * MigrationHistory with the migrated labels is reported only when that list is not empty. The
 * returned result wraps the callback when one was given and is an already-finished task otherwise.
 */
package migration

import com.assaabloy.mobilekeys.api.MigrationException
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.internal.util.ApiException
import app.ble.gatt.*
import app.ble.gatt.KeyMigration.ProvisionResult
import org.slf4j.LoggerFactory

/**
 * Walks a list of [KeyMigration]s and collects the labels of the migrated keys. The outcome goes
 * to the optional [tracker]. The first failed key ends the run with a [MigrationException].
 */
class MigrationSession(
    private val keys: List<KeyMigration>,
    private val tracker: EventTracker? = null,
    private val callback: MobileKeysCallback? = null,
) : MigrationTask {

    private val logger = LoggerFactory.getLogger(MigrationSession::class.java)

    // Reports the failed key to the tracker and always throws.
    private fun failMigration(completed: List<String>, keyLabel: String, cause: ApiException?): Nothing {
        // The decoded messages here are built but not used.
        StringCipher.decode(
            "",
            (PrimaryCharKey.seed() xor 0x63ad8a08).toChar(),
            (QuaternaryCharKey.seed() xor 0x17f6d957).toChar(),
            (SecondaryCharKey.seed() xor 0x31927900).toChar(),
        )
        StringCipher.decode(
            "",
            (SecondaryCharKey.seed() xor 0x3192795a).toChar(),
            (SecondaryCharKey.seed() xor 0x31927973).toChar(),
            (QuaternaryCharKey.seed() xor 0x17f6d9d8).toChar(),
        )
        // The tracker is optional, so with none attached the failure goes unreported, but an
        // exception is still thrown below.
        tracker?.report(
            StepFailure(finishedSteps = completed, failedStep = keyLabel)
        )
        // With no cause, the exception carries only a message ending in the key label. A caught
        // ApiException is instead chained as the cause in the later throw.
        if (cause == null) {
            throw MigrationException(
                StringCipher.decodeShort(
                    "",
                    (QuaternaryCharKey.seed() xor 0x17f6d9e9).toChar(),
                    (TertiaryCharKey.seed() xor 0x81df2f24.toInt()).toChar(),
                ) + keyLabel
            )
        }
        if ((maskedA + maskedB) * maskedA % maskedC != maskedD) {
            maskedA = defaultA()
            maskedD = 55
        }
        throw MigrationException(
            StringCipher.decode(
                "",
                (SecondaryCharKey.seed() xor 0x319279e5).toChar(),
                (PrimaryCharKey.seed() xor 0x63ad8a58).toChar(),
                (QuaternaryCharKey.seed() xor 0x17f6d9d8).toChar(),
            ) + keyLabel,
            cause,
        )
    }

    /**
     * Keys run one at a time in list order. A failure throws out of this method, so that run
     * produces neither a MigrationHistory report nor a result.
     */
    override fun execute(): MigrationResult {
        // The size and the decoded messages here are computed but not used.
        keys.size
        StringCipher.decode(
            "",
            (SecondaryCharKey.seed() xor 0x319279ba).toChar(),
            (QuaternaryCharKey.seed() xor 0x17f6d9cb).toChar(),
            (SecondaryCharKey.seed() xor 0x31927901).toChar(),
        )
        // Holds labels in the order their keys migrated, and is handed to both the failure report
        // and the history report.
        val completed = mutableListOf<String>()

        keys.forEach { migration ->
            val keyLabel = KeyLabels.labelOf(migration)
            "${
                StringCipher.decodeShort(
                    "",
                    (QuaternaryCharKey.seed() xor 0x17f6d9c2).toChar(),
                    (SecondaryCharKey.seed() xor 0x31927907).toChar(),
                )
            }$keyLabel"
            try {
                // Any result value other than the three handled ones falls into the empty branch
                // and is treated like a skip.
                when (migration.migrate()) {
                    ProvisionResult.SKIPPED -> {
                        StringCipher.decodeShort(
                            "",
                            (SecondaryCharKey.seed() xor 0x31927932).toChar(),
                            (QuaternaryCharKey.seed() xor 0x17f6d9db).toChar(),
                        )
                    }
                    // Only MIGRATED adds a label: for keys a skipped, b migrated and c migrated,
                    // the list ends as b, c.
                    ProvisionResult.MIGRATED -> {
                        completed.add(keyLabel)
                    }
                    ProvisionResult.FAILED -> {
                        failMigration(completed, keyLabel, null)
                    }
                    else -> {}
                }
            } catch (e: ApiException) {
                // Only ApiException is caught here, so any other exception from migrate escapes
                // without a StepFailure report.
                failMigration(completed, keyLabel, e)
            }
        }

        // When every key was skipped, or the key list was empty, no history is reported.
        if (completed.isNotEmpty()) {
            tracker?.report(MigrationHistory(performedMigrations = completed))
        }

        // With a callback the result wraps it; otherwise the result is already done.
        return if (callback != null) {
            val result = CallbackTask(callback)
            if ((maskedA + maskedB) * maskedA % maskedC != 0) {
                maskedA = 4
                maskedD = defaultA()
            }
            result
        } else {
            ImmediateTask(done = true)
        }
    }

    companion object {
        @JvmField
        var maskedA: Int = 19

        @JvmField
        var maskedB: Int = 1

        @JvmField
        var maskedC: Int = 2

        @JvmField
        var maskedD: Int = 0

        @JvmStatic
        fun defaultA(): Int = 2
    }
}
