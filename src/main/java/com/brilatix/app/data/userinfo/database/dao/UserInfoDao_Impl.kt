package com.brilatix.app.data.userinfo.database.dao

import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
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
 * All SQLite calls below run inside a Callable passed to CoroutinesRoom.execute. Room runs these
 * on its own executor rather than on the caller's coroutine thread.
 */
@Suppress("BlockingMethodInNonBlockingContext")
class UserInfoDao_Impl(
  val database: RoomDatabase
) : UserInfoDao() {
  /**
   * Each insertion adapter is built once in init and reused for every insert. Its compiled
   * statement is shared between calls.
   */
  val userInfoInsertionAdapter: EntityInsertionAdapter<UserInfoDb>

  val userInfoRoleInsertionAdapter: EntityInsertionAdapter<UserInfoRoleDb>

  val userInfoRolePermissionInsertionAdapter:
      EntityInsertionAdapter<UserInfoRolePermissionDb>

  val userInfoRolePermissionRoleInsertionAdapter:
      EntityInsertionAdapter<UserInfoRolePermissionRoleDb>

  val userInfoAccountInsertionAdapter: EntityInsertionAdapter<UserInfoAccountDb>

  val userNotificationsInsertionAdapter: EntityInsertionAdapter<UserNotificationsDb>

  /**
   * A SharedSQLiteStatement compiles its SQL once and hands the same statement out through
   * acquire. Every acquire must be paired with release, or later callers cannot get the cached
   * statement back.
   */
  val updateUserInfoStatement: SharedSQLiteStatement

  val updateSelectedBuildingUuidStatement: SharedSQLiteStatement

  val updateSelectedPaymentIdStatement: SharedSQLiteStatement

  val updateDefaultBuildingUuidStatement: SharedSQLiteStatement

  val deleteUserInfoStatement: SharedSQLiteStatement

  val deleteBuildingStatement: SharedSQLiteStatement

  val deleteUserInfoRoleStatement: SharedSQLiteStatement

  val deleteUserInfoRolePermissionStatement: SharedSQLiteStatement

  val deleteUserInfoRolePermissionRoleStatement: SharedSQLiteStatement

  val deleteUserInfoAccountStatement: SharedSQLiteStatement

  val deleteUserNotificationsStatement: SharedSQLiteStatement

  /**
   * Every val declared above is assigned exactly once here. The class builds all adapters and
   * statements when constructed, before any DAO method can run.
   */
  init {
    this.userInfoInsertionAdapter = object : EntityInsertionAdapter<UserInfoDb>(database) {
      // INSERT OR REPLACE deletes any existing row that clashes on a key and inserts the new one
      // in its place. Every column takes the entity's value, so a field left null in the entity
      // overwrites a stored value with NULL. This includes selected_building_uuid and
      // selected_payment_id.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_info` (`id`,`uuid`,`slug`,`first_name`,`last_name`,`description`,`email`,`avatar_url`,`hero_image_url`,`company_uuid`,`job_title`,`phone`,`address_1`,`address_2`,`city`,`state`,`zipcode`,`latitude`,`longitude`,`twitter_handle`,`linkedin_handle`,`angellist_handle`,`facebook_handle`,`hid_user_id`,`website`,`signup_app_brand`,`confirmed`,`test`,`remember_token`,`last_seen_ip`,`last_seen_at`,`born_at`,`stripe_customer_id`,`stripe_account_id`,`layered_at`,`created_at`,`updated_at`,`deleted_at`,`hqo`,`pm`,`default_building_uuid`,`selected_building_uuid`,`selected_payment_id`,`terms_accepted`,`email_accepted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder positions 1 to 45 must follow the column list in createQuery one to one.
      // Adding, removing or reordering a column means changing both the string and every index
      // below, or values land in the wrong column.
      override fun bind(statement: SupportSQLiteStatement, entity: UserInfoDb) {
        // id is bound unconditionally as a long because it is the only non-null field of
        // UserInfoDb in this mapping.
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
        if (entity.zipcode == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, entity.zipcode)
        }
        // Latitude and longitude are bound as text, not as numbers. They come back from
        // getUserInfo as the same strings, with no numeric parsing at either end.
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
        if (entity.linkedinHandle == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, entity.linkedinHandle)
        }
        if (entity.angellistHandle == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, entity.angellistHandle)
        }
        if (entity.facebookHandle == null) {
          statement.bindNull(23)
        } else {
          statement.bindString(23, entity.facebookHandle)
        }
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
        if (entity.signupAppBrand == null) {
          statement.bindNull(26)
        } else {
          statement.bindString(26, entity.signupAppBrand)
        }
        // confirmed is bound as a plain integer, not mapped from a Boolean like hqo or pm.
        // getUserInfo reads it back as Int?, so any stored number is kept as is.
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
        // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0, and null
        // becomes SQL NULL. getUserInfo reverses this, so three states round-trip.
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
        if (entity.selectedPaymentId == null) {
          statement.bindNull(43)
        } else {
          statement.bindLong(43, entity.selectedPaymentId)
        }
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
    this.userInfoRoleInsertionAdapter = object : EntityInsertionAdapter<UserInfoRoleDb>(database) {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_info_role` (`id`,`uuid`,`user_id`,`roleable_type`,`roleable_id`,`name`,`slug`,`description`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: UserInfoRoleDb) {
        statement.bindLong(1, entity.id)
        if (entity.uuid == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.uuid)
        }
        if (entity.userId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, entity.userId)
        }
        if (entity.roleableType == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.roleableType)
        }
        if (entity.roleableId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, entity.roleableId)
        }
        if (entity.name == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.name)
        }
        if (entity.slug == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.slug)
        }
        if (entity.description == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.description)
        }
        if (entity.createdAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.createdAt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.updatedAt)
        }
        if (entity.deletedAt == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.deletedAt)
        }
      }
    }
    this.userInfoRolePermissionInsertionAdapter = object : EntityInsertionAdapter<UserInfoRolePermissionDb>(database) {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_info_role_permission` (`id`,`uuid`,`role_id`,`roleable_type`,`roleable_id`,`permissible_type`,`permissible_id`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: UserInfoRolePermissionDb) {
        statement.bindLong(1, entity.id)
        if (entity.uuid == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.uuid)
        }
        if (entity.roleId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, entity.roleId)
        }
        if (entity.roleableType == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.roleableType)
        }
        if (entity.roleableId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, entity.roleableId)
        }
        if (entity.permissibleType == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.permissibleType)
        }
        if (entity.permissibleId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, entity.permissibleId)
        }
        if (entity.createdAt == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.createdAt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.updatedAt)
        }
        if (entity.deletedAt == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.deletedAt)
        }
      }
    }
    this.userInfoRolePermissionRoleInsertionAdapter = object : EntityInsertionAdapter<UserInfoRolePermissionRoleDb>(database) {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_info_role_permission_role` (`id`,`uuid`,`role_permission_id`,`roleable_type`,`roleable_id`,`name`,`slug`,`description`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: UserInfoRolePermissionRoleDb) {
        statement.bindLong(1, entity.id)
        if (entity.uuid == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.uuid)
        }
        if (entity.rolePermissionId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, entity.rolePermissionId)
        }
        if (entity.roleableType == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.roleableType)
        }
        if (entity.roleableId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, entity.roleableId)
        }
        if (entity.name == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.name)
        }
        if (entity.slug == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.slug)
        }
        if (entity.description == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.description)
        }
        if (entity.createdAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.createdAt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.updatedAt)
        }
        if (entity.deletedAt == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.deletedAt)
        }
      }
    }
    this.userInfoAccountInsertionAdapter = object : EntityInsertionAdapter<UserInfoAccountDb>(database) {
      // The account row has no numeric id column; uuid is the first placeholder. As with the other
      // adapters, a clash on a key replaces the whole row.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_info_account` (`uuid`,`user_id`,`api_token`,`is_super_admin`,`signup_app_brand`,`hqo_hid_id`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: UserInfoAccountDb) {
        if (entity.uuid == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.uuid)
        }
        if (entity.userId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, entity.userId)
        }
        if (entity.apiToken == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.apiToken)
        }
        // isSuperAdmin is stored as 1 for true, 0 for false, and NULL for null.
        val _tmp: Int?
        if (entity.isSuperAdmin == null) {
          statement.bindNull(4)
        } else {
          _tmp = if (entity.isSuperAdmin) 1 else 0
          statement.bindLong(4, _tmp.toLong())
        }
        if (entity.signupAppBrand == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.signupAppBrand)
        }
        if (entity.hqoHidId == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.hqoHidId)
        }
        if (entity.createdAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.createdAt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.updatedAt)
        }
        if (entity.deletedAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.deletedAt)
        }
      }
    }
    this.userNotificationsInsertionAdapter = object : EntityInsertionAdapter<UserNotificationsDb>(database) {
      // Under INSERT OR REPLACE, a row that clashes on a key is replaced. A new
      // notifications_count therefore overwrites the stored one rather than adding to it.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_notifications` (`user_id`,`notifications_count`) VALUES (?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: UserNotificationsDb) {
        // The count is an Int widened to Long for binding. For example, 7 is stored as 7, and
        // getNotificationsCount reads it back with getInt.
        statement.bindLong(1, entity.userId)
        statement.bindLong(2, entity.notificationsCount.toLong())
      }
    }
    this.updateUserInfoStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "UPDATE user_info SET selected_building_uuid = ?"
    }
    this.updateSelectedBuildingUuidStatement = object : SharedSQLiteStatement(database) {
      // The SQL copies one column into another inside SQLite and takes no bound argument. That is
      // why resetSelectedBuildingUuid binds nothing before executing it.
      public override fun createQuery(): String = "UPDATE user_info SET selected_building_uuid = default_building_uuid"
    }
    this.updateSelectedPaymentIdStatement = object : SharedSQLiteStatement(database) {
      // No WHERE clause: every user_info row gets the same selected_payment_id.
      public override fun createQuery(): String = "UPDATE user_info SET selected_payment_id = ?"
    }
    this.updateDefaultBuildingUuidStatement = object : SharedSQLiteStatement(database) {
      // No WHERE clause: the new default building uuid is written to every user_info row.
      public override fun createQuery(): String = "UPDATE user_info SET default_building_uuid = ?"
    }
    this.deleteUserInfoStatement = object : SharedSQLiteStatement(database) {
      // No WHERE clause: this empties the whole user_info table.
      public override fun createQuery(): String = "delete from user_info"
    }
    this.deleteBuildingStatement = object : SharedSQLiteStatement(database) {
      // This empties the building table. This class has no insert or read for that table.
      public override fun createQuery(): String = "delete from building"
    }
    this.deleteUserInfoRoleStatement = object : SharedSQLiteStatement(database) {
      // Removes every role row, whatever its user_id.
      public override fun createQuery(): String = "delete from user_info_role"
    }
    this.deleteUserInfoRolePermissionStatement = object : SharedSQLiteStatement(database) {
      // Removes every role permission row, whatever its role_id.
      public override fun createQuery(): String = "delete from user_info_role_permission"
    }
    this.deleteUserInfoRolePermissionRoleStatement = object : SharedSQLiteStatement(database) {
      // Removes every role-permission-role row.
      public override fun createQuery(): String = "delete from user_info_role_permission_role"
    }
    this.deleteUserInfoAccountStatement = object : SharedSQLiteStatement(database) {
      // Removes every account row, including rows for other user_ids.
      public override fun createQuery(): String = "delete from user_info_account"
    }
    this.deleteUserNotificationsStatement = object : SharedSQLiteStatement(database) {
      // Removes every notification count row. getNotificationsCount then throws until a new row is
      // inserted.
      public override fun createQuery(): String = "delete from user_notifications"
    }
  }

  /**
   * The second argument, true, asks Room to run the Callable as a transaction on its transaction
   * executor. The explicit begin and end below nest inside that transaction.
   */
  override suspend fun updateDefaultBuildingUuid(uuid: String) = CoroutinesRoom.execute(this.database, true, Callable<Unit> {
    val _stmt = updateDefaultBuildingUuidStatement.acquire()
    var _argIndex = 1
    if (uuid == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, uuid)
    }
    // The outer finally releases the statement even when the update or the transaction throws. The
    // inner finally ends the transaction on both paths.
    try {
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        // If executeUpdateDelete throws, this line is skipped, and endTransaction rolls the change
        // back.
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      updateDefaultBuildingUuidStatement.release(_stmt)
    }
  })

  override suspend fun updateSelectedBuildingUuid(uuid: String) = CoroutinesRoom.execute(this.database, true, Callable<Unit> {
    // This reuses updateUserInfoStatement, whose SQL is "UPDATE user_info SET
    // selected_building_uuid = ?". The statement has no WHERE clause, so every row in user_info
    // gets the new selected building uuid.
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
   * The payment id is applied to all rows of user_info inside one transaction.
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
   * Runs the whole-table delete in a transaction, so a failure leaves the building table
   * unchanged.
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

  override suspend fun getNotificationsCount(userId: Long): Int {
    // The second argument to acquire is the number of placeholders and must equal the count of '?'
    // in the SQL, here 1.
    val _statement = RoomSQLiteQuery.acquire("select notifications_count from user_notifications WHERE user_id = ? LIMIT 1", 1)
    var _argIndex = 1
    _statement.bindLong(_argIndex, userId)
    // The cancellation signal lets a cancelled coroutine abort the running query instead of
    // waiting for it to finish.
    return CoroutinesRoom.execute(database, true, createCancellationSignal(), Callable<Int> {
      // The cursor is closed in finally, so an exception while reading still releases it.
      val _cursor = query(database, _statement, false, null)
      try {
        val _result: Int
        if (_cursor.moveToFirst()) {
          // Column 0 is notifications_count, the only column selected.
          _result = _cursor.getInt(0)
        } else {
          // When there is no row for userId, this throws IllegalStateException instead of
          // returning 0. Callers that may run before insertUserNotifications have to expect the
          // exception.
          error("Empty result set!")
        }
        return@Callable _result
      } finally {
        _cursor.close()
      }
    })
  }

  override suspend fun getDefaultBuildingUuid(): String {
    // The query has neither LIMIT nor ORDER BY, and only the first row the cursor yields is read.
    // With several user_info rows, which one answers is not fixed by this query.
    val _statement = RoomSQLiteQuery.acquire("select default_building_uuid from user_info", 0)
    return CoroutinesRoom.execute(database, true, createCancellationSignal(), Callable<String> {
      val _cursor = query(database, _statement, false, null)
      try {
        val _result: String
        if (_cursor.moveToFirst()) {
          // Column 0 is default_building_uuid, the only column selected.
          _result = _cursor.getString(0)
        }
        else {
          // An empty user_info table makes this throw IllegalStateException, whereas getUserInfo
          // returns null for the same state.
          error("Empty result set!")
        }
        return@Callable _result
      } finally {
        _cursor.close()
      }
    })
  }

  override suspend fun getSelectedBuildingUuid(): String {
    // Like getDefaultBuildingUuid, this reads only the first row, and an empty table throws.
    val _statement = RoomSQLiteQuery.acquire("select selected_building_uuid from user_info", 0)
    return CoroutinesRoom.execute(database, true, createCancellationSignal(), Callable<String> {
      val _cursor = query(database, _statement, false, null)
      try {
        val _result: String
        if (_cursor.moveToFirst()) {
          // Column 0 is selected_building_uuid, the only column selected.
          _result = _cursor.getString(0)
        }
        else {
          error("Empty result set!")
        }
        return@Callable _result
      } finally {
        _cursor.close()
      }
    })
  }

  override suspend fun getSelectedPaymentId(): Long {
    val _statement = RoomSQLiteQuery.acquire("select selected_payment_id from user_info", 0)
    return CoroutinesRoom.execute(database, true, createCancellationSignal(), Callable<Long> {
      val _cursor = query(database, _statement, false, null)
      try {
        val _result: Long
        if (_cursor.moveToFirst()) {
          // A NULL selected_payment_id is read back as 0 rather than failing. Callers therefore
          // see 0 both when no payment is selected and when 0 was stored.
          if (_cursor.isNull(0)) {
            _result = 0
          } else {
            _result = _cursor.getLong(0)
          }
        } else {
          // An empty user_info table throws IllegalStateException here through error(). This
          // method never returns a fallback value.
          error("Empty result set!")
        }
        return@Callable _result
      } finally {
        _cursor.close()
      }
    })
  }

  override suspend fun getUserInfo(): UserInfoDb? {
    // LIMIT 1 without ORDER BY leaves the choice of row to SQLite when the table holds more than
    // one user.
    val _statement = RoomSQLiteQuery.acquire("select * from user_info LIMIT 1", 0)
    return CoroutinesRoom.execute(database, true, createCancellationSignal(), Callable<UserInfoDb?> {
      val _cursor = query(database, _statement, false, null)
      try {
        // getColumnIndexOrThrow throws when a column is missing from the result. A schema that
        // lacks any of these 45 columns fails the read instead of filling in a default.
        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfUuid = getColumnIndexOrThrow(_cursor, "uuid")
        val _cursorIndexOfSlug = getColumnIndexOrThrow(_cursor, "slug")
        val _cursorIndexOfFirstName = getColumnIndexOrThrow(_cursor, "first_name")
        val _cursorIndexOfLastName = getColumnIndexOrThrow(_cursor, "last_name")
        val _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "description")
        val _cursorIndexOfEmail = getColumnIndexOrThrow(_cursor, "email")
        val _cursorIndexOfAvatarUrl = getColumnIndexOrThrow(_cursor, "avatar_url")
        val _cursorIndexOfHeroImageUrl = getColumnIndexOrThrow(_cursor, "hero_image_url")
        val _cursorIndexOfCompanyUuid = getColumnIndexOrThrow(_cursor, "company_uuid")
        val _cursorIndexOfJobTitle = getColumnIndexOrThrow(_cursor, "job_title")
        val _cursorIndexOfPhone = getColumnIndexOrThrow(_cursor, "phone")
        val _cursorIndexOfAddress1 = getColumnIndexOrThrow(_cursor, "address_1")
        val _cursorIndexOfAddress2 = getColumnIndexOrThrow(_cursor, "address_2")
        val _cursorIndexOfCity = getColumnIndexOrThrow(_cursor, "city")
        val _cursorIndexOfState = getColumnIndexOrThrow(_cursor, "state")
        val _cursorIndexOfZipcode = getColumnIndexOrThrow(_cursor, "zipcode")
        val _cursorIndexOfLatitude = getColumnIndexOrThrow(_cursor, "latitude")
        val _cursorIndexOfLongitude = getColumnIndexOrThrow(_cursor, "longitude")
        val _cursorIndexOfTwitterHandle = getColumnIndexOrThrow(_cursor, "twitter_handle")
        val _cursorIndexOfLinkedinHandle = getColumnIndexOrThrow(_cursor, "linkedin_handle")
        val _cursorIndexOfAngellistHandle = getColumnIndexOrThrow(_cursor, "angellist_handle")
        val _cursorIndexOfFacebookHandle = getColumnIndexOrThrow(_cursor, "facebook_handle")
        val _cursorIndexOfHidUserId = getColumnIndexOrThrow(_cursor, "hid_user_id")
        val _cursorIndexOfWebsite = getColumnIndexOrThrow(_cursor, "website")
        val _cursorIndexOfSignupAppBrand = getColumnIndexOrThrow(_cursor, "signup_app_brand")
        val _cursorIndexOfConfirmed = getColumnIndexOrThrow(_cursor, "confirmed")
        val _cursorIndexOfTest = getColumnIndexOrThrow(_cursor, "test")
        val _cursorIndexOfRememberToken = getColumnIndexOrThrow(_cursor, "remember_token")
        val _cursorIndexOfLastSeenIp = getColumnIndexOrThrow(_cursor, "last_seen_ip")
        val _cursorIndexOfLastSeenAt = getColumnIndexOrThrow(_cursor, "last_seen_at")
        val _cursorIndexOfBornAt = getColumnIndexOrThrow(_cursor, "born_at")
        val _cursorIndexOfStripeCustomerId = getColumnIndexOrThrow(_cursor, "stripe_customer_id")
        val _cursorIndexOfStripeAccountId = getColumnIndexOrThrow(_cursor, "stripe_account_id")
        val _cursorIndexOfLayeredAt = getColumnIndexOrThrow(_cursor, "layered_at")
        val _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "created_at")
        val _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_cursor, "updated_at")
        val _cursorIndexOfDeletedAt = getColumnIndexOrThrow(_cursor, "deleted_at")
        val _cursorIndexOfHqo = getColumnIndexOrThrow(_cursor, "hqo")
        val _cursorIndexOfPm = getColumnIndexOrThrow(_cursor, "pm")
        val _cursorIndexOfDefaultBuildingUuid = getColumnIndexOrThrow(_cursor, "default_building_uuid")
        val _cursorIndexOfSelectedBuildingUuid = getColumnIndexOrThrow(_cursor, "selected_building_uuid")
        val _cursorIndexOfSelectedPaymentId = getColumnIndexOrThrow(_cursor, "selected_payment_id")
        val _cursorIndexOfTermsAccepted = getColumnIndexOrThrow(_cursor, "terms_accepted")
        val _cursorIndexOfEmailAccepted = getColumnIndexOrThrow(_cursor, "email_accepted")
        // An empty table yields null here rather than an exception.
        val _result: UserInfoDb?
        if (_cursor.moveToFirst()) {
          // id is read without a NULL check, matching the unconditional bindLong on insert.
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpUuid: String?
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
          }
          val _tmpSlug: String?
          if (_cursor.isNull(_cursorIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug)
          }
          val _tmpFirstName: String?
          if (_cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
          }
          val _tmpDescription: String?
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
          }
          val _tmpEmail: String?
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
          }
          val _tmpAvatarUrl: String?
          if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl)
          }
          val _tmpHeroImageUrl: String?
          if (_cursor.isNull(_cursorIndexOfHeroImageUrl)) {
            _tmpHeroImageUrl = null
          } else {
            _tmpHeroImageUrl = _cursor.getString(_cursorIndexOfHeroImageUrl)
          }
          val _tmpCompanyUuid: String?
          if (_cursor.isNull(_cursorIndexOfCompanyUuid)) {
            _tmpCompanyUuid = null
          } else {
            _tmpCompanyUuid = _cursor.getString(_cursorIndexOfCompanyUuid)
          }
          val _tmpJobTitle: String?
          if (_cursor.isNull(_cursorIndexOfJobTitle)) {
            _tmpJobTitle = null
          } else {
            _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle)
          }
          val _tmpPhone: String?
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
          }
          val _tmpAddress1: String?
          if (_cursor.isNull(_cursorIndexOfAddress1)) {
            _tmpAddress1 = null
          } else {
            _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1)
          }
          val _tmpAddress2: String?
          if (_cursor.isNull(_cursorIndexOfAddress2)) {
            _tmpAddress2 = null
          } else {
            _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2)
          }
          val _tmpCity: String?
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity)
          }
          val _tmpState: String?
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _cursor.getString(_cursorIndexOfState)
          }
          val _tmpZipcode: String?
          if (_cursor.isNull(_cursorIndexOfZipcode)) {
            _tmpZipcode = null
          } else {
            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode)
          }
          val _tmpLatitude: String?
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude)
          }
          val _tmpLongitude: String?
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude)
          }
          val _tmpTwitterHandle: String?
          if (_cursor.isNull(_cursorIndexOfTwitterHandle)) {
            _tmpTwitterHandle = null
          } else {
            _tmpTwitterHandle = _cursor.getString(_cursorIndexOfTwitterHandle)
          }
          val _tmpLinkedinHandle: String?
          if (_cursor.isNull(_cursorIndexOfLinkedinHandle)) {
            _tmpLinkedinHandle = null
          } else {
            _tmpLinkedinHandle = _cursor.getString(_cursorIndexOfLinkedinHandle)
          }
          val _tmpAngellistHandle: String?
          if (_cursor.isNull(_cursorIndexOfAngellistHandle)) {
            _tmpAngellistHandle = null
          } else {
            _tmpAngellistHandle = _cursor.getString(_cursorIndexOfAngellistHandle)
          }
          val _tmpFacebookHandle: String?
          if (_cursor.isNull(_cursorIndexOfFacebookHandle)) {
            _tmpFacebookHandle = null
          } else {
            _tmpFacebookHandle = _cursor.getString(_cursorIndexOfFacebookHandle)
          }
          // hid_user_id is read as a Long, matching the bindLong used on insert.
          val _tmpHidUserId: Long?
          if (_cursor.isNull(_cursorIndexOfHidUserId)) {
            _tmpHidUserId = null
          } else {
            _tmpHidUserId = _cursor.getLong(_cursorIndexOfHidUserId)
          }
          val _tmpWebsite: String?
          if (_cursor.isNull(_cursorIndexOfWebsite)) {
            _tmpWebsite = null
          } else {
            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite)
          }
          val _tmpSignupAppBrand: String?
          if (_cursor.isNull(_cursorIndexOfSignupAppBrand)) {
            _tmpSignupAppBrand = null
          } else {
            _tmpSignupAppBrand = _cursor.getString(_cursorIndexOfSignupAppBrand)
          }
          // confirmed and test stay Int? here, unlike hqo, pm, terms_accepted and email_accepted,
          // which become Boolean?.
          val _tmpConfirmed: Int?
          if (_cursor.isNull(_cursorIndexOfConfirmed)) {
            _tmpConfirmed = null
          } else {
            _tmpConfirmed = _cursor.getInt(_cursorIndexOfConfirmed)
          }
          val _tmpTest: Int?
          if (_cursor.isNull(_cursorIndexOfTest)) {
            _tmpTest = null
          } else {
            _tmpTest = _cursor.getInt(_cursorIndexOfTest)
          }
          val _tmpRememberToken: String?
          if (_cursor.isNull(_cursorIndexOfRememberToken)) {
            _tmpRememberToken = null
          } else {
            _tmpRememberToken = _cursor.getString(_cursorIndexOfRememberToken)
          }
          val _tmpLastSeenIp: String?
          if (_cursor.isNull(_cursorIndexOfLastSeenIp)) {
            _tmpLastSeenIp = null
          } else {
            _tmpLastSeenIp = _cursor.getString(_cursorIndexOfLastSeenIp)
          }
          val _tmpLastSeenAt: String?
          if (_cursor.isNull(_cursorIndexOfLastSeenAt)) {
            _tmpLastSeenAt = null
          } else {
            _tmpLastSeenAt = _cursor.getString(_cursorIndexOfLastSeenAt)
          }
          val _tmpBornAt: String?
          if (_cursor.isNull(_cursorIndexOfBornAt)) {
            _tmpBornAt = null
          } else {
            _tmpBornAt = _cursor.getString(_cursorIndexOfBornAt)
          }
          val _tmpStripeCustomerId: String?
          if (_cursor.isNull(_cursorIndexOfStripeCustomerId)) {
            _tmpStripeCustomerId = null
          } else {
            _tmpStripeCustomerId = _cursor.getString(_cursorIndexOfStripeCustomerId)
          }
          val _tmpStripeAccountId: String?
          if (_cursor.isNull(_cursorIndexOfStripeAccountId)) {
            _tmpStripeAccountId = null
          } else {
            _tmpStripeAccountId = _cursor.getString(_cursorIndexOfStripeAccountId)
          }
          val _tmpLayeredAt: String?
          if (_cursor.isNull(_cursorIndexOfLayeredAt)) {
            _tmpLayeredAt = null
          } else {
            _tmpLayeredAt = _cursor.getString(_cursorIndexOfLayeredAt)
          }
          val _tmpCreatedAt: String?
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
          }
          val _tmpDeletedAt: String?
          if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt)
          }
          val _tmpHqo: Boolean?
          val _tmp_2: Int?
          if (_cursor.isNull(_cursorIndexOfHqo)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfHqo)
          }
          // Any non-zero integer reads as true. For example, a stored 1 or 2 gives true, 0 gives
          // false, and NULL stays null.
          _tmpHqo = if (_tmp_2 == null) null else _tmp_2 != 0
          val _tmpPm: Boolean?
          val _tmp_3: Int?
          if (_cursor.isNull(_cursorIndexOfPm)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfPm)
          }
          _tmpPm = if (_tmp_3 == null) null else _tmp_3 != 0
          val _tmpDefaultBuildingUuid: String?
          if (_cursor.isNull(_cursorIndexOfDefaultBuildingUuid)) {
            _tmpDefaultBuildingUuid = null
          } else {
            // default_building_uuid keeps NULL as null here, whereas getDefaultBuildingUuid
            // returns a non-null String type.
            _tmpDefaultBuildingUuid = _cursor.getString(_cursorIndexOfDefaultBuildingUuid)
          }
          val _tmpSelectedBuildingUuid: String?
          if (_cursor.isNull(_cursorIndexOfSelectedBuildingUuid)) {
            _tmpSelectedBuildingUuid = null
          } else {
            _tmpSelectedBuildingUuid = _cursor.getString(_cursorIndexOfSelectedBuildingUuid)
          }
          val _tmpSelectedPaymentId: Long?
          if (_cursor.isNull(_cursorIndexOfSelectedPaymentId)) {
            _tmpSelectedPaymentId = null
          } else {
            // selected_payment_id keeps NULL as null here, unlike getSelectedPaymentId, which maps
            // NULL to 0.
            _tmpSelectedPaymentId = _cursor.getLong(_cursorIndexOfSelectedPaymentId)
          }
          val _tmpTermsAccepted: Boolean?
          val _tmp_4: Int?
          if (_cursor.isNull(_cursorIndexOfTermsAccepted)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfTermsAccepted)
          }
          _tmpTermsAccepted = if (_tmp_4 == null) null else _tmp_4 != 0
          val _tmpEmailAccepted: Boolean?
          val _tmp_5: Int?
          if (_cursor.isNull(_cursorIndexOfEmailAccepted)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfEmailAccepted)
          }
          _tmpEmailAccepted = if (_tmp_5 == null) null else _tmp_5 != 0
          // UserInfoDb is built positionally. The 45 arguments must follow the constructor's
          // parameter order, so reordering that constructor silently swaps fields here.
          _result = UserInfoDb(_tmpId,_tmpUuid,_tmpSlug,_tmpFirstName,_tmpLastName,_tmpDescription,_tmpEmail,_tmpAvatarUrl,_tmpHeroImageUrl,_tmpCompanyUuid,_tmpJobTitle,_tmpPhone,_tmpAddress1,_tmpAddress2,_tmpCity,_tmpState,_tmpZipcode,_tmpLatitude,_tmpLongitude,_tmpTwitterHandle,_tmpLinkedinHandle,_tmpAngellistHandle,_tmpFacebookHandle,_tmpHidUserId,_tmpWebsite,_tmpSignupAppBrand,_tmpConfirmed,_tmpTest,_tmpRememberToken,_tmpLastSeenIp,_tmpLastSeenAt,_tmpBornAt,_tmpStripeCustomerId,_tmpStripeAccountId,_tmpLayeredAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpHqo,_tmpPm,_tmpDefaultBuildingUuid,_tmpSelectedBuildingUuid,_tmpSelectedPaymentId,_tmpTermsAccepted,_tmpEmailAccepted)
        } else {
          _result = null
        }
        return@Callable _result
      } finally {
        _cursor.close()
      }
    })
  }

  override suspend fun getUserInfoAccount(userId: Long): UserInfoAccountDb? {
    // The query has no LIMIT, but only the first matching row is turned into an entity. Any
    // further accounts for the same user_id are ignored.
    val _statement = RoomSQLiteQuery.acquire("select * from user_info_account WHERE user_id = ?", 1)
    var _argIndex = 1
    _statement.bindLong(_argIndex, userId)
    return CoroutinesRoom.execute(database, true, createCancellationSignal(), Callable<UserInfoAccountDb?> {
      val _cursor = query(database, _statement, false, null)
      try {
        val _cursorIndexOfUuid = getColumnIndexOrThrow(_cursor, "uuid")
        val _cursorIndexOfUserId = getColumnIndexOrThrow(_cursor, "user_id")
        val _cursorIndexOfApiToken = getColumnIndexOrThrow(_cursor, "api_token")
        val _cursorIndexOfIsSuperAdmin = getColumnIndexOrThrow(_cursor, "is_super_admin")
        val _cursorIndexOfSignupAppBrand = getColumnIndexOrThrow(_cursor, "signup_app_brand")
        val _cursorIndexOfHqoHidId = getColumnIndexOrThrow(_cursor, "hqo_hid_id")
        val _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "created_at")
        val _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_cursor, "updated_at")
        val _cursorIndexOfDeletedAt = getColumnIndexOrThrow(_cursor, "deleted_at")
        val _result: UserInfoAccountDb?
        if (_cursor.moveToFirst()) {
          val _tmpUuid: String?
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
          }
          val _tmpUserId: Long?
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
          }
          val _tmpApiToken: String?
          if (_cursor.isNull(_cursorIndexOfApiToken)) {
            _tmpApiToken = null
          } else {
            _tmpApiToken = _cursor.getString(_cursorIndexOfApiToken)
          }
          val _tmpIsSuperAdmin: Boolean?
          val _tmp: Int?
          if (_cursor.isNull(_cursorIndexOfIsSuperAdmin)) {
            _tmp = null
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsSuperAdmin)
          }
          // A non-zero is_super_admin reads as true. For example, 1 gives true, 0 gives false, and
          // NULL stays null.
          _tmpIsSuperAdmin = if (_tmp == null) null else _tmp != 0
          val _tmpSignupAppBrand: String?
          if (_cursor.isNull(_cursorIndexOfSignupAppBrand)) {
            _tmpSignupAppBrand = null
          } else {
            _tmpSignupAppBrand = _cursor.getString(_cursorIndexOfSignupAppBrand)
          }
          val _tmpHqoHidId: String?
          if (_cursor.isNull(_cursorIndexOfHqoHidId)) {
            _tmpHqoHidId = null
          } else {
            _tmpHqoHidId = _cursor.getString(_cursorIndexOfHqoHidId)
          }
          val _tmpCreatedAt: String?
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
          }
          val _tmpDeletedAt: String?
          if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt)
          }
          // Arguments are positional and must match the UserInfoAccountDb constructor order.
          _result = UserInfoAccountDb(_tmpUuid,_tmpUserId,_tmpApiToken,_tmpIsSuperAdmin,_tmpSignupAppBrand,_tmpHqoHidId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt)
        } else {
          _result = null
        }
        return@Callable _result
      } finally {
        _cursor.close()
      }
    })
  }

  override suspend fun getUserInfoRoles(userId: Long): List<UserInfoRoleDb> {
    // Only roles whose user_id equals the argument are returned. Rows with a NULL user_id never
    // match.
    val _statement = RoomSQLiteQuery.acquire("select * from user_info_role WHERE user_id = ?", 1)
    var _argIndex = 1
    _statement.bindLong(_argIndex, userId)
    return CoroutinesRoom.execute(database, true, createCancellationSignal(), Callable<List<UserInfoRoleDb>> {
      val _cursor = query(database, _statement, false, null)
      try {
        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfUuid = getColumnIndexOrThrow(_cursor, "uuid")
        val _cursorIndexOfUserId = getColumnIndexOrThrow(_cursor, "user_id")
        val _cursorIndexOfRoleableType = getColumnIndexOrThrow(_cursor, "roleable_type")
        val _cursorIndexOfRoleableId = getColumnIndexOrThrow(_cursor, "roleable_id")
        val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
        val _cursorIndexOfSlug = getColumnIndexOrThrow(_cursor, "slug")
        val _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "description")
        val _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "created_at")
        val _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_cursor, "updated_at")
        val _cursorIndexOfDeletedAt = getColumnIndexOrThrow(_cursor, "deleted_at")
        // The list keeps cursor order. The query has no ORDER BY, so that order is whatever SQLite
        // returns.
        val _result: MutableList<UserInfoRoleDb> = mutableListOf()
        // moveToNext starts before the first row, so every matching row is visited. No match gives
        // an empty list, never null.
        while(_cursor.moveToNext()) {
          val _item: UserInfoRoleDb
          // id is read without a NULL check, matching the unconditional bindLong in
          // userInfoRoleInsertionAdapter.
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpUuid: String?
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
          }
          val _tmpUserId: Long?
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
          }
          val _tmpRoleableType: String?
          if (_cursor.isNull(_cursorIndexOfRoleableType)) {
            _tmpRoleableType = null
          } else {
            _tmpRoleableType = _cursor.getString(_cursorIndexOfRoleableType)
          }
          val _tmpRoleableId: Long?
          if (_cursor.isNull(_cursorIndexOfRoleableId)) {
            _tmpRoleableId = null
          } else {
            _tmpRoleableId = _cursor.getLong(_cursorIndexOfRoleableId)
          }
          val _tmpName: String?
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName)
          }
          val _tmpSlug: String?
          if (_cursor.isNull(_cursorIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug)
          }
          val _tmpDescription: String?
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
          }
          val _tmpCreatedAt: String?
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
          }
          val _tmpDeletedAt: String?
          if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt)
          }
          // Arguments are positional and must match the UserInfoRoleDb constructor order.
          _item = UserInfoRoleDb(_tmpId,_tmpUuid,_tmpUserId,_tmpRoleableType,_tmpRoleableId,_tmpName,_tmpSlug,_tmpDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt)
          _result.add(_item)
        }
        return@Callable _result
      } finally {
        _cursor.close()
      }
    })
  }

  override suspend fun getRolePermissions(roleId: Long): List<UserInfoRolePermissionDb> {
    // Rows with a NULL role_id never match, because NULL is not equal to any bound value.
    val _statement = RoomSQLiteQuery.acquire("select * from user_info_role_permission WHERE role_id = ?", 1)
    var _argIndex = 1
    _statement.bindLong(_argIndex, roleId)
    return CoroutinesRoom.execute(database, true, createCancellationSignal(), Callable<List<UserInfoRolePermissionDb>> {
      val _cursor = query(database, _statement, false, null)
      try {
        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfUuid = getColumnIndexOrThrow(_cursor, "uuid")
        val _cursorIndexOfRoleId = getColumnIndexOrThrow(_cursor, "role_id")
        val _cursorIndexOfRoleableType = getColumnIndexOrThrow(_cursor, "roleable_type")
        val _cursorIndexOfRoleableId = getColumnIndexOrThrow(_cursor, "roleable_id")
        val _cursorIndexOfPermissibleType = getColumnIndexOrThrow(_cursor, "permissible_type")
        val _cursorIndexOfPermissibleId = getColumnIndexOrThrow(_cursor, "permissible_id")
        val _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "created_at")
        val _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_cursor, "updated_at")
        val _cursorIndexOfDeletedAt = getColumnIndexOrThrow(_cursor, "deleted_at")
        val _result: MutableList<UserInfoRolePermissionDb> = mutableListOf()
        // No matching role_id gives an empty list. Row order is not fixed by the query.
        while(_cursor.moveToNext()) {
          val _item: UserInfoRolePermissionDb
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpUuid: String?
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
          }
          val _tmpRoleId: Long?
          if (_cursor.isNull(_cursorIndexOfRoleId)) {
            _tmpRoleId = null
          } else {
            _tmpRoleId = _cursor.getLong(_cursorIndexOfRoleId)
          }
          val _tmpRoleableType: String?
          if (_cursor.isNull(_cursorIndexOfRoleableType)) {
            _tmpRoleableType = null
          } else {
            _tmpRoleableType = _cursor.getString(_cursorIndexOfRoleableType)
          }
          val _tmpRoleableId: Long?
          if (_cursor.isNull(_cursorIndexOfRoleableId)) {
            _tmpRoleableId = null
          } else {
            _tmpRoleableId = _cursor.getLong(_cursorIndexOfRoleableId)
          }
          val _tmpPermissibleType: String?
          if (_cursor.isNull(_cursorIndexOfPermissibleType)) {
            _tmpPermissibleType = null
          } else {
            _tmpPermissibleType = _cursor.getString(_cursorIndexOfPermissibleType)
          }
          val _tmpPermissibleId: Long?
          if (_cursor.isNull(_cursorIndexOfPermissibleId)) {
            _tmpPermissibleId = null
          } else {
            _tmpPermissibleId = _cursor.getLong(_cursorIndexOfPermissibleId)
          }
          val _tmpCreatedAt: String?
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
          }
          val _tmpDeletedAt: String?
          if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt)
          }
          // Arguments are positional and must match the UserInfoRolePermissionDb constructor
          // order.
          _item = UserInfoRolePermissionDb(_tmpId,_tmpUuid,_tmpRoleId,_tmpRoleableType,_tmpRoleableId,_tmpPermissibleType,_tmpPermissibleId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt)
          _result.add(_item)
        }
        return@Callable _result
      } finally {
        _cursor.close()
      }
    })
  }

  override suspend fun getRolePermissionRole(rolePermissionId: Long): UserInfoRolePermissionRoleDb? {
    // LIMIT 1 without ORDER BY means that, if several rows share role_permission_id, SQLite
    // decides which one is returned.
    val _statement = RoomSQLiteQuery.acquire("select * from user_info_role_permission_role WHERE role_permission_id = ? LIMIT 1", 1)
    var _argIndex = 1
    _statement.bindLong(_argIndex, rolePermissionId)
    return CoroutinesRoom.execute(database, true, createCancellationSignal(), Callable<UserInfoRolePermissionRoleDb?> {
      val _cursor = query(database, _statement, false, null)
      try {
        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfUuid = getColumnIndexOrThrow(_cursor, "uuid")
        val _cursorIndexOfRolePermissionId = getColumnIndexOrThrow(_cursor, "role_permission_id")
        val _cursorIndexOfRoleableType = getColumnIndexOrThrow(_cursor, "roleable_type")
        val _cursorIndexOfRoleableId = getColumnIndexOrThrow(_cursor, "roleable_id")
        val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
        val _cursorIndexOfSlug = getColumnIndexOrThrow(_cursor, "slug")
        val _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "description")
        val _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "created_at")
        val _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_cursor, "updated_at")
        val _cursorIndexOfDeletedAt = getColumnIndexOrThrow(_cursor, "deleted_at")
        val _result: UserInfoRolePermissionRoleDb?
        if (_cursor.moveToFirst()) {
          // id is read without a NULL check, matching the unconditional bindLong on insert.
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpUuid: String?
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
          }
          val _tmpRolePermissionId: Long?
          if (_cursor.isNull(_cursorIndexOfRolePermissionId)) {
            _tmpRolePermissionId = null
          } else {
            _tmpRolePermissionId = _cursor.getLong(_cursorIndexOfRolePermissionId)
          }
          val _tmpRoleableType: String?
          if (_cursor.isNull(_cursorIndexOfRoleableType)) {
            _tmpRoleableType = null
          } else {
            _tmpRoleableType = _cursor.getString(_cursorIndexOfRoleableType)
          }
          val _tmpRoleableId: Long?
          if (_cursor.isNull(_cursorIndexOfRoleableId)) {
            _tmpRoleableId = null
          } else {
            _tmpRoleableId = _cursor.getLong(_cursorIndexOfRoleableId)
          }
          val _tmpName: String?
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName)
          }
          val _tmpSlug: String?
          if (_cursor.isNull(_cursorIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug)
          }
          val _tmpDescription: String?
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
          }
          val _tmpCreatedAt: String?
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
          }
          val _tmpDeletedAt: String?
          if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt)
          }
          // Arguments are positional and must match the UserInfoRolePermissionRoleDb constructor
          // order.
          _result = UserInfoRolePermissionRoleDb(_tmpId,_tmpUuid,_tmpRolePermissionId,_tmpRoleableType,_tmpRoleableId,_tmpName,_tmpSlug,_tmpDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt)
        } else {
          _result = null
        }
        return@Callable _result
      } finally {
        _cursor.close()
      }
    })
  }

  /**
   * Returns the SQLite row id from insertAndReturnId. The insert runs in its own transaction, so a
   * failed bind or insert is rolled back.
   */
  public override suspend fun insertUserInfo(userInfo: UserInfoDb) = CoroutinesRoom.execute(database, true, Callable<Long> {
    database.beginTransaction()
    try {
      val _result = userInfoInsertionAdapter.insertAndReturnId(userInfo)
      // Reached only when the insert returns normally. An exception skips it, and endTransaction
      // rolls back.
      database.setTransactionSuccessful()
      return@Callable _result
    } finally {
      database.endTransaction()
    }
  })

  /**
   * With INSERT OR REPLACE, inserting an account that clashes on a key replaces the stored row and
   * returns the new row id.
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
   * A role clashing on its key replaces the stored role entirely.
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
   * A permission clashing on its key replaces the stored row entirely.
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
   * A row clashing on its key replaces the stored row entirely.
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
   * This copies default_building_uuid into selected_building_uuid for every row of user_info. A
   * row whose default is NULL ends up with a NULL selection as well.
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
   * Returns the row id. Re-inserting a clashing key replaces the stored count.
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
