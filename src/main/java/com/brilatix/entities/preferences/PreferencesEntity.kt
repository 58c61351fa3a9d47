package com.brilatix.entities.preferences

/**
 * One switch on the community preferences screen. id tells the presenter which profile flag the
 * switch toggles; isActive is that flag's current value, null when the profile is unknown.
 */
data class PreferencesEntity(
    val id: Long,
    val groupId: Long,
    val isActive: Boolean?,
    val title: String?,
    val description: String?,
)
