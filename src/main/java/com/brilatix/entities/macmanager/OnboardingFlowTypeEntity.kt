/*
 * Mirrors three onboarding flow types and maps each to the data-layer enum constant of the same
 * name.
 */
package com.brilatix.entities.macmanager

import com.brilatix.app.data.macmanager.entities.OnboardingFlowType

enum class OnboardingFlowTypeEntity {
    USER_INITIATED,
    ACS_INITIATED,
    MANUAL_INITIATED;

    /**
     * The when covers every constant, so a new constant without a branch will not compile.
     */
    fun toDataEntity(): OnboardingFlowType = when (this) {
        USER_INITIATED -> OnboardingFlowType.USER_INITIATED
        ACS_INITIATED -> OnboardingFlowType.ACS_INITIATED
        MANUAL_INITIATED -> OnboardingFlowType.MANUAL_INITIATED
    }
}
