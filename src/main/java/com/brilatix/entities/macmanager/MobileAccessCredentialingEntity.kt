/*
 * Carries display and connection settings for mobile access credentials, with every field nullable
 * and the onboarding flow typed as the entity enum.
 */
package com.brilatix.entities.macmanager

import java.io.Serializable

/**
 * Kotlin permits the trailing comma after the last parameter.
 */
data class MobileAccessCredentialingEntity(
    val onboardingFlowType: OnboardingFlowTypeEntity?,
    val noCredentialsMessageKey: String?,
    val showRequestAccessButton: Boolean?,
    val accessToken: String?,
    val serverName: String?,
    val configName: String?,
    val siteName: String?,
    val baseUrl: String?,
    val origoUuid: String?,
    val applicationId: String?,
    val cardImageUrl: String?,
) : Serializable
