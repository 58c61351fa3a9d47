package com.brilatix.app.data.userinfo.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brilatix.app.data.homecontent.entities.CtaType;
import com.brilatix.app.data.userinfo.database.entities.UserInfoAccountDb;
import com.brilatix.app.data.userinfo.database.entities.UserInfoDb;
import com.brilatix.app.data.userinfo.database.entities.UserInfoRoleDb;
import com.brilatix.app.data.userinfo.database.entities.UserInfoRolePermissionDb;
import com.brilatix.app.data.userinfo.database.entities.UserInfoRolePermissionRoleDb;
import com.brilatix.app.data.userinfo.database.entities.UserNotificationsDb;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for UserInfoDao over the current tables, written by hand in the shape Room's processor
 * gives. (UserInfoDao_Impl.kt in the first commit is written for other user tables: roleable/permissible columns, api_token, is_super_admin; it stays out of
 * the build.) Every suspend call runs through CoroutinesRoom.execute; inserts and writes run in a
 * transaction that commits only when the callable returns normally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDao_Impl extends UserInfoDao {
  public final RoomDatabase __db;

  /** The same database under the name the extracted callables and adapters of this DAO read. */
  public final RoomDatabase database;

  public final SharedSQLiteStatement __preparedStmtOfDeleteUserInfo;
  public final SharedSQLiteStatement __preparedStmtOfDeleteBuildings;
  public final SharedSQLiteStatement __preparedStmtOfDeleteUserInfoRoles;
  public final SharedSQLiteStatement __preparedStmtOfDeleteUserInfoRolePermissions;
  public final SharedSQLiteStatement __preparedStmtOfDeleteUserInfoRolePermissionRoles;
  public final SharedSQLiteStatement __preparedStmtOfDeleteUserInfoAccount;
  public final SharedSQLiteStatement __preparedStmtOfDeleteUserNotifications;
  public final EntityInsertionAdapter<UserInfoDb> __insertionAdapterOfUserInfoDb;
  public final EntityInsertionAdapter<UserInfoAccountDb> __insertionAdapterOfUserInfoAccountDb;
  public final EntityInsertionAdapter<UserInfoRoleDb> __insertionAdapterOfUserInfoRoleDb;
  public final EntityInsertionAdapter<UserInfoRolePermissionDb> __insertionAdapterOfUserInfoRolePermissionDb;
  public final EntityInsertionAdapter<UserInfoRolePermissionRoleDb> __insertionAdapterOfUserInfoRolePermissionRoleDb;
  public final EntityInsertionAdapter<UserNotificationsDb> __insertionAdapterOfUserNotificationsDb;
  public final SharedSQLiteStatement __preparedStmtOfUpdateDefaultBuildingUuid;
  public final SharedSQLiteStatement __preparedStmtOfUpdateSelectedBuildingUuid;
  public final SharedSQLiteStatement __preparedStmtOfResetSelectedBuildingUuid;
  public final SharedSQLiteStatement __preparedStmtOfUpdateSelectedPaymentId;

  public UserInfoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.database = __db;
    this.__preparedStmtOfDeleteUserInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from user_info";
      }
    };
    this.__preparedStmtOfDeleteBuildings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from building";
      }
    };
    this.__preparedStmtOfDeleteUserInfoRoles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from user_info_role";
      }
    };
    this.__preparedStmtOfDeleteUserInfoRolePermissions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from user_info_role_permission";
      }
    };
    this.__preparedStmtOfDeleteUserInfoRolePermissionRoles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from user_info_role_permission_role";
      }
    };
    this.__preparedStmtOfDeleteUserInfoAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from user_info_account";
      }
    };
    this.__preparedStmtOfDeleteUserNotifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from user_notifications";
      }
    };
    this.__insertionAdapterOfUserInfoDb = new EntityInsertionAdapter<UserInfoDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_info` (`id`,`uuid`,`slug`,`first_name`,`last_name`,`description`,`email`,`avatar_url`,`hero_image_url`,`company_uuid`,`job_title`,`phone`,`address_1`,`address_2`,`city`,`state`,`zipcode`,`latitude`,`longitude`,`twitter_handle`,`linkedin_handle`,`angellist_handle`,`facebook_handle`,`hid_user_id`,`website`,`signup_app_brand`,`confirmed`,`test`,`remember_token`,`last_seen_ip`,`last_seen_at`,`born_at`,`stripe_customer_id`,`stripe_account_id`,`layered_at`,`created_at`,`updated_at`,`deleted_at`,`hqo`,`pm`,`default_building_uuid`,`selected_building_uuid`,`selected_payment_id`,`terms_accepted`,`email_accepted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoDb entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getUuid());
        }
        if (entity.getSlug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getSlug());
        }
        if (entity.getFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getLastName());
        }
        if (entity.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getDescription());
        }
        if (entity.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getEmail());
        }
        if (entity.getAvatarUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getAvatarUrl());
        }
        if (entity.getHeroImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getHeroImageUrl());
        }
        if (entity.getCompanyUuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getCompanyUuid());
        }
        if (entity.getJobTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getJobTitle());
        }
        if (entity.getPhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getPhone());
        }
        if (entity.getAddress1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getAddress1());
        }
        if (entity.getAddress2() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getAddress2());
        }
        if (entity.getCity() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getCity());
        }
        if (entity.getState() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getState());
        }
        if (entity.getZipCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getZipCode());
        }
        if (entity.getLatitude() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getLongitude());
        }
        if (entity.getTwitterHandle() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.getTwitterHandle());
        }
        if (entity.getLinkedInHandle() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getLinkedInHandle());
        }
        if (entity.getAngelListHandle() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getAngelListHandle());
        }
        if (entity.getFacebookHandle() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getFacebookHandle());
        }
        if (entity.getHidUserId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, entity.getHidUserId());
        }
        if (entity.getWebsite() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getWebsite());
        }
        if (entity.getSignUpAppBrand() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.getSignUpAppBrand());
        }
        if (entity.getConfirmed() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, entity.getConfirmed());
        }
        if (entity.getTest() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, entity.getTest());
        }
        if (entity.getRememberToken() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, entity.getRememberToken());
        }
        if (entity.getLastSeenIp() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, entity.getLastSeenIp());
        }
        if (entity.getLastSeenAt() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, entity.getLastSeenAt());
        }
        if (entity.getBornAt() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, entity.getBornAt());
        }
        if (entity.getStripeCustomerId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, entity.getStripeCustomerId());
        }
        if (entity.getStripeAccountId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, entity.getStripeAccountId());
        }
        if (entity.getLayeredAt() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, entity.getLayeredAt());
        }
        if (entity.getCreatedAt() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, entity.getDeletedAt());
        }
        if (entity.getHqo() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, entity.getHqo() ? 1L : 0L);
        }
        if (entity.getPm() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, entity.getPm() ? 1L : 0L);
        }
        if (entity.getDefaultBuildingUuid() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, entity.getDefaultBuildingUuid());
        }
        if (entity.getSelectedBuildingUuid() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, entity.getSelectedBuildingUuid());
        }
        if (entity.getSelectedPaymentId() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, entity.getSelectedPaymentId());
        }
        if (entity.getTermsAccepted() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, entity.getTermsAccepted() ? 1L : 0L);
        }
        if (entity.getEmailAccepted() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, entity.getEmailAccepted() ? 1L : 0L);
        }
      }
    };
    this.__insertionAdapterOfUserInfoAccountDb = new EntityInsertionAdapter<UserInfoAccountDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_info_account` (`user_id`,`id`,`landlord`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoAccountDb entity) {
        stmt.bindLong(1, entity.getUserId());
        if (entity.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getAccountId());
        }
        if (entity.getLandlord() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getLandlord());
        }
      }
    };
    this.__insertionAdapterOfUserInfoRoleDb = new EntityInsertionAdapter<UserInfoRoleDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_info_role` (`id`,`uuid`,`name`,`display_name`,`description`,`global`,`created_at`,`updated_at`,`deleted_at`,`user_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoRoleDb entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getUuid());
        }
        if (entity.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getName());
        }
        if (entity.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getDisplayName());
        }
        if (entity.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getDescription());
        }
        if (entity.getGlobal() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.getGlobal() ? 1L : 0L);
        }
        if (entity.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getDeletedAt());
        }
        stmt.bindLong(10, entity.getUserId());
      }
    };
    this.__insertionAdapterOfUserInfoRolePermissionDb = new EntityInsertionAdapter<UserInfoRolePermissionDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_info_role_permission` (`id`,`name`,`display_name`,`description`,`created_at`,`updated_at`,`deleted_at`,`role_id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoRolePermissionDb entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getDisplayName());
        }
        if (entity.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getDescription());
        }
        if (entity.getCreatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getDeletedAt());
        }
        stmt.bindLong(8, entity.getRoleId());
      }
    };
    this.__insertionAdapterOfUserInfoRolePermissionRoleDb = new EntityInsertionAdapter<UserInfoRolePermissionRoleDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_info_role_permission_role` (`role_permission_id`,`permission_id`,`role_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoRolePermissionRoleDb entity) {
        stmt.bindLong(1, entity.getRolePermissionId());
        if (entity.getPermissionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getPermissionId());
        }
        if (entity.getRoleId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, entity.getRoleId());
        }
      }
    };
    this.__insertionAdapterOfUserNotificationsDb = new EntityInsertionAdapter<UserNotificationsDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_notifications` (`user_id`,`notifications_count`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserNotificationsDb entity) {
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getNotificationsCount());
      }
    };
    this.__preparedStmtOfUpdateDefaultBuildingUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE user_info SET default_building_uuid = ?";
      }
    };
    this.__preparedStmtOfUpdateSelectedBuildingUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE user_info SET selected_building_uuid = ?";
      }
    };
    this.__preparedStmtOfResetSelectedBuildingUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE user_info SET selected_building_uuid = default_building_uuid";
      }
    };
    this.__preparedStmtOfUpdateSelectedPaymentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE user_info SET selected_payment_id = ?";
      }
    };
  }

  @Override
  public Object deleteUserInfo(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserInfo.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteUserInfo.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteBuildings(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBuildings.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBuildings.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteUserInfoRoles(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserInfoRoles.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteUserInfoRoles.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteUserInfoRolePermissions(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserInfoRolePermissions.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteUserInfoRolePermissions.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteUserInfoRolePermissionRoles(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserInfoRolePermissionRoles.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteUserInfoRolePermissionRoles.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteUserInfoAccount(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserInfoAccount.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteUserInfoAccount.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteUserNotifications(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserNotifications.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteUserNotifications.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getUserInfo(final Continuation<? super UserInfoDb> $completion) {
    final String _sql = "select * from user_info LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserInfoDb>() {
      @Override
      public UserInfoDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
          final int _cursorIndexOfHeroImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hero_image_url");
          final int _cursorIndexOfCompanyUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "company_uuid");
          final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "job_title");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_1");
          final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_2");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTwitterHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter_handle");
          final int _cursorIndexOfLinkedInHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedin_handle");
          final int _cursorIndexOfAngelListHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "angellist_handle");
          final int _cursorIndexOfFacebookHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_handle");
          final int _cursorIndexOfHidUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "hid_user_id");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfSignUpAppBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "signup_app_brand");
          final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed");
          final int _cursorIndexOfTest = CursorUtil.getColumnIndexOrThrow(_cursor, "test");
          final int _cursorIndexOfRememberToken = CursorUtil.getColumnIndexOrThrow(_cursor, "remember_token");
          final int _cursorIndexOfLastSeenIp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen_ip");
          final int _cursorIndexOfLastSeenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen_at");
          final int _cursorIndexOfBornAt = CursorUtil.getColumnIndexOrThrow(_cursor, "born_at");
          final int _cursorIndexOfStripeCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_customer_id");
          final int _cursorIndexOfStripeAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_account_id");
          final int _cursorIndexOfLayeredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "layered_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfHqo = CursorUtil.getColumnIndexOrThrow(_cursor, "hqo");
          final int _cursorIndexOfPm = CursorUtil.getColumnIndexOrThrow(_cursor, "pm");
          final int _cursorIndexOfDefaultBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "default_building_uuid");
          final int _cursorIndexOfSelectedBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_building_uuid");
          final int _cursorIndexOfSelectedPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_payment_id");
          final int _cursorIndexOfTermsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "terms_accepted");
          final int _cursorIndexOfEmailAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "email_accepted");
          final UserInfoDb _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpHeroImageUrl;
            if (_cursor.isNull(_cursorIndexOfHeroImageUrl)) {
              _tmpHeroImageUrl = null;
            } else {
              _tmpHeroImageUrl = _cursor.getString(_cursorIndexOfHeroImageUrl);
            }
            final String _tmpCompanyUuid;
            if (_cursor.isNull(_cursorIndexOfCompanyUuid)) {
              _tmpCompanyUuid = null;
            } else {
              _tmpCompanyUuid = _cursor.getString(_cursorIndexOfCompanyUuid);
            }
            final String _tmpJobTitle;
            if (_cursor.isNull(_cursorIndexOfJobTitle)) {
              _tmpJobTitle = null;
            } else {
              _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpAddress1;
            if (_cursor.isNull(_cursorIndexOfAddress1)) {
              _tmpAddress1 = null;
            } else {
              _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
            }
            final String _tmpAddress2;
            if (_cursor.isNull(_cursorIndexOfAddress2)) {
              _tmpAddress2 = null;
            } else {
              _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpZipCode;
            if (_cursor.isNull(_cursorIndexOfZipCode)) {
              _tmpZipCode = null;
            } else {
              _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
            }
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            final String _tmpTwitterHandle;
            if (_cursor.isNull(_cursorIndexOfTwitterHandle)) {
              _tmpTwitterHandle = null;
            } else {
              _tmpTwitterHandle = _cursor.getString(_cursorIndexOfTwitterHandle);
            }
            final String _tmpLinkedInHandle;
            if (_cursor.isNull(_cursorIndexOfLinkedInHandle)) {
              _tmpLinkedInHandle = null;
            } else {
              _tmpLinkedInHandle = _cursor.getString(_cursorIndexOfLinkedInHandle);
            }
            final String _tmpAngelListHandle;
            if (_cursor.isNull(_cursorIndexOfAngelListHandle)) {
              _tmpAngelListHandle = null;
            } else {
              _tmpAngelListHandle = _cursor.getString(_cursorIndexOfAngelListHandle);
            }
            final String _tmpFacebookHandle;
            if (_cursor.isNull(_cursorIndexOfFacebookHandle)) {
              _tmpFacebookHandle = null;
            } else {
              _tmpFacebookHandle = _cursor.getString(_cursorIndexOfFacebookHandle);
            }
            final Long _tmpHidUserId;
            if (_cursor.isNull(_cursorIndexOfHidUserId)) {
              _tmpHidUserId = null;
            } else {
              _tmpHidUserId = _cursor.getLong(_cursorIndexOfHidUserId);
            }
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpSignUpAppBrand;
            if (_cursor.isNull(_cursorIndexOfSignUpAppBrand)) {
              _tmpSignUpAppBrand = null;
            } else {
              _tmpSignUpAppBrand = _cursor.getString(_cursorIndexOfSignUpAppBrand);
            }
            final Integer _tmpConfirmed;
            if (_cursor.isNull(_cursorIndexOfConfirmed)) {
              _tmpConfirmed = null;
            } else {
              _tmpConfirmed = _cursor.getInt(_cursorIndexOfConfirmed);
            }
            final Integer _tmpTest;
            if (_cursor.isNull(_cursorIndexOfTest)) {
              _tmpTest = null;
            } else {
              _tmpTest = _cursor.getInt(_cursorIndexOfTest);
            }
            final String _tmpRememberToken;
            if (_cursor.isNull(_cursorIndexOfRememberToken)) {
              _tmpRememberToken = null;
            } else {
              _tmpRememberToken = _cursor.getString(_cursorIndexOfRememberToken);
            }
            final String _tmpLastSeenIp;
            if (_cursor.isNull(_cursorIndexOfLastSeenIp)) {
              _tmpLastSeenIp = null;
            } else {
              _tmpLastSeenIp = _cursor.getString(_cursorIndexOfLastSeenIp);
            }
            final String _tmpLastSeenAt;
            if (_cursor.isNull(_cursorIndexOfLastSeenAt)) {
              _tmpLastSeenAt = null;
            } else {
              _tmpLastSeenAt = _cursor.getString(_cursorIndexOfLastSeenAt);
            }
            final String _tmpBornAt;
            if (_cursor.isNull(_cursorIndexOfBornAt)) {
              _tmpBornAt = null;
            } else {
              _tmpBornAt = _cursor.getString(_cursorIndexOfBornAt);
            }
            final String _tmpStripeCustomerId;
            if (_cursor.isNull(_cursorIndexOfStripeCustomerId)) {
              _tmpStripeCustomerId = null;
            } else {
              _tmpStripeCustomerId = _cursor.getString(_cursorIndexOfStripeCustomerId);
            }
            final String _tmpStripeAccountId;
            if (_cursor.isNull(_cursorIndexOfStripeAccountId)) {
              _tmpStripeAccountId = null;
            } else {
              _tmpStripeAccountId = _cursor.getString(_cursorIndexOfStripeAccountId);
            }
            final String _tmpLayeredAt;
            if (_cursor.isNull(_cursorIndexOfLayeredAt)) {
              _tmpLayeredAt = null;
            } else {
              _tmpLayeredAt = _cursor.getString(_cursorIndexOfLayeredAt);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final Boolean _tmpHqo;
            if (_cursor.isNull(_cursorIndexOfHqo)) {
              _tmpHqo = null;
            } else {
              _tmpHqo = _cursor.getInt(_cursorIndexOfHqo) != 0;
            }
            final Boolean _tmpPm;
            if (_cursor.isNull(_cursorIndexOfPm)) {
              _tmpPm = null;
            } else {
              _tmpPm = _cursor.getInt(_cursorIndexOfPm) != 0;
            }
            final String _tmpDefaultBuildingUuid;
            if (_cursor.isNull(_cursorIndexOfDefaultBuildingUuid)) {
              _tmpDefaultBuildingUuid = null;
            } else {
              _tmpDefaultBuildingUuid = _cursor.getString(_cursorIndexOfDefaultBuildingUuid);
            }
            final String _tmpSelectedBuildingUuid;
            if (_cursor.isNull(_cursorIndexOfSelectedBuildingUuid)) {
              _tmpSelectedBuildingUuid = null;
            } else {
              _tmpSelectedBuildingUuid = _cursor.getString(_cursorIndexOfSelectedBuildingUuid);
            }
            final Long _tmpSelectedPaymentId;
            if (_cursor.isNull(_cursorIndexOfSelectedPaymentId)) {
              _tmpSelectedPaymentId = null;
            } else {
              _tmpSelectedPaymentId = _cursor.getLong(_cursorIndexOfSelectedPaymentId);
            }
            final Boolean _tmpTermsAccepted;
            if (_cursor.isNull(_cursorIndexOfTermsAccepted)) {
              _tmpTermsAccepted = null;
            } else {
              _tmpTermsAccepted = _cursor.getInt(_cursorIndexOfTermsAccepted) != 0;
            }
            final Boolean _tmpEmailAccepted;
            if (_cursor.isNull(_cursorIndexOfEmailAccepted)) {
              _tmpEmailAccepted = null;
            } else {
              _tmpEmailAccepted = _cursor.getInt(_cursorIndexOfEmailAccepted) != 0;
            }
            _result = new UserInfoDb(_tmpId, _tmpUuid, _tmpSlug, _tmpFirstName, _tmpLastName, _tmpDescription, _tmpEmail, _tmpAvatarUrl, _tmpHeroImageUrl, _tmpCompanyUuid, _tmpJobTitle, _tmpPhone, _tmpAddress1, _tmpAddress2, _tmpCity, _tmpState, _tmpZipCode, _tmpLatitude, _tmpLongitude, _tmpTwitterHandle, _tmpLinkedInHandle, _tmpAngelListHandle, _tmpFacebookHandle, _tmpHidUserId, _tmpWebsite, _tmpSignUpAppBrand, _tmpConfirmed, _tmpTest, _tmpRememberToken, _tmpLastSeenIp, _tmpLastSeenAt, _tmpBornAt, _tmpStripeCustomerId, _tmpStripeAccountId, _tmpLayeredAt, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpHqo, _tmpPm, null, _tmpDefaultBuildingUuid, null, _tmpSelectedBuildingUuid, _tmpSelectedPaymentId, _tmpTermsAccepted, _tmpEmailAccepted);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUserInfoAccount(final long userId, final Continuation<? super UserInfoAccountDb> $completion) {
    final String _sql = "select * from user_info_account WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserInfoAccountDb>() {
      @Override
      public UserInfoAccountDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLandlord = CursorUtil.getColumnIndexOrThrow(_cursor, "landlord");
          final UserInfoAccountDb _result;
          if (_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpLandlord;
            if (_cursor.isNull(_cursorIndexOfLandlord)) {
              _tmpLandlord = null;
            } else {
              _tmpLandlord = _cursor.getString(_cursorIndexOfLandlord);
            }
            _result = new UserInfoAccountDb(_tmpUserId, _tmpAccountId, _tmpLandlord);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUserInfoRoles(final long userId, final Continuation<? super List<UserInfoRoleDb>> $completion) {
    final String _sql = "select * from user_info_role WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserInfoRoleDb>>() {
      @Override
      public List<UserInfoRoleDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "global");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final List<UserInfoRoleDb> _result = new ArrayList<UserInfoRoleDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Boolean _tmpGlobal;
            if (_cursor.isNull(_cursorIndexOfGlobal)) {
              _tmpGlobal = null;
            } else {
              _tmpGlobal = _cursor.getInt(_cursorIndexOfGlobal) != 0;
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final UserInfoRoleDb _item = new UserInfoRoleDb(_tmpId, _tmpUuid, _tmpName, _tmpDisplayName, _tmpDescription, _tmpGlobal, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, null, _tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getRolePermissions(final long roleId, final Continuation<? super List<UserInfoRolePermissionDb>> $completion) {
    final String _sql = "select * from user_info_role_permission WHERE role_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roleId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserInfoRolePermissionDb>>() {
      @Override
      public List<UserInfoRolePermissionDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
          final List<UserInfoRolePermissionDb> _result = new ArrayList<UserInfoRolePermissionDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final long _tmpRoleId;
            _tmpRoleId = _cursor.getLong(_cursorIndexOfRoleId);
            final UserInfoRolePermissionDb _item = new UserInfoRolePermissionDb(_tmpId, _tmpName, _tmpDisplayName, _tmpDescription, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, null, _tmpRoleId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getRolePermissionRole(final long rolePermissionId, final Continuation<? super UserInfoRolePermissionRoleDb> $completion) {
    final String _sql = "select * from user_info_role_permission_role WHERE role_permission_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rolePermissionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserInfoRolePermissionRoleDb>() {
      @Override
      public UserInfoRolePermissionRoleDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRolePermissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_permission_id");
          final int _cursorIndexOfPermissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_id");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
          final UserInfoRolePermissionRoleDb _result;
          if (_cursor.moveToFirst()) {
            final long _tmpRolePermissionId;
            _tmpRolePermissionId = _cursor.getLong(_cursorIndexOfRolePermissionId);
            final Long _tmpPermissionId;
            if (_cursor.isNull(_cursorIndexOfPermissionId)) {
              _tmpPermissionId = null;
            } else {
              _tmpPermissionId = _cursor.getLong(_cursorIndexOfPermissionId);
            }
            final Long _tmpRoleId;
            if (_cursor.isNull(_cursorIndexOfRoleId)) {
              _tmpRoleId = null;
            } else {
              _tmpRoleId = _cursor.getLong(_cursorIndexOfRoleId);
            }
            _result = new UserInfoRolePermissionRoleDb(_tmpRolePermissionId, _tmpPermissionId, _tmpRoleId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDefaultBuildingUuid(final Continuation<? super String> $completion) {
    final String _sql = "select default_building_uuid from user_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSelectedBuildingUuid(final Continuation<? super String> $completion) {
    final String _sql = "select selected_building_uuid from user_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSelectedPaymentId(final Continuation<? super Long> $completion) {
    final String _sql = "select selected_payment_id from user_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getLong(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getNotificationsCount(final long userId, final Continuation<? super Integer> $completion) {
    final String _sql = "select notifications_count from user_notifications WHERE user_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertUserInfo(final UserInfoDb userInfo, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUserInfoDb.insertAndReturnId(userInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertUserInfoAccount(final UserInfoAccountDb userInfoAccount, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUserInfoAccountDb.insertAndReturnId(userInfoAccount);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertUserInfoRole(final UserInfoRoleDb userInfoRole, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUserInfoRoleDb.insertAndReturnId(userInfoRole);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertUserInfoRolePermission(final UserInfoRolePermissionDb userInfoRolePermission, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUserInfoRolePermissionDb.insertAndReturnId(userInfoRolePermission);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertUserInfoRolePermissionRole(final UserInfoRolePermissionRoleDb userInfoRolePermissionRole, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUserInfoRolePermissionRoleDb.insertAndReturnId(userInfoRolePermissionRole);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertUserNotifications(final UserNotificationsDb userNotifications, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUserNotificationsDb.insertAndReturnId(userNotifications);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDefaultBuildingUuid(final String uuid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDefaultBuildingUuid.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, uuid);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateDefaultBuildingUuid.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSelectedBuildingUuid(final String uuid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedBuildingUuid.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, uuid);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateSelectedBuildingUuid.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object resetSelectedBuildingUuid(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetSelectedBuildingUuid.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfResetSelectedBuildingUuid.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSelectedPaymentId(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedPaymentId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateSelectedPaymentId.release(_stmt);
        }
      }
    }, $completion);
  }

}
