/*
 * Serializable user data whose roles reuse RoleEntity, with every field, including the role list
 * and company, nullable.
 */
package com.brilatix.entities.webidentity

import com.brilatix.entities.auth.RoleEntity
import java.io.Serializable

data class InitDataResponseUserEntity(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val uuid: String?,
    val id: Long?,
    val companyUuid: String?,
    val test: Int?,
    val roles: List<RoleEntity>?,
    val company: InitDataResponseCompanyEntity?
) : Serializable
