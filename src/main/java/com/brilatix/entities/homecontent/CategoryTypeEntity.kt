/*
 * Lists the category kinds, each carrying a typeName string identical to its constant name.
 */
package com.brilatix.entities.homecontent

enum class CategoryTypeEntity(val typeName: String) {
    Amenities("Amenities"),
    AudienceContent("AudienceContent"),
    Events("Events"),
    Perks("Perks"),
    Neighborhoods("Neighborhoods"),
    SecondaryContent("SecondaryContent"),
    Categories("Categories"),
}
