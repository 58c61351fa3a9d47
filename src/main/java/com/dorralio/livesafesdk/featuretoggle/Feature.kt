/*
 * Holds one feature's id and name, both empty by default.
 */
package com.dorralio.livesafesdk.featuretoggle

data class Feature(
    val id: String = "",
    val name: String = ""
) {}
