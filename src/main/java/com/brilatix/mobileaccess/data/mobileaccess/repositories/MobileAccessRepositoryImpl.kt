/*
 * Turns MobileAccessApiService responses into the domain entities that the MobileAccessRepository
 * contract returns. Each method makes one API call keyed by the id it is given and copies the
 * response field by field. Some methods return the mapped value or nothing directly, and the rest
 * return a Flow built by emitFlow around the mapping block. Null payloads become null fields on
 * the wrapper entities instead of errors. The injected service is the only state the class holds.
 */
package com.brilatix.mobileaccess.data.mobileaccess.repositories

import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.mobileaccess.data.mobileaccess.entities.DeviceAsSetupRequest
import com.brilatix.mobileaccess.data.mobileaccess.entities.QrCodeRequest
import com.brilatix.mobileaccess.data.mobileaccess.services.MobileAccessApiService
import com.brilatix.mobileaccess.entities.mobileaccess.AccessMetadataEntity
import com.brilatix.mobileaccess.entities.mobileaccess.CardStatusResponseEntity
import com.brilatix.mobileaccess.entities.mobileaccess.CredentialEntity
import com.brilatix.mobileaccess.entities.mobileaccess.DataEntity
import com.brilatix.mobileaccess.entities.mobileaccess.DeviceAsSetupRequestEntity
import com.brilatix.mobileaccess.entities.mobileaccess.DeviceSetupResponseEntity
import com.brilatix.mobileaccess.entities.mobileaccess.MACInvitationResponseEntity
import com.brilatix.mobileaccess.entities.mobileaccess.QrCodeResponseDataEntity
import com.brilatix.mobileaccess.entities.mobileaccess.QrCodeResponseDataType
import com.brilatix.mobileaccess.entities.mobileaccess.SCDataEntity
import com.brilatix.mobileaccess.entities.mobileaccess.SCTokenResponseEntity
import com.brilatix.mobileaccess.entities.mobileaccess.UserInvitationsEntity
import com.brilatix.mobileaccess.services.MobileAccessRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MobileAccessRepositoryImpl @Inject constructor(
    private val apiService: MobileAccessApiService,
) : MobileAccessRepository {
    override suspend fun getAccessToken(
        macInstanceId: String,
        uniqueId: String
    ): QrCodeResponseDataEntity {
        // The instance id goes in the path argument and the uniqueId is wrapped in the request
        // body.
        val qrCodeResponse = apiService.generateQrCode(
            instanceUuid = macInstanceId,
            QrCodeRequest(uniqueId)
        )
        return with(qrCodeResponse.data) {
            QrCodeResponseDataEntity(
                value = value,
                type = when (type) {
                    // The raw type string is compared with each enum constant's type value in
                    // turn. A string that matches none of the three leaves the type null, so no
                    // exception is thrown.
                    QrCodeResponseDataType.URL.type -> QrCodeResponseDataType.URL
                    QrCodeResponseDataType.IMAGE.type -> QrCodeResponseDataType.IMAGE
                    QrCodeResponseDataType.INVITATION_CODE.type -> QrCodeResponseDataType.INVITATION_CODE
                    else -> null
                },
                expiresAt = expiresAt,
                metadata = metadata?.let {
                    // Only status and uuid are copied, and a response without metadata leaves the
                    // field null.
                    AccessMetadataEntity(
                        status = it.status,
                        uuid = it.uuid,
                    )
                }
            )
        }
    }

    override suspend fun getAccessCard(
        deviceId: String
    ): Flow<SCTokenResponseEntity> = emitFlow {
        // deviceId is passed as the buildingUuid argument. When the response data is null, the
        // `this?.let` gives an entity whose dataEntity is null.
        with(apiService.getSCToken(buildingUuid = deviceId).data) {
            SCTokenResponseEntity(
                dataEntity = this?.let { SCDataEntity(it.token) }
            )
        }
    }

    override suspend fun deleteDevice(
        deviceId: String
    ): Flow<MACInvitationResponseEntity> = emitFlow {
        // Each returned invitation becomes a UserInvitationsEntity. A null data list is not
        // replaced by an empty one, so the response entity holds null.
        val invitations = apiService.getUserInvitations(deviceId).data?.map {
            UserInvitationsEntity(
                id = it.id,
                invitationCode = it.invitationCode,
                email = it.email,
                expiration = it.expiration
            )
        }
        MACInvitationResponseEntity(invitations)
    }

    override suspend fun setupDevice(
        deviceAsSetupRequestEntity: DeviceAsSetupRequestEntity,
        deviceId: String,
    ) {
        // Only the credentialId is taken from the request entity, and the call's return value is
        // not used.
        apiService.markDeviceAsSetup(DeviceAsSetupRequest(deviceAsSetupRequestEntity.credentialId), deviceId)
    }

    override suspend fun getCardStatus(
        deviceId: String
    ): Flow<CardStatusResponseEntity> = emitFlow {
        // When the response data is null, the entity is still built, with a null dataEntity
        // instead of a state.
        with(apiService.getCardStatus(deviceId).data) {
            CardStatusResponseEntity(
                dataEntity = this?.let { DataEntity(it.state) })
        }
    }

    override suspend fun getDevices(): Flow<DeviceSetupResponseEntity> = emitFlow {
        // The mapping reads the response object itself rather than a data wrapper, and a missing
        // credential stays null.
        apiService.deviceSetup().let {
            DeviceSetupResponseEntity(
                id = it.id,
                invitationCode = it.invitationCode,
                status = it.status,
                createdDate = it.createdDate,
                expirationDate = it.expirationDate,
                credential = it.credential?.let { credential ->
                    CredentialEntity(
                        id = credential.id,
                        partNumber = credential.partNumber,
                        partNumberFriendlyName = credential.partNumberFriendlyName,
                        cardNumber = credential.cardNumber,
                        status = credential.status,
                        credentialType = credential.credentialType,
                        isSuspend = credential.isSuspend
                    )
                }
            )
        }
    }

    override suspend fun requestMobileAccess(deviceId: String) {
        val response = apiService.requestMobileAccess(deviceId)
        // A Retrofit response with an HTTP status outside 200–299 becomes a RuntimeException, so
        // the caller sees the failure. The body is never read.
        if (!response.isSuccessful) {
            throw RuntimeException("Unable to request access")
        }
    }
}
