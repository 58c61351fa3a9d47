package com.brilatix.mobileaccess.services

import com.brilatix.mobileaccess.entities.mobileaccess.CardStatusResponseEntity
import com.brilatix.mobileaccess.entities.mobileaccess.CardsResponseEntity
import com.brilatix.mobileaccess.entities.mobileaccess.DeviceAsSetupRequestEntity
import com.brilatix.mobileaccess.entities.mobileaccess.DevicesResponseEntity
import java.io.Serializable
import kotlinx.coroutines.flow.Flow

interface MobileAccessRepository {
    /**
     * The token comes back typed only as Serializable, so callers narrow it themselves.
     */
    suspend fun getAccessToken(clientId: String, clientSecret: String): Serializable
    suspend fun getDevices(): Flow<DevicesResponseEntity>
    suspend fun setupDevice(
        deviceAsSetupRequestEntity: DeviceAsSetupRequestEntity,
        deviceId: String
    )

    suspend fun deleteDevice(deviceId: String): Flow<Unit>
    suspend fun getAccessCard(deviceId: String): Flow<CardsResponseEntity>
    /**
     * getBuildingCardStatus passes the default building uuid string as deviceId here.
     */
    suspend fun getCardStatus(deviceId: String): Flow<CardStatusResponseEntity>
    suspend fun requestMobileAccess(deviceId: String)
}
