/*
 * Caches tips in a local SQLite table so their uploads can be retried and tracked. init creates a
 * single shared instance that opens the writable database through DatabaseHelper, and getInstance
 * may only be called after that. Tips become rows through tipToContentValues, with media stored as
 * a Gson JSON string, and come back through cursorToTip and buildTip. The onUpload methods change
 * a row's upload status and then publish a tip on the matching subject inherited from UploadTable.
 */
package com.dorralio.livesafesdk.tip;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorralio.livesafesdk.base.TipTypeTable;
import com.dorralio.livesafesdk.common.UploadStatus;
import com.dorralio.livesafesdk.common.UploadTable;
import com.dorralio.livesafesdk.location.LatLng;
import com.dorralio.livesafesdk.utils.Validate;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The class that handles caching for {@link Tip}s to disk.  this is used for retry logic, etc
 */

public final class TipTable extends UploadTable<Tip> {
    private static final String TAG = "TipTable";

    private static final String TABLE_NAME = "tipTable";
    private static final String DATABASE_NAME = "com.dorralio.livesafesdk.tip.db";
    /**
     * Any change to this number makes onUpgrade drop and recreate the table, which deletes every
     * cached row.
     */
    private static final int VERSION = 5;

    private static final String ID_COLUMN = "_id";
    private static final String TIP_ID_COLUMN = "tipId";
    private static final String ORG_ID_COLUMN = "orgId";
    private static final String DATE_CREATED_COLUMN = "dateCreated";
    private static final String DESCRIPTION_COLUMN = "description";
    private static final String TYPE_COLUMN = "type";
    private static final String TYPE_NAME_COLUMN = "typeName";
    private static final String TYPE_ICON_COLUMN = "typeIcon";
    private static final String TYPE_MAP_ICON_COLUMN = "typeMapIcon";
    private static final String IS_ANONYMOUS_COLUMN = "isAnonymous";
    private static final String UPLOAD_STATUS_COLUMN = "uploadStatus";
    private static final String LATITUDE_COLUMN = "latitude";
    private static final String LONGITUDE_COLUMN = "longitude";
    private static final String MEDIA_FILES_COLUMN = "mediaFiles";

    /**
     * Set once by init and reused by every later call.
     */
    private static TipTable INSTANCE;


    /**
     * Kept so cursorToTip can resolve tip types through TipTypeTable.
     */
    private Context context;


    /**
     * Table for storing tips for retrying them.
     */
    private TipTable(Context context) {
        this.context = context;
        // Opens the database while the instance is being built, so the inherited database field is
        // ready before any public method runs.
        database = new DatabaseHelper(context).getWritableDatabase();
    }


    /**
     * builds an Tip object - wrapper
     */
    private Tip buildTip(long id, String description, TipType type, boolean anonymous, LatLng latLng, long tipId, List<Media> mediaFiles, long orgId, long dateCreated) {
        Tip.Builder tip = new Tip.Builder()
                .setDescription(description)
                .setTipTableId(id)
                .setType(type)
                .setAnonymous(anonymous)
                .setId(tipId)
                .setOrgId(orgId)
                .setDateCreatedInSeconds(dateCreated);

        // A null media list or location is skipped, so the builder's own defaults stay in place.
        if(mediaFiles != null) {
            tip.addMedia(mediaFiles);
        }

        if(latLng != null) {
           tip.setLatLng(latLng);
        }

        return tip.build();
    }

    /**
     * converts a cursor object to an Tip object
     */
    private Tip cursorToTip(Cursor c) {
        // handling lat long logic

        double lat = getDouble(c, LATITUDE_COLUMN);
        double lng = getDouble(c, LONGITUDE_COLUMN);

        LatLng latLng = new LatLng(lat, lng);
        // A stored 0,0 pair means no location, so a tip placed exactly at 0,0 is read back without
        // one.
        if(latLng.latitude == 0 && latLng.longitude == 0)
            latLng = null;

        // getting type
        long typeValue = getLong(c, TYPE_COLUMN);
        // Only the numeric type value is read, and TipTypeTable supplies the full type; the name
        // and icon columns are not consulted here.
        TipType tipType = TipTypeTable.init(context).get(typeValue);

        final String mediaFilesJson = getString(c, MEDIA_FILES_COLUMN);

        List<Media> mediaList = null;

        if(mediaFilesJson != null) {
            // The anonymous TypeToken subclass keeps the generic List<Media> type, which a plain
            // class literal would lose, so Gson can build Media elements.
            final Type type = new TypeToken<List<Media>>() {
            }.getType();
            mediaList = new Gson().fromJson(mediaFilesJson, type);
        }


        return buildTip(getLong(c,ID_COLUMN), getString(c, DESCRIPTION_COLUMN), tipType,
                getBoolean(c,IS_ANONYMOUS_COLUMN), latLng, getLong(c, TIP_ID_COLUMN),
                mediaList, getLong(c, ORG_ID_COLUMN), getLong(c, DATE_CREATED_COLUMN));
    }

    /**
     * return a create table statement for this table
     */
    private String getCreateTableSql() {
        // There are 14 placeholders after the table name, matched by position to the arguments
        // below; a new column needs both a placeholder and an argument in the same place, plus a
        // VERSION bump.
        return String.format("CREATE TABLE %s (%s integer PRIMARY KEY AUTOINCREMENT, %s string, %s integer, %s string, %s string, %s string, %s boolean, %s double, %s double, %s integer, %s string, %s integer, %s integer, %s long);",
                TABLE_NAME,
                ID_COLUMN,
                DESCRIPTION_COLUMN,
                TYPE_COLUMN,
                TYPE_NAME_COLUMN,
                TYPE_ICON_COLUMN,
                TYPE_MAP_ICON_COLUMN,
                IS_ANONYMOUS_COLUMN,
                LATITUDE_COLUMN,
                LONGITUDE_COLUMN,
                UPLOAD_STATUS_COLUMN,
                MEDIA_FILES_COLUMN,
                TIP_ID_COLUMN,
                ORG_ID_COLUMN,
                DATE_CREATED_COLUMN);
    }

    /**
     * gets the instance (must call init() first)
     */
    public static TipTable getInstance() {
        // Fails when init has not run yet.
        Validate.notNull(INSTANCE, "TipTable INSTANCE");
        return INSTANCE;
    }

    /**
     * get the instance (requires one call to init at some point.  subsequent calls will be quick).
     */
    public static TipTable init(Context context) {
        // Later calls return the existing instance and ignore the context passed in.
        if(INSTANCE == null) {
            INSTANCE = new TipTable(context);
        }
        return INSTANCE;
    }

    /**
     * replace or insert a row into SQLite based on {@link Tip#getId()}
     */
    private void replace(Tip tip) {
        final ContentValues values = tipToContentValues(tip);
        final String where = String.format("%s = ?", TIP_ID_COLUMN);
        // Matches on the tip id rather than the row id; a tip whose id matches no stored row is
        // inserted as a new row.
        final int rowsAffected = database.update(TABLE_NAME, values, where, new String[] {String.valueOf(tip.getId())});
        if(rowsAffected == 0) {
            // Unlike insert, this path writes no upload status and no media JSON.
            database.insert(TABLE_NAME, null, values);
        }
    }

    /**
     * converts a {@link Tip} to the values of an SQL row
     */
    private ContentValues tipToContentValues(Tip tip) {
        ContentValues tipValues = new ContentValues();

        tipValues.put(DESCRIPTION_COLUMN, tip.getDescription());
        tipValues.put(IS_ANONYMOUS_COLUMN, tip.isAnonymous());
        // Each optional value below is put only when present, so an update through replace leaves
        // the existing column value untouched when it is absent.
        tipValues.put(ORG_ID_COLUMN, tip.getOrgId());
        // Stored in seconds, as updateStatus does and cursorToTip reads it.
        tipValues.put(DATE_CREATED_COLUMN, tip.getDateCreated().getTime() / 1000);
        if(tip.getType() != null) {
            tipValues.put(TYPE_COLUMN, tip.getType().getValue());
            tipValues.put(TYPE_NAME_COLUMN, tip.getType().getName());
            tipValues.put(TYPE_ICON_COLUMN, tip.getType().getIcon());
            tipValues.put(TYPE_MAP_ICON_COLUMN, tip.getType().getMapIcon());
        }
        // A tip id of zero or less is not written.
        if(tip.getId() > 0) {
            tipValues.put(TIP_ID_COLUMN, tip.getId());
        }

        if(tip.getLatLng() != null) {
            tipValues.put(LATITUDE_COLUMN, tip.getLatLng().latitude);
            tipValues.put(LONGITUDE_COLUMN, tip.getLatLng().longitude);
        }

        return tipValues;
    }

    /**
     * Updates {@link Tip} {@link UploadStatus} directly based on an id
     * @param tipTableId the tip table id, NOT the tip id
     */
    private boolean updateStatus(long tipTableId, Tip tip, UploadStatus uploadStatus)  {

        ContentValues contentValues = new ContentValues();

        contentValues.put(UPLOAD_STATUS_COLUMN, uploadStatus.getValue());

        if(tip != null) {
            // Only the success path passes a tip, and it copies that tip's id and creation time
            // onto the row.
            contentValues.put(TIP_ID_COLUMN, tip.getId());
            contentValues.put(DATE_CREATED_COLUMN, tip.getDateCreated().getTime() / 1000);
        }

        // Selects by the table's own _id, unlike replace, which matches on the tip id.
        final String selectionSql = String.format("%s = ?", ID_COLUMN);

        final String[] selectionArgs = { Long.toString(tipTableId) };

        final long updated = database.update(TABLE_NAME,
                contentValues,
                selectionSql,
                selectionArgs);

        // True when at least one row matched; the callers in this class ignore the result.
        return updated > 0;
    }

    /*
    PUBLIC API
     */

    /**
     * replaces or inserts the given tips in a single transaction
     */
    public boolean bulkReplace(List<Tip> tips) {
        try {
            // Any exception, including one from a null list, skips setTransactionSuccessful, so
            // endTransaction rolls back every replacement and false is returned.
            database.beginTransaction();

            for (Tip tip : tips) {
                replace(tip);
            }

            database.setTransactionSuccessful();
        } catch(Exception e) {
            return false;
        } finally {
            database.endTransaction();
        }

        return true;
    }


    /**
     * gets a tip by its tip table row id
     */
    public Tip get(long tipTableId) {
        String selection = String.format("%s = ?", ID_COLUMN);
        String[] selectionArgs = { Long.toString(tipTableId) };
        Cursor cursor = database.query(TABLE_NAME, null, selection, selectionArgs, null, null, null, null);

        try {
        // Because _id is the primary key, the count is either 0 or 1, and 0 gives null.
        if(cursor.getCount() != 1)
            return null;

        cursor.moveToFirst();

        return cursorToTip(cursor);
        } finally {
            // The cursor is closed on every path, including the early null return.
            cursor.close();
        }
    }

    /**
     * @return all tips that have a tip id, newest first
     */
    public List<Tip> getAll() {
        List<Tip> retVal = new ArrayList<>();

        // Ordered by creation time in seconds, newest first.
        Cursor cursor = database.query(TABLE_NAME,
                null,
                null,
                null,
                null,
                null,
                String.format("%s DESC", DATE_CREATED_COLUMN));

        try {
        // On an empty cursor isAfterLast is already true, so the loop does not run and an empty
        // list is returned.
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            // Rows whose stored tip id is not positive are skipped, so the list only holds tips
            // that already have an id.
            if(getLong(cursor, TIP_ID_COLUMN) > 0) {
                retVal.add(cursorToTip(cursor));
            }
            cursor.moveToNext();
        }
        } finally {
            cursor.close();
        }

        return retVal;
    }


    /**
     * returns Tip based on tip id presuming it is cached locally
     */
    public Tip getById(long id) {
        String selection = String.format("%s = ?", TIP_ID_COLUMN);
        String[] selectionArgs = { Long.toString(id) };
        // The tip id column is not unique and no order is given, so when several rows match,
        // whichever row comes first is returned.
        Cursor cursor = database.query(TABLE_NAME, null, selection, selectionArgs, null, null, null, null);

        try {
        if(cursor.getCount() == 0)
            return null;

        cursor.moveToFirst();

        return cursorToTip(cursor);
        } finally {
            cursor.close();
        }
    }


    /**
     * adds a tip entry to the table
     */
    public long insert(Tip tip) {
        Validate.notNull(tip, "tip");

        ContentValues tipValues = tipToContentValues(tip);

        // Every new row starts as queued, whatever status the tip itself holds.
        tipValues.put(UPLOAD_STATUS_COLUMN, UploadStatus.QUEUED.getValue());

        // An empty media list stores no JSON, and cursorToTip then passes no media to the builder.
        if(tip.getMedia() != null && !tip.getMedia().isEmpty()) {
            String json = new Gson().toJson(tip.getMedia());
            tipValues.put(MEDIA_FILES_COLUMN, json);
        }

        // Returns the new row id, or -1 when SQLite fails to insert.
        return database.insert(TABLE_NAME, null, tipValues);
    }

    /**
     * Set as failed and emit a fail event
     */
    public void onUploadFail(Tip tip, long datastoreRowId) {
        // The tip passed in is emitted as it is, without re-reading the row.
        updateStatus(datastoreRowId, null, UploadStatus.FAILED);

        uploadFailSubject.onNext(tip);
    }


    /**
     * Set this tip as in progress and emit an event
     */
    public void onUploadStart(long datastoreRowId) {
        updateStatus(datastoreRowId, null, UploadStatus.IN_PROGRESS);

        // Emits the row read back after the update, which is null if the row id does not exist.
        uploadStartSubject.onNext(get(datastoreRowId));
    }


    /**
     * Set this tip as uploaded and emit an event
     */
    public void onUploadSuccess(Tip tip, long datastoreRowId) {
        // Writes the uploaded tip's id and date onto the row before reading it back, so
        // subscribers see the new values.
        updateStatus(datastoreRowId, tip, UploadStatus.SUCCEEDED);

        uploadSuccessSubject.onNext(get(datastoreRowId));
    }


    /**
     * drops and recreates the table
     */
    public void reset() {
        // Removes every cached tip along with the table.
        database.execSQL(String.format("DROP TABLE IF EXISTS %s", TABLE_NAME));
        database.execSQL(getCreateTableSql());
    }



    /**
     *  LOCAL DATABASE HOOKUP
     */

    /**
     * main database helper for SQLite
     */
    public class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(getCreateTableSql());
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
           // Drops the data rather than migrating it, whichever versions are involved.
           db.execSQL(String.format("DROP TABLE IF EXISTS %s", TABLE_NAME));
           db.execSQL(getCreateTableSql());
        }
    }
}
