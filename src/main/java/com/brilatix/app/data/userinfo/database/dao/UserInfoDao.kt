/*
 * Stores and reloads one signed-in user's profile in Room, spread across user, account, role,
 * role-permission, permission-role and notification tables. saveResource splits a UserInfoDb tree
 * into rows, using each insert's returned row id as the parent key for the rows below it.
 * readResource rebuilds the tree by reading the user row first and then querying each child table
 * by parent id. The building-uuid and payment-id columns are read and updated without a WHERE
 * clause, so they act on every user_info row. clearUserInfoDatabase empties all seven tables,
 * including building.
 */
package com.brilatix.app.data.userinfo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brilatix.app.data.auth.entities.PermissionRole
import com.brilatix.app.data.userinfo.database.entities.UserInfoAccountDb
import com.brilatix.app.data.userinfo.database.entities.UserInfoDb
import com.brilatix.app.data.userinfo.database.entities.UserInfoRoleDb
import com.brilatix.app.data.userinfo.database.entities.UserInfoRolePermissionDb
import com.brilatix.app.data.userinfo.database.entities.UserInfoRolePermissionRoleDb
import com.brilatix.app.data.userinfo.database.entities.UserNotificationsDb

@Dao
abstract class UserInfoDao {

    @Query("delete from user_info")
    abstract suspend fun deleteUserInfo()

    @Query("delete from building")
    abstract suspend fun deleteBuildings()

    @Query("delete from user_info_role")
    abstract suspend fun deleteUserInfoRoles()

    @Query("delete from user_info_role_permission")
    abstract suspend fun deleteUserInfoRolePermissions()

    @Query("delete from user_info_role_permission_role")
    abstract suspend fun deleteUserInfoRolePermissionRoles()

    @Query("delete from user_info_account")
    abstract suspend fun deleteUserInfoAccount()

    @Query("delete from user_notifications")
    abstract suspend fun deleteUserNotifications()

    /**
     * LIMIT 1 returns whichever user_info row SQLite yields first; the non-null return type means
     * an empty table makes this call fail rather than return null.
     */
    @Query("select * from user_info LIMIT 1")
    @Transaction
    abstract suspend fun getUserInfo(): UserInfoDb

    @Query("select * from user_info_account WHERE user_id = :userId")
    @Transaction
    abstract suspend fun getUserInfoAccount(userId: Long): UserInfoAccountDb

    @Query("select * from user_info_role WHERE user_id = :userId")
    @Transaction
    abstract suspend fun getUserInfoRoles(userId: Long): List<UserInfoRoleDb>

    @Query("select * from user_info_role_permission WHERE role_id = :roleId")
    @Transaction
    abstract suspend fun getRolePermissions(roleId: Long): List<UserInfoRolePermissionDb>

    /**
     * Only one permission-role row is read per role permission, even if several share the same
     * role_permission_id.
     */
    @Query("select * from user_info_role_permission_role WHERE role_permission_id = :rolePermissionId LIMIT 1")
    @Transaction
    abstract suspend fun getRolePermissionRole(rolePermissionId: Long): UserInfoRolePermissionRoleDb

    /**
     * With no WHERE clause, this reads the first row of user_info and returns null when the table
     * is empty.
     */
    @Query("select default_building_uuid from user_info")
    @Transaction
    abstract suspend fun getDefaultBuildingUuid(): String?

    @Query("select selected_building_uuid from user_info")
    @Transaction
    abstract suspend fun getSelectedBuildingUuid(): String?

    @Query("select selected_payment_id from user_info")
    @Transaction
    abstract suspend fun getSelectedPaymentId(): Long?

    @Query("select notifications_count from user_notifications WHERE user_id = :userId LIMIT 1")
    @Transaction
    abstract suspend fun getNotificationsCount(userId: Long): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract suspend fun insertUserInfo(userInfo: UserInfoDb): Long

    /**
     * Each REPLACE insert returns the new row id, which saveResource passes down as the foreign
     * key for child rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract suspend fun insertUserInfoAccount(userInfoAccount: UserInfoAccountDb): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract suspend fun insertUserInfoRole(userInfoRole: UserInfoRoleDb): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract suspend fun insertUserInfoRolePermission(userInfoRolePermission: UserInfoRolePermissionDb): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract suspend fun insertUserInfoRolePermissionRole(userInfoRolePermissionRole: UserInfoRolePermissionRoleDb): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract suspend fun insertUserNotifications(userNotifications: UserNotificationsDb): Long

    suspend fun clearUserInfoDatabase() {
        deleteUserInfo()
        deleteBuildings()
        deleteUserInfoRoles()
        deleteUserInfoRolePermissions()
        deleteUserInfoRolePermissionRoles()
        deleteUserInfoAccount()
        deleteUserNotifications()
    }

    /**
     * Sets the column on every user_info row, not only the current user's.
     */
    @Query("UPDATE user_info SET default_building_uuid = :uuid")
    @Transaction
    abstract suspend fun updateDefaultBuildingUuid(uuid: String)

    @Query("UPDATE user_info SET selected_building_uuid = :uuid")
    @Transaction
    abstract suspend fun updateSelectedBuildingUuid(uuid: String)

    /**
     * Copies default_building_uuid into selected_building_uuid, so a null default also clears the
     * selection.
     */
    @Query("UPDATE user_info SET selected_building_uuid = default_building_uuid")
    @Transaction
    abstract suspend fun resetSelectedBuildingUuid()

    @Query("UPDATE user_info SET selected_payment_id = :id")
    @Transaction
    abstract suspend fun updateSelectedPaymentId(id: Long)

    /**
     * Issues one query per role and one per permission. For example, 2 roles with 3 permissions
     * each take 1 + 1 + 2 + 6 + 1 = 11 queries. These reads run outside a transaction.
     */
    suspend fun readResource(): UserInfoDb {
        val userInfo = getUserInfo()
        val geUserInfoRole = getUserInfoRoles(userInfo.id)

        return userInfo.copy(
            userInfoRoles = geUserInfoRole.map { role ->
                role.copy(
                    permissions = getRolePermissions(role.id).map { permission ->
                        permission.copy(
                            permissionRole = getRolePermissionRole(permission.id)
                        )
                    }
                )
            },
            userInfoAccount = getUserInfoAccount(userInfo.id)
        )
    }

    @Transaction
    open suspend fun saveResource(userInfoDb: UserInfoDb): Long {
        // Missing or blank values fall back to what is already stored
        val defaultBuildingId =
            if (userInfoDb.defaultBuildingUuid.isNullOrBlank()) getDefaultBuildingUuid() else userInfoDb.defaultBuildingUuid
        val selectedBuildingId =
            if (userInfoDb.selectedBuildingUuid.isNullOrBlank()) getSelectedBuildingUuid() else userInfoDb.selectedBuildingUuid
        // Only null falls back here; unlike the uuids, any stored id, including 0, is kept as
        // given.
        val selectedPaymentId = userInfoDb.selectedPaymentId ?: getSelectedPaymentId()
        val userInfoAccount = userInfoDb.userInfoAccount

        // The REPLACE insert returns the row id, which becomes userId for the account and roles
        // even if the incoming id differed.
        val userId = insertUserInfo(
            userInfoDb.copy(
                defaultBuildingUuid = defaultBuildingId,
                selectedBuildingUuid = selectedBuildingId,
                selectedPaymentId = selectedPaymentId
            )
        )

        // A null account writes nothing, so any account row already stored for this user stays in
        // place.
        if (userInfoAccount != null) {
            insertUserInfoAccount(userInfoAccount.copy(userId = userId))
        }

        userInfoDb.userInfoRoles?.forEach {
            // The returned row id replaces the role's own id as the roleId given to its
            // permissions.
            val userInfoRoleId = insertUserInfoRole(it.copy(userId = userId))

            it.permissions?.forEach {
                val rolePermissionId = insertUserInfoRolePermission(it.copy(roleId = userInfoRoleId))

                // A null permissionRole still leads to an insert, with a null PermissionRole and
                // the new rolePermissionId.
                val userInfoRolePermissionRole = it.permissionRole?.let {
                    PermissionRole(permissionId = it.permissionId, roleId = it.roleId)
                }
                insertUserInfoRolePermissionRole(
                    UserInfoRolePermissionRoleDb(userInfoRolePermissionRole, rolePermissionId)
                )
            }
        }

        // This returns the row id from the user insert, not userInfoDb.id.
        return userId
    }
}
