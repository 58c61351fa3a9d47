// Stand-in for the HID Origo SDK's progress event (com.selbevia.origo.api, not served by any
// registry): the step it carries (field `a`, as the SDK's minified class names it) and its code.
package com.selbevia.origo.api

class OrigoProgressEvent(@JvmField val a: Step) {
    class Step(private val code: Int) {
        fun progressType(): Int = code
    }
}
