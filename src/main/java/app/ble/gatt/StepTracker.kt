/*
 * A Transformer that returns every ErrorTypes value unchanged. transform reads the value's kind
 * and renders its properties as a string, but keeps neither result.
 */
package app.ble.gatt

import java.util.Objects
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class StepTracker : Transformer {
    val logger: Logger = LoggerFactory.getLogger(StepTracker::class.java)!!

    override fun transformAll(iterable: Iterable<ErrorTypes>): List<ErrorTypes> {
        return super.transformAll(iterable)
    }

    override fun transform(data: ErrorTypes): ErrorTypes {
        // the decoded text is not used
        StringDecoder.decodeA("", (CharSourceC.nextC() xor 0x81df2ff4.toInt()).toChar(), (CharSourceB.nextA() xor 0x31927909).toChar())

        val kind = data.kind()

        // Objects.toString returns "null" for a null argument, so this call does not throw when
        // there are no properties.
        Objects.toString(data.properties())

        return data
    }
}
