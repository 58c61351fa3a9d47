/*
 * Keeps a process-wide SQLite copy of the organization's tip types, with one row per type keyed by
 * its value. init must run once with any context before getInstance, whose null check otherwise
 * fails. The instance keeps the application context's writable database open. Rows are written
 * with replace, read back by value or all together, and wiped with reset, so a full refresh is
 * reset followed by a replace for each fetched type.
 */
package com.dorralio.livesafesdk.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorralio.livesafesdk.tip.TipType;
import com.dorralio.livesafesdk.utils.Validate;

import java.util.ArrayList;
import java.util.List;

/**
 * The tip types of the user's organization (fetched by ZensaRixSDK.fetchTipTypes), kept in SQLite
 * so that stored tips and chats can name their type.
 */
public final class TipTypeTable {
    /**
     * Raising this makes onUpgrade drop and recreate the table, which loses every stored type
     * until the types are fetched again.
     */
    private static final int VERSION = 1;
    private static final String DATABASE_NAME = "com.dorralio.livesafesdk.tiptype.db";
    private static final String TABLE_NAME = "tipTypeTable";
    private static final String VALUE_COLUMN = "value";
    private static final String NAME_COLUMN = "name";
    private static final String ICON_COLUMN = "icon";
    private static final String MAP_ICON_COLUMN = "mapIcon";
    private static final String HINT_TEXT_COLUMN = "hintText";
    private static final String CHAT_TEXT_COLUMN = "chatText";
    private static final String ANONYMOUS_DISABLED_COLUMN = "anonymousDisabled";
    private static final String VISIBLE_COLUMN = "visible";

    private static TipTypeTable INSTANCE = null;

    private final SQLiteDatabase database;

    public static TipTypeTable init(Context context) {
        if (INSTANCE == null) {
            // The application context is kept rather than the caller's, so an activity passed in
            // is not held by the singleton.
            INSTANCE = new TipTypeTable(context.getApplicationContext());
        }
        return INSTANCE;
    }

    public static TipTypeTable getInstance() {
        Validate.notNull(INSTANCE, "TipTypeTable INSTANCE");
        return INSTANCE;
    }

    private TipTypeTable(Context context) {
        // Opening the database runs onCreate on first use, creating the table; this happens on the
        // calling thread.
        database = new DatabaseHelper(context).getWritableDatabase();
    }

    /**
     * The type with this value, or null when the organization has none.
     */
    public TipType get(long value) {
        // value is the primary key, so at most one row can match.
        Cursor cursor = database.query(TABLE_NAME, null, VALUE_COLUMN + " = ?",
                new String[]{Long.toString(value)}, null, null, null);
        try {
            // moveToFirst is false on an empty result, which gives null; the finally block closes
            // the cursor whether read succeeds or throws.
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Every stored type, in the order the server listed them.
     */
    public List<TipType> getAll() {
        List<TipType> types = new ArrayList<>();
        // value is declared integer PRIMARY KEY, which makes it SQLite's rowid, so this sorts by
        // ascending value: types stored as 7, 2 and 5 come back as 2, 5 and 7.
        Cursor cursor = database.query(TABLE_NAME, null, null, null, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                types.add(read(cursor));
            }
        } finally {
            cursor.close();
        }
        return types;
    }

    /**
     * The types a user can report with.
     */
    public List<TipType> getVisible() {
        List<TipType> visible = new ArrayList<>();
        // Filters the full list in memory, keeping getAll's ascending value order.
        for (TipType type : getAll()) {
            if (type.isVisible()) {
                visible.add(type);
            }
        }
        return visible;
    }

    /**
     * Stores the type, replacing a stored one with the same value.
     */
    public void replace(TipType tipType) {
        ContentValues values = new ContentValues();
        // A replace that conflicts on the value key removes the old row first, so every column is
        // overwritten, including with nulls from the new type.
        values.put(VALUE_COLUMN, tipType.getValue());
        values.put(NAME_COLUMN, tipType.getName());
        values.put(ICON_COLUMN, tipType.getIcon());
        values.put(MAP_ICON_COLUMN, tipType.getMapIcon());
        values.put(HINT_TEXT_COLUMN, tipType.getHintText());
        values.put(CHAT_TEXT_COLUMN, tipType.getChatText());
        // SQLite has no boolean type, so flags are stored as 1 or 0 and read back as non-zero.
        values.put(ANONYMOUS_DISABLED_COLUMN, tipType.isAnonymousDisabled() ? 1 : 0);
        values.put(VISIBLE_COLUMN, tipType.isVisible() ? 1 : 0);
        database.replace(TABLE_NAME, null, values);
    }

    public void reset() {
        // Removes every row but keeps the table, so replace can be called right after.
        database.delete(TABLE_NAME, null, null);
    }

    private static TipType read(Cursor c) {
        // Columns are looked up by name, so the order of the query's columns does not matter;
        // getColumnIndexOrThrow throws if a column is missing.
        return new TipType(
                c.getLong(c.getColumnIndexOrThrow(VALUE_COLUMN)),
                c.getString(c.getColumnIndexOrThrow(NAME_COLUMN)),
                c.getString(c.getColumnIndexOrThrow(ICON_COLUMN)),
                c.getString(c.getColumnIndexOrThrow(MAP_ICON_COLUMN)),
                c.getString(c.getColumnIndexOrThrow(HINT_TEXT_COLUMN)),
                c.getString(c.getColumnIndexOrThrow(CHAT_TEXT_COLUMN)),
                c.getInt(c.getColumnIndexOrThrow(ANONYMOUS_DISABLED_COLUMN)) != 0,
                c.getInt(c.getColumnIndexOrThrow(VISIBLE_COLUMN)) != 0);
    }

    private static final class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Declaring value as integer PRIMARY KEY makes it the rowid alias, which both the
            // conflict handling in replace and the rowid ordering in getAll depend on.
            db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + VALUE_COLUMN + " integer PRIMARY KEY, "
                    + NAME_COLUMN + " text, " + ICON_COLUMN + " text, " + MAP_ICON_COLUMN + " text, "
                    + HINT_TEXT_COLUMN + " text, " + CHAT_TEXT_COLUMN + " text, "
                    + ANONYMOUS_DISABLED_COLUMN + " integer, " + VISIBLE_COLUMN + " integer);");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Upgrades discard the stored rows instead of migrating them; the types are fetched
            // again from the server.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(db);
        }
    }
}
