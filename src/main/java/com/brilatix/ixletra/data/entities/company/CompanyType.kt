/*
 * Defines three enum constants, each carrying a fixed lowercase typeName string.
 */
package com.brilatix.ixletra.data.entities.company

enum class CompanyType(val typeName: String) {
    PICK_UP("pickup"),
    DELIVERY("delivery"),
    IN_PERSON("in_person")
}
