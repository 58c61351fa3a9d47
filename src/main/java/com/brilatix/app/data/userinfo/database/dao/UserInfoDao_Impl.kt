/*
 * Stores one signed-in user's profile in SQLite through Room, along with the related role,
 * permission, permission-role, account and notification rows, and clears those tables again.
 * Insertion adapters turn entities into bound INSERT statements, and shared statements hold the
 * UPDATE and whole-table DELETE SQL that the suspend methods acquire, run and release. Reads build
 * a RoomSQLiteQuery, bind its arguments and hand it to a callable through CoroutinesRoom.execute,
 * then cast or null-check the result. Every write method opens its own transaction on the shared
 * database. saveResource wraps the inherited DAO logic in one outer transaction.
 */
package com.brilatix.app.data.userinfo.database.dao

import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import com.brilatix.app.data.userinfo.database.entities.UserInfoAccountDb
import com.brilatix.app.data.userinfo.database.entities.UserInfoDb
import com.brilatix.app.data.userinfo.database.entities.UserInfoRoleDb
import com.brilatix.app.data.userinfo.database.entities.UserInfoRolePermissionDb
import com.brilatix.app.data.userinfo.database.entities.UserInfoRolePermissionRoleDb
import com.brilatix.app.data.userinfo.database.entities.UserNotificationsDb
import java.util.concurrent.Callable

/**
 * Implements UserInfoDao against one RoomDatabase; every adapter and statement below is bound to
 * it. The suppression silences the IDE warning about blocking SQLite calls, since that work sits
 * inside callables that CoroutinesRoom.execute runs off the caller's coroutine.
 */
@Suppress("BlockingMethodInNonBlockingContext")
class UserInfoDao_Impl(
  val database: RoomDatabase
) : UserInfoDao() {
  /**
   * Writes full user_info rows; insertUserInfo uses it.
   */
  val userInfoInsertionAdapter: EntityInsertionAdapter<UserInfoDb>

  /**
   * Writes role rows; insertUserInfoRole uses it.
   */
  val userInfoRoleInsertionAdapter: EntityInsertionAdapter<UserInfoRoleDb>

  /**
   * Writes role-permission rows; insertUserInfoRolePermission uses it.
   */
  val userInfoRolePermissionInsertionAdapter:
      EntityInsertionAdapter<UserInfoRolePermissionDb>

  /**
   * Writes permission-role rows; insertUserInfoRolePermissionRole uses it.
   */
  val userInfoRolePermissionRoleInsertionAdapter:
      EntityInsertionAdapter<UserInfoRolePermissionRoleDb>

  /**
   * Writes account rows; insertUserInfoAccount uses it.
   */
  val userInfoAccountInsertionAdapter: EntityInsertionAdapter<UserInfoAccountDb>

  /**
   * Writes the per-user notification count; insertUserNotifications uses it.
   */
  val userNotificationsInsertionAdapter: EntityInsertionAdapter<UserNotificationsDb>

  /**
   * Built from UpdateSelectedBuildingUuidStatement and used by updateSelectedBuildingUuid, which
   * binds one string at index 1, so its SQL must have exactly one placeholder.
   */
  val updateUserInfoStatement: SharedSQLiteStatement

  /**
   * Holds the parameterless copy from default_building_uuid into selected_building_uuid; only
   * resetSelectedBuildingUuid uses it.
   */
  val updateSelectedBuildingUuidStatement: SharedSQLiteStatement

  /**
   * One placeholder and no WHERE clause, so the bound id is written to every user_info row.
   */
  val updateSelectedPaymentIdStatement: SharedSQLiteStatement

  /**
   * Like the payment statement, this sets the column on every user_info row.
   */
  val updateDefaultBuildingUuidStatement: SharedSQLiteStatement

  /**
   * Empties user_info entirely; deleteUserInfo runs it.
   */
  val deleteUserInfoStatement: SharedSQLiteStatement

  /**
   * Clears the building table, which no adapter in this class writes; deleteBuildings runs it.
   */
  val deleteBuildingStatement: SharedSQLiteStatement

  /**
   * Each of these delete statements removes every row of its table, with no user filter.
   */
  val deleteUserInfoRoleStatement: SharedSQLiteStatement

  val deleteUserInfoRolePermissionStatement: SharedSQLiteStatement

  val deleteUserInfoRolePermissionRoleStatement: SharedSQLiteStatement

  val deleteUserInfoAccountStatement: SharedSQLiteStatement

  val deleteUserNotificationsStatement: SharedSQLiteStatement

  /**
   * Creates each adapter and statement once per DAO instance. A SharedSQLiteStatement hands out
   * one compiled statement through acquire and takes it back on release, so repeated calls reuse
   * it.
   */
  init {
    this.userInfoInsertionAdapter = object : EntityInsertionAdapter<UserInfoDb>(database) {
      // INSERT OR REPLACE removes any existing row that collides on a key or unique constraint,
      // then inserts the new one. The 45 column names and the 45 placeholders correspond by
      // position. bind fills index n with the value for the n-th column, so `email`, seventh in
      // the list, is bound at index 7. A new column needs an entry in the list, an added
      // placeholder and a bind at the matching index.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_info` (`id`,`uuid`,`slug`,`first_name`,`last_name`,`description`,`email`,`avatar_url`,`hero_image_url`,`company_uuid`,`job_title`,`phone`,`address_1`,`address_2`,`city`,`state`,`zipcode`,`latitude`,`longitude`,`twitter_handle`,`linkedin_handle`,`angellist_handle`,`facebook_handle`,`hid_user_id`,`website`,`signup_app_brand`,`confirmed`,`test`,`remember_token`,`last_seen_ip`,`last_seen_at`,`born_at`,`stripe_customer_id`,`stripe_account_id`,`layered_at`,`created_at`,`updated_at`,`deleted_at`,`hqo`,`pm`,`default_building_uuid`,`selected_building_uuid`,`selected_payment_id`,`terms_accepted`,`email_accepted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // id is bound as a long with no null check. Every other field gets bindNull when it is null,
      // and otherwise is bound as a string or a long by its type.
      override fun bind(statement: SupportSQLiteStatement, entity: UserInfoDb) {
        statement.bindLong(1, entity.id)
        if (entity.uuid == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.uuid)
        }
        if (entity.slug == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.slug)
        }
        if (entity.firstName == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.firstName)
        }
        if (entity.lastName == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.lastName)
        }
        if (entity.description == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.description)
        }
        if (entity.email == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.email)
        }
        if (entity.avatarUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.avatarUrl)
        }
        if (entity.heroImageUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.heroImageUrl)
        }
        if (entity.companyUuid == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.companyUuid)
        }
        if (entity.jobTitle == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.jobTitle)
        }
        if (entity.phone == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.phone)
        }
        if (entity.address1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.address1)
        }
        if (entity.address2 == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, entity.address2)
        }
        if (entity.city == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, entity.city)
        }
        if (entity.state == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, entity.state)
        }
        if (entity.zipCode == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, entity.zipCode)
        }
        // latitude and longitude are bound with bindString, so the coordinates are stored as text.
        if (entity.latitude == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, entity.latitude)
        }
        if (entity.longitude == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, entity.longitude)
        }
        if (entity.twitterHandle == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, entity.twitterHandle)
        }
        if (entity.linkedInHandle == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, entity.linkedInHandle)
        }
        if (entity.angelListHandle == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, entity.angelListHandle)
        }
        if (entity.facebookHandle == null) {
          statement.bindNull(23)
        } else {
          statement.bindString(23, entity.facebookHandle)
        }
        // hidUserId is bound as an integer; the fields around it are text.
        if (entity.hidUserId == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, entity.hidUserId)
        }
        if (entity.website == null) {
          statement.bindNull(25)
        } else {
          statement.bindString(25, entity.website)
        }
        if (entity.signUpAppBrand == null) {
          statement.bindNull(26)
        } else {
          statement.bindString(26, entity.signUpAppBrand)
        }
        // confirmed and test are converted with toLong, so SQLite stores integers for them.
        if (entity.confirmed == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, entity.confirmed.toLong())
        }
        if (entity.test == null) {
          statement.bindNull(28)
        } else {
          statement.bindLong(28, entity.test.toLong())
        }
        if (entity.rememberToken == null) {
          statement.bindNull(29)
        } else {
          statement.bindString(29, entity.rememberToken)
        }
        if (entity.lastSeenIp == null) {
          statement.bindNull(30)
        } else {
          statement.bindString(30, entity.lastSeenIp)
        }
        if (entity.lastSeenAt == null) {
          statement.bindNull(31)
        } else {
          statement.bindString(31, entity.lastSeenAt)
        }
        if (entity.bornAt == null) {
          statement.bindNull(32)
        } else {
          statement.bindString(32, entity.bornAt)
        }
        if (entity.stripeCustomerId == null) {
          statement.bindNull(33)
        } else {
          statement.bindString(33, entity.stripeCustomerId)
        }
        if (entity.stripeAccountId == null) {
          statement.bindNull(34)
        } else {
          statement.bindString(34, entity.stripeAccountId)
        }
        if (entity.layeredAt == null) {
          statement.bindNull(35)
        } else {
          statement.bindString(35, entity.layeredAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(36)
        } else {
          statement.bindString(36, entity.createdAt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(37)
        } else {
          statement.bindString(37, entity.updatedAt)
        }
        if (entity.deletedAt == null) {
          statement.bindNull(38)
        } else {
          statement.bindString(38, entity.deletedAt)
        }
        // The nullable Boolean hqo becomes three states in SQLite: true binds 1, false binds 0,
        // null binds NULL. The temporary Int? carries the null case through to bindNull.
        val _tmp_2: Int?
        val _tmp_3 = entity.hqo
        if (_tmp_3 == null) {
          _tmp_2 = null
        } else {
          _tmp_2 = if (_tmp_3) 1 else 0
        }
        if (_tmp_2 == null) {
          statement.bindNull(39)
        } else {
          statement.bindLong(39, _tmp_2.toLong())
        }
        // pm uses the same true/1, false/0, null/NULL mapping, at index 40.
        val _tmp_4: Int?
        val _tmp_5 = entity.pm
        if (_tmp_5 == null) {
          _tmp_4 = null
        } else {
          _tmp_4 = if (_tmp_5) 1 else 0
        }
        if (_tmp_4 == null) {
          statement.bindNull(40)
        } else {
          statement.bindLong(40, _tmp_4.toLong())
        }
        if (entity.defaultBuildingUuid == null) {
          statement.bindNull(41)
        } else {
          statement.bindString(41, entity.defaultBuildingUuid)
        }
        if (entity.selectedBuildingUuid == null) {
          statement.bindNull(42)
        } else {
          statement.bindString(42, entity.selectedBuildingUuid)
        }
        // selectedPaymentId is bound as an integer, matching the long that updateSelectedPaymentId
        // writes to the same column.
        if (entity.selectedPaymentId == null) {
          statement.bindNull(43)
        } else {
          statement.bindLong(43, entity.selectedPaymentId)
        }
        // termsAccepted and emailAccepted use the Boolean-to-1/0/NULL mapping at indexes 44 and
        // 45, the last two columns in the list.
        val _tmp_6: Int?
        val _tmp_7 = entity.termsAccepted
        if (_tmp_7 == null) {
          _tmp_6 = null
        } else {
          _tmp_6 = if (_tmp_7) 1 else 0
        }
        if (_tmp_6 == null) {
          statement.bindNull(44)
        } else {
          statement.bindLong(44, _tmp_6.toLong())
        }
        val _tmp_8: Int?
        val _tmp_9 = entity.emailAccepted
        if (_tmp_9 == null) {
          _tmp_8 = null
        } else {
          _tmp_8 = if (_tmp_9) 1 else 0
        }
        if (_tmp_8 == null) {
          statement.bindNull(45)
        } else {
          statement.bindLong(45, _tmp_8.toLong())
        }
      }
    }
    // The role, permission, permission-role and account rows are written by their own adapters,
    // whose column lists follow the entities' @ColumnInfo names.
    this.userInfoRoleInsertionAdapter = UserInfoRoleInsertionAdapter(database)
    this.userInfoRolePermissionInsertionAdapter = RolePermissionInsertionAdapter(database)
    this.userInfoRolePermissionRoleInsertionAdapter = PermissionRoleInsertionAdapter(database)
    this.userInfoAccountInsertionAdapter = UserInfoAccountInsertionAdapter(database)
    // Writes one notification-count row. On a key conflict the old row is replaced, not kept.
    this.userNotificationsInsertionAdapter = object : EntityInsertionAdapter<UserNotificationsDb>(database) {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_notifications` (`user_id`,`notifications_count`) VALUES (?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: UserNotificationsDb) {
        // Both values go in as integers. notificationsCount is widened with toLong because the
        // binding API only takes longs.
        statement.bindLong(1, entity.userId)
        statement.bindLong(2, entity.notificationsCount.toLong())
      }
    }
    this.updateUserInfoStatement = UpdateSelectedBuildingUuidStatement(database)
    // No WHERE clause, so every row's selected building takes that row's default building,
    // including a NULL default.
    this.updateSelectedBuildingUuidStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "UPDATE user_info SET selected_building_uuid = default_building_uuid"
    }
    this.updateSelectedPaymentIdStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "UPDATE user_info SET selected_payment_id = ?"
    }
    this.updateDefaultBuildingUuidStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "UPDATE user_info SET default_building_uuid = ?"
    }
    this.deleteUserInfoStatement = object : SharedSQLiteStatement(database) {
      // Unconditional delete of every row. The lower-case SQL is SQLite-equivalent to the
      // upper-case form used elsewhere.
      public override fun createQuery(): String = "delete from user_info"
    }
    this.deleteBuildingStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "delete from building"
    }
    this.deleteUserInfoRoleStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "delete from user_info_role"
    }
    this.deleteUserInfoRolePermissionStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "delete from user_info_role_permission"
    }
    this.deleteUserInfoRolePermissionRoleStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "delete from user_info_role_permission_role"
    }
    this.deleteUserInfoAccountStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "delete from user_info_account"
    }
    this.deleteUserNotificationsStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "delete from user_notifications"
    }
  }

  /**
   * Acquires the statement and binds the uuid at index 1, then runs the update in a transaction.
   * setTransactionSuccessful has to come before endTransaction or the change rolls back. The outer
   * finally returns the statement to its SharedSQLiteStatement even when the update throws;
   * without it, each later call would have to compile a new statement.
   */
  override suspend fun updateDefaultBuildingUuid(uuid: String) = CoroutinesRoom.execute(this.database, true, Callable<Unit> {
    val _stmt = updateDefaultBuildingUuidStatement.acquire()
    var _argIndex = 1
    if (uuid == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, uuid)
    }
    try {
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      updateDefaultBuildingUuidStatement.release(_stmt)
    }
  })

  /**
   * Runs updateUserInfoStatement with the uuid bound at index 1, using the same acquire,
   * transaction and release sequence as updateDefaultBuildingUuid.
   */
  override suspend fun updateSelectedBuildingUuid(uuid: String) = CoroutinesRoom.execute(this.database, true, Callable<Unit> {
    val _stmt = updateUserInfoStatement.acquire()
    var _argIndex = 1
    if (uuid == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, uuid)
    }
    try {
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      updateUserInfoStatement.release(_stmt)
    }
  })

  /**
   * Binds the payment id as a long and writes it to every user_info row in one transaction.
   */
  override suspend fun updateSelectedPaymentId(paymentId: Long) = CoroutinesRoom.execute(this.database, true, Callable<Unit> {
    val _stmt = updateSelectedPaymentIdStatement.acquire()
    var _argIndex = 1
    if (paymentId == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, paymentId)
    }
    try {
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      updateSelectedPaymentIdStatement.release(_stmt)
    }
  })

  /**
   * Clears the building table in its own transaction. Rows are removed whatever user they belong
   * to.
   */
  override suspend fun deleteBuildings() = CoroutinesRoom.execute(this.database, true, Callable<Unit> {
    val _stmt = deleteBuildingStatement.acquire()
    try {
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      deleteBuildingStatement.release(_stmt)
    }
  })

  /**
   * Removes every notification-count row, not only the current user's.
   */
  override suspend fun deleteUserNotifications() = CoroutinesRoom.execute(this.database, true, Callable<Unit> {
    val _stmt = deleteUserNotificationsStatement.acquire()
    try {
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      deleteUserNotificationsStatement.release(_stmt)
    }
  })

  /**
   * Removes every user_info row. The role, permission and account tables are left alone; each has
   * its own delete method.
   */
  override suspend fun deleteUserInfo() = CoroutinesRoom.execute(this.database, true, Callable<Unit> {
    val _stmt = deleteUserInfoStatement.acquire()
    try {
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      deleteUserInfoStatement.release(_stmt)
    }
  })

  /**
   * Each remaining delete runs the same pattern: acquire, delete inside a transaction, release in
   * the outer finally.
   */
  override suspend fun deleteUserInfoAccount() = CoroutinesRoom.execute(this.database, true, Callable<Unit> {
    val _stmt = deleteUserInfoAccountStatement.acquire()
    try {
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      deleteUserInfoAccountStatement.release(_stmt)
    }
  })

  override suspend fun deleteUserInfoRoles() = CoroutinesRoom.execute(this.database, true, Callable<Unit> {
    val _stmt = deleteUserInfoRoleStatement.acquire()
    try {
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      deleteUserInfoRoleStatement.release(_stmt)
    }
  })

  override suspend fun deleteUserInfoRolePermissions() = CoroutinesRoom.execute(this.database, true, Callable<Unit> {
    val _stmt = deleteUserInfoRolePermissionStatement.acquire()
    try {
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      deleteUserInfoRolePermissionStatement.release(_stmt)
    }
  })

  override suspend fun deleteUserInfoRolePermissionRoles() = CoroutinesRoom.execute(this.database, true, Callable<Unit> {
    val _stmt = deleteUserInfoRolePermissionRoleStatement.acquire()
    try {
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      deleteUserInfoRolePermissionRoleStatement.release(_stmt)
    }
  })

  /**
   * The query is taken from Room's pool with room for one argument. userId is bound at index 1,
   * and LIMIT 1 keeps at most one count.
   */
  override suspend fun getNotificationsCount(userId: Long): Int? {
    val _statement = RoomSQLiteQuery.acquire("select notifications_count from user_notifications WHERE user_id = ? LIMIT 1", 1)
    var _argIndex = 1
    _statement.bindLong(_argIndex, userId)
    // The cancellation signal lets a cancelled coroutine abort the running query instead of
    // waiting for it to finish. No row, or a NULL count, gives null.
    return CoroutinesRoom.execute(database, true, createCancellationSignal(), FirstIntCallable(this, _statement)) as Int?
  }

  /**
   * Selects default_building_uuid from every user_info row, with no WHERE or LIMIT, and casts the
   * callable's result to a nullable String.
   */
  override suspend fun getDefaultBuildingUuid(): String? {
    val _statement = RoomSQLiteQuery.acquire("select default_building_uuid from user_info", 0)
    return CoroutinesRoom.execute(database, true, createCancellationSignal(), FirstStringCallable(this, _statement)) as String?
  }

  override suspend fun getSelectedBuildingUuid(): String? {
    // Like getDefaultBuildingUuid, this reads only the first row; an empty table gives null.
    val _statement = RoomSQLiteQuery.acquire("select selected_building_uuid from user_info", 0)
    // Uses a different callable from getDefaultBuildingUuid, but the result is cast to the same
    // nullable String.
    return CoroutinesRoom.execute(database, true, createCancellationSignal(), FirstStringResultCallable(this, _statement)) as String?
  }

  override suspend fun getSelectedPaymentId(): Long? {
    // A NULL selected_payment_id, like an empty table, is read back as null.
    val _statement = RoomSQLiteQuery.acquire("select selected_payment_id from user_info", 0)
    // The callable's result is cast to Long? and handed back as it is.
    return CoroutinesRoom.execute(database, true, createCancellationSignal(), FirstLongCallable(this, _statement)) as Long?
  }

  override suspend fun getUserInfo(): UserInfoDb {
    // LIMIT 1 without ORDER BY leaves the choice of row to SQLite when the table holds more than
    // one user. An empty table throws IllegalStateException.
    val _statement = RoomSQLiteQuery.acquire("select * from user_info LIMIT 1", 0)
    return CoroutinesRoom.execute(database, true, createCancellationSignal(), UserInfoDbCallable(this, _statement))
      ?: error("Empty result set!")
  }

  /**
   * No LIMIT here, so several account rows for one userId can match. A null result from the
   * callable becomes an IllegalStateException through error().
   */
  override suspend fun getUserInfoAccount(userId: Long): UserInfoAccountDb {
    val _statement = RoomSQLiteQuery.acquire("select * from user_info_account WHERE user_id = ?", 1)
    var _argIndex = 1
    _statement.bindLong(_argIndex, userId)
    return CoroutinesRoom.execute(database, true, createCancellationSignal(), UserInfoAccountCallable(this, _statement)) as UserInfoAccountDb?
      ?: error("Empty result set!")
  }

  /**
   * The result is returned as the list the callable builds, with no cast or null check.
   */
  override suspend fun getUserInfoRoles(userId: Long): List<UserInfoRoleDb> {
    // Only roles whose user_id equals the argument are returned.
    val _statement = RoomSQLiteQuery.acquire("select * from user_info_role WHERE user_id = ?", 1)
    var _argIndex = 1
    _statement.bindLong(_argIndex, userId)
    return CoroutinesRoom.execute(database, true, createCancellationSignal(), UserInfoRoleListCallable(this, _statement))
  }

  /**
   * The suppression is needed because casting to List<UserInfoRolePermissionDb> cannot check the
   * element type at runtime; a wrong element type would only fail later, at the point of use.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun getRolePermissions(roleId: Long): List<UserInfoRolePermissionDb> {
    val _statement = RoomSQLiteQuery.acquire("select * from user_info_role_permission WHERE role_id = ?", 1)
    var _argIndex = 1
    _statement.bindLong(_argIndex, roleId)
    // Returns the permissions whose role_id equals the argument, cast to the typed list.
    return CoroutinesRoom.execute(database, true, createCancellationSignal(), RolePermissionsCallable(this, _statement)) as List<UserInfoRolePermissionDb>
  }

  /**
   * LIMIT 1 picks one matching permission-role row. When none is found, error() throws
   * IllegalStateException instead of returning null.
   */
  override suspend fun getRolePermissionRole(rolePermissionId: Long): UserInfoRolePermissionRoleDb {
    val _statement = RoomSQLiteQuery.acquire("select * from user_info_role_permission_role WHERE role_permission_id = ? LIMIT 1", 1)
    var _argIndex = 1
    _statement.bindLong(_argIndex, rolePermissionId)
    return CoroutinesRoom.execute(database, true, createCancellationSignal(), PermissionRoleCallable(this, _statement)) as UserInfoRolePermissionRoleDb?
      ?: error("Empty result set!")
  }

  /**
   * The @Transaction of the DAO method: every lookup and insert of saveResource runs in one
   * transaction.
   */
  override suspend fun saveResource(userInfoDb: UserInfoDb): Long = database.withTransaction {
    // Runs the inherited saveResource inside the outer transaction. If that body throws,
    // withTransaction rolls back the writes it made, and the transactions opened by the nested
    // insert methods roll back with them.
    super.saveResource(userInfoDb)
  }

  /**
   * Returns the rowid that insertAndReturnId reports for the inserted or replacing row. The
   * transaction is ended in finally, so a throwing insert rolls back instead of leaving the
   * transaction open.
   */
  public override suspend fun insertUserInfo(userInfo: UserInfoDb) = CoroutinesRoom.execute(database, true, Callable<Long> {
    database.beginTransaction()
    try {
      val _result = userInfoInsertionAdapter.insertAndReturnId(userInfo)
      database.setTransactionSuccessful()
      // Returns from the Callable lambda, not from insertUserInfo; CoroutinesRoom.execute then
      // hands the id back to the caller.
      return@Callable _result
    } finally {
      database.endTransaction()
    }
  })

  /**
   * Inserts one account row and returns its rowid, with the same begin, mark successful and end
   * sequence as insertUserInfo.
   */
  public override suspend fun insertUserInfoAccount(userInfoAccount: UserInfoAccountDb) = CoroutinesRoom.execute(database, true, Callable<Long> {
    database.beginTransaction()
    try {
      val _result = userInfoAccountInsertionAdapter.insertAndReturnId(userInfoAccount)
      database.setTransactionSuccessful()
      return@Callable _result
    } finally {
      database.endTransaction()
    }
  })

  /**
   * Inserts one role row and returns its rowid, which callers can use as the role_id for
   * permissions.
   */
  public override suspend fun insertUserInfoRole(userInfoRole: UserInfoRoleDb) = CoroutinesRoom.execute(database, true, Callable<Long> {
    database.beginTransaction()
    try {
      val _result = userInfoRoleInsertionAdapter.insertAndReturnId(userInfoRole)
      database.setTransactionSuccessful()
      return@Callable _result
    } finally {
      database.endTransaction()
    }
  })

  /**
   * Inserts one role-permission row and returns its rowid, the value that getRolePermissionRole is
   * queried by.
   */
  public override suspend fun insertUserInfoRolePermission(userInfoRolePermission: UserInfoRolePermissionDb) = CoroutinesRoom.execute(database, true, Callable<Long> {
    database.beginTransaction()
    try {
      val _result = userInfoRolePermissionInsertionAdapter.insertAndReturnId(userInfoRolePermission)
      database.setTransactionSuccessful()
      return@Callable _result
    } finally {
      database.endTransaction()
    }
  })

  /**
   * Inserts one permission-role row in its own transaction and returns its rowid.
   */
  public override suspend fun insertUserInfoRolePermissionRole(userInfoRolePermissionRole: UserInfoRolePermissionRoleDb) = CoroutinesRoom.execute(database, true, Callable<Long> {
    database.beginTransaction()
    try {
      val _result = userInfoRolePermissionRoleInsertionAdapter.insertAndReturnId(userInfoRolePermissionRole)
      database.setTransactionSuccessful()
      return@Callable _result
    } finally {
      database.endTransaction()
    }
  })

  /**
   * Runs the parameterless copy of default_building_uuid into selected_building_uuid, so nothing
   * is bound before the update.
   */
  public override suspend fun resetSelectedBuildingUuid() = CoroutinesRoom.execute(database, true, Callable<Unit> {
    val _stmt = updateSelectedBuildingUuidStatement.acquire()
    try {
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      updateSelectedBuildingUuidStatement.release(_stmt)
    }
  })

  /**
   * Inserts or replaces the notification row and returns its rowid. The outer finally ends the
   * transaction even if the insert throws.
   */
  public override suspend fun insertUserNotifications(userNotifications: UserNotificationsDb) = CoroutinesRoom.execute(database, true, Callable<Long> {
    database.beginTransaction()
    try {
      val _result = userNotificationsInsertionAdapter.insertAndReturnId(userNotifications)
      database.setTransactionSuccessful()
      return@Callable _result
    } finally {
      database.endTransaction()
    }
  })
}
