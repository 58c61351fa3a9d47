package com.dorralio.livesafesdk.interfaces

import com.dorralio.livesafesdk.base.Organization
import com.dorralio.livesafesdk.base.User

/**
 * Supplies the current cartel, user and organization, plus analytics properties, to libraries
 * that do not depend on each other directly.
 */
interface Ls7InformationProvider {
    val cartel: Organization.Cartel
    val user: User
    val organization: Organization
    /**
     * Keys and values are both strings, so numbers and flags must be formatted first.
     */
    fun analyticsProperties(): Map<String, String>
}
