/*
 * Builds a step-failure error event. One parameter holds the list of finished step names and the
 * other holds the name of the step that failed.
 */
package app.ble.gatt

class StepFailure(
    finishedSteps: List<String>,
    failedStep: String
) : ErrorBase(
    kind = ErrorTypes.EventKind.stepFailure,
    params = arrayOf(
        StringDecoder.decodeA("", (CharSourceC.nextC() xor 0x81df2f7d.toInt()).toChar(), (CharSourceB.nextA() xor 0x31927908).toChar()) to finishedSteps,
        StringDecoder.decodeB("", (CharKeyProvider.nextB() xor 0x63ad8a1a).toChar(), (CharKeyProvider.nextB() xor 0x63ad8aff).toChar(), (0x63ad8a35 xor CharKeyProvider.nextB()).toChar()) to failedStep
    )
) {
    companion object {
        @JvmField
        val STEP_KEY: String = StringDecoder.decodeA("", (CharSourceB.nextA() xor 0x31927970).toChar(), (CharSourceD.nextD() xor 0x17f6d9d8).toChar())
    }
}
