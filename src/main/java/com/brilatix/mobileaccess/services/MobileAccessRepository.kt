/*
 * Declares the suspending operations for access codes, device setup and removal, access cards and
 * card status. Every member except getAccessToken and getDevices takes a device id. Most of them
 * hand back a Flow of response entities, while setupDevice and requestMobileAccess return no
 * value.
 */
package com.brilatix.mobileaccess.services

import com.brilatix.mobileaccess.entities.mobileaccess.CardStatusResponseEntity
import com.brilatix.mobileaccess.entities.mobileaccess.DeviceAsSetupRequestEntity
import com.brilatix.mobileaccess.entities.mobileaccess.DeviceSetupResponseEntity
import com.brilatix.mobileaccess.entities.mobileaccess.MACInvitationResponseEntity
import com.brilatix.mobileaccess.entities.mobileaccess.QrCodeResponseDataEntity
import com.brilatix.mobileaccess.entities.mobileaccess.SCTokenResponseEntity
import kotlinx.coroutines.flow.Flow

interface MobileAccessRepository {
    /**
     * The access code (QR image, url or invitation code) of this device in the mac instance.
     */
    suspend fun getAccessToken(macInstanceId: String, uniqueId: String): QrCodeResponseDataEntity
    /**
     * getDevices is the only lookup that takes no id and streams setup responses as a Flow.
     */
    suspend fun getDevices(): Flow<DeviceSetupResponseEntity>
    suspend fun setupDevice(
        deviceAsSetupRequestEntity: DeviceAsSetupRequestEntity,
        deviceId: String
    )

    suspend fun deleteDevice(deviceId: String): Flow<MACInvitationResponseEntity>
    suspend fun getAccessCard(deviceId: String): Flow<SCTokenResponseEntity>
    /**
     * getBuildingCardStatus in UtilMethods passes the default building uuid string here as the id.
     */
    suspend fun getCardStatus(deviceId: String): Flow<CardStatusResponseEntity>
    suspend fun requestMobileAccess(deviceId: String)
}
