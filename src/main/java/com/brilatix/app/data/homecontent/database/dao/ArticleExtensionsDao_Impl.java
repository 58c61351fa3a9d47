package com.brilatix.app.data.homecontent.database.dao;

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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for ArticleExtensionsDao, written by hand in the shape Room's processor gives (the first commit
 * lacks it). Every suspend call runs through CoroutinesRoom.execute; inserts and writes run in a
 * transaction that commits only when the callable returns normally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleExtensionsDao_Impl extends ArticleExtensionsDao {
  public final RoomDatabase __db;


  public ArticleExtensionsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

}
