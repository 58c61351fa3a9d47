/*
 * A fixed set of tab identifiers whose tabName strings travel in intent extras.
 */
package com.brilatix.ixletra.data.entities

enum class Tabs(val tabName: String) {
    PICK_UP_TAB(tabName = "PICKUP"),
    DELIVERY_TAB(tabName = "DELIVERY"),
    IN_PERSON_TAB(tabName = "IN_PERSON")
}
