/*
 * Serializable init-data payload that converts itself into the app's InitDataResponse model.
 * toInitDataResponse copies the tokens, brand and initial route as they are. It hands the
 * top-level and building themes to InitDataResponseThemeEntity.toInitDataResponseTheme. It
 * rebuilds the user, roles, permissions, permission-role links, company and building field by
 * field. Each nested step is guarded by a safe call, so any null branch stays null in the result
 * instead of failing.
 */
package com.brilatix.entities.webidentity

import com.brilatix.app.data.auth.entities.Permission
import com.brilatix.app.data.auth.entities.PermissionRole
import com.brilatix.app.data.auth.entities.Role
import com.brilatix.app.data.webidentity.entities.InitDataResponse
import com.brilatix.app.data.webidentity.entities.InitDataResponseBuilding
import com.brilatix.app.data.webidentity.entities.InitDataResponseCompany
import com.brilatix.app.data.webidentity.entities.InitDataResponseUser
import java.io.Serializable

/**
 * The four token and routing fields are mutable with null defaults, so they may be left out at
 * construction and set later. Theme, user and building are read-only and must be passed
 * explicitly, even when null.
 */
data class InitDataResponseEntity(
    var sessionToken: String? = null,
    var jwtToken: String? = null,
    var brand: String? = null,
    var initialRoute: String? = null,
    val theme: InitDataResponseThemeEntity?,
    val user: InitDataResponseUserEntity?,
    val building: InitDataResponseBuildingEntity?
) : Serializable {
    /**
     * Builds a new model tree on each call. Nested lists are produced with map, so the result
     * holds fresh role and permission lists, and an empty roles list yields an empty list rather
     * than null.
     */
    fun toInitDataResponse(): InitDataResponse {
        // Example: a user whose roles is null gets roles = null. A role whose permissions list
        // holds one entity with a null permissionRole yields one Permission whose permissionRole
        // is null.
        return InitDataResponse(
            sessionToken = sessionToken,
            jwtToken = jwtToken,
            brand = brand,
            initialRoute = initialRoute,
            theme = theme?.toInitDataResponseTheme(),
            user = user?.let { userEntity ->
                InitDataResponseUser(
                    firstName = userEntity.firstName,
                    lastName = userEntity.lastName,
                    email = userEntity.email,
                    uuid = userEntity.uuid,
                    id = userEntity.id,
                    companyUuid = userEntity.companyUuid,
                    test = userEntity.test,
                    roles = userEntity.roles?.map { roleEntity ->
                        Role(
                            id = roleEntity.id,
                            uuid = roleEntity.uuid,
                            name = roleEntity.name,
                            displayName = roleEntity.displayName,
                            description = roleEntity.description,
                            global = roleEntity.global,
                            createdAt = roleEntity.createdAt,
                            updatedAt = roleEntity.updatedAt,
                            deletedAt = roleEntity.deletedAt,
                            permissions = roleEntity.permissions?.map { permissionEntity ->
                                Permission(
                                    id = permissionEntity.id,
                                    name = permissionEntity.name,
                                    displayName = permissionEntity.displayName,
                                    description = permissionEntity.description,
                                    createdAt = permissionEntity.createdAt,
                                    updatedAt = permissionEntity.updatedAt,
                                    deletedAt = permissionEntity.deletedAt,
                                    permissionRole = permissionEntity.permissionRole?.let {
                                        // Only the permission id and role id are carried over from
                                        // the link entity.
                                        PermissionRole(
                                            permissionId = it.permissionId,
                                            roleId = it.roleId
                                        )
                                    }
                                )
                            }
                        )
                    },
                    company = userEntity.company?.let { companyEntity ->
                        InitDataResponseCompany(
                            uuid = companyEntity.uuid,
                            name = companyEntity.name
                        )
                    }
                )
            },
            building = building?.let { buildingEntity ->
                InitDataResponseBuilding(
                    name = buildingEntity.name,
                    uuid = buildingEntity.uuid,
                    currencyType = buildingEntity.currencyType,
                    timezone = buildingEntity.timezone,
                    theme = buildingEntity.theme?.toInitDataResponseTheme()
                )
            }
        )
    }
}
