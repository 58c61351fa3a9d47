/*
 * Lists the onboarding flow kinds, each with its string form, and maps each one-to-one onto the
 * domain enum constant of the same name.
 */
package com.brilatix.app.data.macmanager.entities

import com.brilatix.entities.macmanager.OnboardingFlowTypeEntity

enum class OnboardingFlowType(val initiatedType: String) {
    USER_INITIATED("USER_INITIATED"),
    ACS_INITIATED("ACS_INITIATED"),
    MANUAL_INITIATED("MANUAL_INITIATED");

    fun toDomainEntity(): OnboardingFlowTypeEntity = when (this) {
        USER_INITIATED -> OnboardingFlowTypeEntity.USER_INITIATED
        ACS_INITIATED -> OnboardingFlowTypeEntity.ACS_INITIATED
        MANUAL_INITIATED -> OnboardingFlowTypeEntity.MANUAL_INITIATED
    }
}
