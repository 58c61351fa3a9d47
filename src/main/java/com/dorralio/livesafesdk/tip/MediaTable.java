/*
 * Stores Media records in their own SQLite database and tracks each record's upload status. The
 * class is a singleton: init opens the database once, and getInstance hands back that instance
 * afterwards. Rows are added by insert and read back by row id, by mediaId, or by tip id plus
 * status. The three onUpload callbacks first write the new status into the row. They then publish
 * a Media through the matching subject inherited from UploadTable, so observers see the stored
 * state.
 */
package com.dorralio.livesafesdk.tip;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.dorralio.livesafesdk.common.UploadStatus;
import com.dorralio.livesafesdk.common.UploadTable;
import com.dorralio.livesafesdk.utils.Validate;

import java.util.ArrayList;

final class MediaTable extends UploadTable<Media>{
    private static final String TAG = "MediaTable";
    private static final int VERSION = 1;
    /**
     * Database file name and table name are fixed, so every instance of the app shares one table
     * that survives restarts.
     */
    private static final String DATABASE_NAME = "com.dorralio.livesafesdk.media.db";
    private static final String ID_COLUMN = "_id";
    private static final String URI_COLUMN = "filePath";
    private static final String STATUS_COLUMN = "status";
    private static final String TYPE_COLUMN = "type";
    private static final String EVENT_ID_COLUMN = "eventId";
    private static final String MEDIA_ID_COLUMN = "mediaId";
    private static final String TABLE_NAME = "mediaTable";

    /**
     * Set only by init and never cleared, so the first Context passed in is the one the database
     * is opened with.
     */
    private static MediaTable INSTANCE = null;

    /**
     * _id is the row id that insert returns and the key used by get, delete, updateStatus and
     * updateMediaId. eventId holds the tip id: insert fills it from getTipId and
     * getByTipIdAndStatus filters on it.
     */
    private String getCreateTableSql() {
        return String.format(
            "CREATE TABLE %s (%s integer PRIMARY KEY AUTOINCREMENT, %s string, %s integer, %s integer, %s integer, %s integer);",
            TABLE_NAME,
            ID_COLUMN,
            URI_COLUMN,
            STATUS_COLUMN,
            TYPE_COLUMN,
            EVENT_ID_COLUMN,
            MEDIA_ID_COLUMN
        );
    }

    /**
     * init must have run first. Validate.notNull checks the instance before it is returned.
     */
    public static MediaTable getInstance() {
        Validate.notNull(INSTANCE, "TipTable INSTANCE");

        return INSTANCE;
    }

    /**
     * Later calls ignore their Context and return the instance that already exists.
     */
    public static MediaTable init(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new MediaTable(context);
        }

        return INSTANCE;
    }

    /**
     * getWritableDatabase opens or creates the file right away, so DatabaseHelper.onCreate runs
     * during construction on first use.
     */
    private MediaTable(Context context) {
        this.database = new DatabaseHelper(context).getWritableDatabase();
    }

    /**
     * Returns true when at least one row matched rowId. When media is non-null, its getRowId value
     * is also written into _id in the same update.
     */
    private boolean updateStatus(long rowId, Media media, UploadStatus status) {
        ContentValues contentValues = new ContentValues();

        contentValues.put(STATUS_COLUMN, status.getValue());

        if (media != null) {
            contentValues.put(ID_COLUMN, media.getRowId());
        }

        String idFilter = String.format("%s = ?", ID_COLUMN);
        String[] whereArgs = { Long.toString(rowId) };

        long id = database.update(TABLE_NAME, contentValues, idFilter, whereArgs);

        return id > 0;
    }

    public int delete(long rowId) {
        String where = "_id = ?";
        String[] whereArgs = { Long.toString(rowId) };

        return database.delete(TABLE_NAME, where, whereArgs);
    }

    /**
     * Exactly one row must match, otherwise IllegalStateException is thrown. The finally block
     * closes the cursor on both the throwing and the returning path.
     */
    public Media get(long rowId) {
        String[] columns = {ID_COLUMN, URI_COLUMN, STATUS_COLUMN, TYPE_COLUMN, EVENT_ID_COLUMN, MEDIA_ID_COLUMN};

        String filter = "_id = ?";
        String[] whereArgs = { Long.toString(rowId) };

        Cursor cursor = database.query(
            TABLE_NAME, columns, filter, whereArgs, null, null, null, null
        );

        try {
        if (cursor.getCount() != 1) {
            throw new IllegalStateException("invalid row id: " + rowId);
        }

        cursor.moveToFirst();

        // The _id column is in the projection but is not one of the values passed to the Media
        // constructor.
        return new Media(
            getLong(cursor, MEDIA_ID_COLUMN),
            getLong(cursor, EVENT_ID_COLUMN),
            Uri.parse(getString(cursor, URI_COLUMN)),
            Media.MediaType.from(getInt(cursor, TYPE_COLUMN)),
            UploadStatus.from(getInt(cursor, STATUS_COLUMN))
        );
        } finally {
            cursor.close();
        }
    }

    /**
     * Same lookup keyed on mediaId, so both no match and two rows sharing one mediaId throw
     * IllegalStateException.
     */
    public Media getByMediaId(long mediaId) {
        String[] columns = {ID_COLUMN, URI_COLUMN, STATUS_COLUMN, TYPE_COLUMN, EVENT_ID_COLUMN, MEDIA_ID_COLUMN};

        String filter = "mediaId = ?";
        String[] whereArgs = { Long.toString(mediaId) };

        Cursor cursor = database.query(
                TABLE_NAME, columns, filter, whereArgs, null, null, null, null
        );

        try {
        if (cursor.getCount() != 1) {
            throw new IllegalStateException("invalid mediaid: " + mediaId);
        }

        cursor.moveToFirst();

        return new Media(
                getLong(cursor, MEDIA_ID_COLUMN),
                getLong(cursor, EVENT_ID_COLUMN),
                Uri.parse(getString(cursor, URI_COLUMN)),
                Media.MediaType.from(getInt(cursor, TYPE_COLUMN)),
                UploadStatus.from(getInt(cursor, STATUS_COLUMN))
        );
        } finally {
            cursor.close();
        }
    }

    /**
     * On an empty result moveToFirst finds no row and isAfterLast is already true, so the loop
     * never runs and an empty list is returned.
     */
    public ArrayList<Media> getByTipIdAndStatus(long tipId, UploadStatus status) {
        String[] columns = {ID_COLUMN, URI_COLUMN, STATUS_COLUMN, TYPE_COLUMN, EVENT_ID_COLUMN, MEDIA_ID_COLUMN};

        String filter = "eventId = ? AND status = ?";
        // Status is matched by its integer value, the same value insert and updateStatus store.
        String[] whereArgs = { Long.toString(tipId), Integer.toString(status.getValue()) };

        Cursor cursor = database.query(
            TABLE_NAME, columns, filter, whereArgs, null, null, null, null
        );


        cursor.moveToFirst();
        ArrayList<Media> mediaList = new ArrayList<>();
        try {
        while(!cursor.isAfterLast()) {
            mediaList.add(
                new Media(
                    getLong(cursor, MEDIA_ID_COLUMN),
                    getLong(cursor, EVENT_ID_COLUMN),
                    Uri.parse(getString(cursor, URI_COLUMN)),
                    Media.MediaType.from(getInt(cursor, TYPE_COLUMN)),
                    UploadStatus.from(getInt(cursor, STATUS_COLUMN))
                )
            );
            cursor.moveToNext();
        }
        } finally {
            cursor.close();
        }

        return mediaList;
    }

    /**
     * The new row id is written back into media so later status calls and get can find this row.
     * SQLiteDatabase.insert returns -1 on error, and that value is stored and returned the same
     * way.
     */
    public long insert(Media media) {
        Validate.notNull(media, "media");

        ContentValues contentValues = new ContentValues();

        contentValues.put(URI_COLUMN, media.getUri().toString());
        contentValues.put(STATUS_COLUMN, media.getStatus().getValue());
        contentValues.put(TYPE_COLUMN, media.getMediaType().getValue());
        contentValues.put(EVENT_ID_COLUMN, media.getTipId());
        contentValues.put(MEDIA_ID_COLUMN, media.getMediaId());

        long rowId = database.insert(TABLE_NAME, null, contentValues);

        media.setRowId(rowId);

        return rowId;
    }

    /**
     * Targets the row by _id, not by mediaId. Returns false when no row has that id.
     */
    public boolean updateMediaId(long mediaTableId, long mediaId) {
        ContentValues contentValues = new ContentValues();

        contentValues.put(MEDIA_ID_COLUMN, mediaId);

        String whereClause = String.format("%s = ?", ID_COLUMN);

        String[] whereArgs = {
                Long.toString(mediaTableId)
        };

        return database.update(TABLE_NAME, contentValues, whereClause, whereArgs) > 0;
    }

    /**
     * The status is written before the read. That way the emitted Media carries IN_PROGRESS. If no
     * row matches, get throws and nothing is emitted.
     */
    public void onUploadStart(long rowId) {
        updateStatus(rowId, null, UploadStatus.IN_PROGRESS);

        Media tip = get(rowId);
        uploadStartSubject.onNext(tip);
    }

    /**
     * Re-reads the row after writing SUCCEEDED, so subscribers receive the stored values rather
     * than the caller's object.
     */
    public void onUploadSuccess(Media tip, long rowId) {
        updateStatus(rowId, tip, UploadStatus.SUCCEEDED);

        uploadSuccessSubject.onNext(get(rowId));
    }

    /**
     * Unlike the other two callbacks, this one emits the caller's object without re-reading it.
     * Its status field is therefore whatever the caller held, not FAILED.
     */
    public void onUploadFail(Media tip, long rowId) {
        updateStatus(rowId, null, UploadStatus.FAILED);

        uploadFailSubject.onNext(tip);
    }

    /**
     * Declared as an inner (non-static) class so onCreate and onUpgrade can call the enclosing
     * getCreateTableSql.
     */
    public class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            database.execSQL(getCreateTableSql());
        }

        /**
         * Drops and recreates the table, so all stored rows are discarded whenever VERSION is
         * raised.
         */
        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            database.execSQL(String.format("DROP TABLE IF EXISTS %s", TABLE_NAME));
            database.execSQL(getCreateTableSql());
        }
    }
}
