package app.ble.gatt

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class ReaderSessionProperty(receiver: PropertyHolderB) : MutablePropertyReference0(receiver) {

    override fun getName(): String {
        return StringDecoder.decodeWithTwoKeys("",
            (StringSeedDelta.value() xor 0x81df2fe4.toInt()).toChar(),
            (StringSeedDelta.value() xor 0x81df2f2c.toInt()).toChar())
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(PropertyHolderB::class.java)
    }

    override fun getSignature(): String {
        return StringDecoder.decodeWithTwoKeys("",
            (StringSeedGamma.value() xor 0x319279b3).toChar(),
            (StringSeedBeta.value() xor 0x63ad8a36).toChar())
    }

    override fun get(): Any? {
        return PropertyHolderB.getSession(receiver as PropertyHolderB)
    }

    override fun set(value: Any?) {
        PropertyHolderB.setSession(receiver as PropertyHolderB, value as FieldValue)
    }
}
