/*
 * Stores chats in one table in their own SQLite database and hands out one shared instance,
 * created by init(Context) and read back by getInstance(). insert writes a row, then publishes the
 * row read back through get on the insert subject. The upload callbacks rewrite the row's status
 * and publish on the start, success or failure subjects. The database field and these subjects
 * come from UploadTable. get turns a row back into a Chat whose Tip holds only its id and a type
 * looked up through TipTypeTable. A version bump or reset() drops and recreates the table, so
 * every stored chat is lost.
 */
package com.dorralio.livesafesdk.chat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorralio.livesafesdk.base.TipTypeTable;
import com.dorralio.livesafesdk.common.UploadStatus;
import com.dorralio.livesafesdk.common.UploadTable;
import com.dorralio.livesafesdk.tip.Tip;
import com.dorralio.livesafesdk.utils.Validate;

import java.util.Date;

/**
 * Database table that persists chats.
 */
public final class ChatTable extends UploadTable<Chat> {
    private static final String TAG = "ChatTable";
    /**
     * Set by the first init call and never cleared; getInstance fails in Validate until then.
     */
    private static ChatTable INSTANCE;

    /**
     * Raising this makes DatabaseHelper.onUpgrade drop and recreate the table, discarding stored
     * rows.
     */
    private static final int VERSION = 2;
    private static final String DATABASE_NAME = "com.dorralio.livesafesdk.chat.db";
    private static final String TABLE_NAME = "chatTable";

    private static final String ID_COLUMN = "_id";
    private static final String TIP_ID_COLUMN = "tipId";
    private static final String USER_ID_COLUMN = "userId";
    private static final String USERNAME_COLUMN = "username";
    private static final String CHAT_COLUMN = "chat";
    private static final String DATE_CREATED_COLUMN = "dateCreated";
    private static final String UPLOAD_STATUS_COLUMN = "uploadStatus";
    private static final String CHAT_TYPE_COLUMN = "chatType";
    private static final String TIP_TYPE_ID_COLUMN = "tipTypeId";


    /**
     * This is the Context from the first init call, held for as long as the singleton lives.
     */
    private Context context; //Context is necessary for getting the TipTypeTable.

    /**
     * Opening the writable database here creates or upgrades it, so the first init does disk work
     * on the calling thread.
     */
    private ChatTable(Context context) {
        SQLiteOpenHelper helper = new DatabaseHelper(context);
        this.database = helper.getWritableDatabase();
        this.context = context;
    }

    /**
     * Rebuilds a Chat from column values; the Tip gets only its id and the type that TipTypeTable
     * maps tipTypeId to, and the row id is set both as the chat id and as chatTableId.
     */
    private Chat buildChat(long id, String message, long tipId, int tipTypeId, long senderId, String senderName,
                           long dateCreated, UploadStatus status, Chat.ChatType chatType) {
        Tip tip =  new Tip.Builder()
                .setId(tipId)
                .setType(TipTypeTable.init(context).get(tipTypeId))
                .build();
        Chat.Builder builder = new Chat.Builder(tip);
        builder.setMessage(message)
                .setDateCreated(new Date(dateCreated))
                .setId(id)
                .setChatType(chatType)
                .setStatus(status)
                .setSender(senderId, senderName);
        // The row id lets a sent chat recognise its own upload result (Chat.sendChat).
        Chat chat = builder.build();
        chat.chatTableId = id;
        return chat;
    }

    /**
     * Placeholders after the table name are filled in column order; _id is the autoincrement key
     * that get, updateStatus and the upload service use as a chat's row id.
     */
    private String getCreateTableSql() {
        String sql = "CREATE TABLE %s (%s integer PRIMARY KEY AUTOINCREMENT, %s integer, %s integer, %s string, " +
                        "%s long, %s string, %s integer, %s string, %s integer);";
        return String.format(sql, TABLE_NAME, ID_COLUMN, TIP_ID_COLUMN, USER_ID_COLUMN, CHAT_COLUMN,
                DATE_CREATED_COLUMN, USERNAME_COLUMN, UPLOAD_STATUS_COLUMN, CHAT_TYPE_COLUMN, TIP_TYPE_ID_COLUMN);
    }

    /**
     * Throws through Validate if init has not run yet.
     */
    public static ChatTable getInstance() {
        Validate.notNull(INSTANCE, "ChatTable INSTANCE");
        return INSTANCE;
    }

    /**
     * The first caller's Context wins; later calls return the existing instance and ignore their
     * argument.
     */
    public static ChatTable init(Context context){
        if(INSTANCE == null){
            INSTANCE = new ChatTable(context);
        }

        return INSTANCE;
    }

    /**
     * Rewrites only the upload status of the row whose _id matches; the other columns are left as
     * stored.
     */
    private boolean updateStatus(long rowId, UploadStatus status) {
        ContentValues values = new ContentValues();
        values.put(UPLOAD_STATUS_COLUMN, status.getValue());

        String sql = String.format("%s = ?", ID_COLUMN);
        String[] args = new String[]{Long.toString(rowId)};
        return database.update(TABLE_NAME, values, sql, args) != -1;
    }

    /**
     * Gets a chat from the database, by id.
     * @param id the id of the chat to get.
     * @return the Chat.
     */
    public Chat get(long id) {
        // A null projection returns every column; the id is bound as a string argument to "_id =
        // ?".
        Cursor cursor = database.query(TABLE_NAME, null,
                String.format("%s = ?", ID_COLUMN), new String[] {Long.toString(id)}, null, null, null, null);
        try {

        // Exactly one row is required; an unknown id, or any id after reset(), throws, and the
        // finally block closes the cursor in both cases.
        if(cursor.getCount() == 1) {
            cursor.moveToFirst();
            int chatId = getInt(cursor, ID_COLUMN);
            String chatText = getString(cursor, CHAT_COLUMN);
            int tipId = getInt(cursor, TIP_ID_COLUMN);
            int tipTypeId = getInt(cursor, TIP_TYPE_ID_COLUMN);
            int senderId = getInt(cursor, USER_ID_COLUMN);
            String senderName = getString(cursor, USERNAME_COLUMN);
            long dateCreated = getLong(cursor, DATE_CREATED_COLUMN);
            // Status is stored as UploadStatus.getValue() and chat type as ChatType.get(), and
            // they are mapped back with the matching from methods.
            UploadStatus status = UploadStatus.from(getInt(cursor, UPLOAD_STATUS_COLUMN));
            Chat.ChatType chatType = Chat.ChatType.from(getString(cursor, CHAT_TYPE_COLUMN));
            return buildChat(chatId, chatText, tipId, tipTypeId, senderId, senderName, dateCreated, status, chatType);
        } else {
            throw new IllegalStateException("invalid row id: " + id);
        }
        } finally {
            cursor.close();
        }
    }

    /**
     * Inserts a chat into the database, as well as setting the upload status.
     * @param chat the Chat to insert.
     * @param status the UploadStatus of the Chat.
     * @return the row id of the inserted chat.
     */
    public long insert(Chat chat, UploadStatus status) {
        Validate.notNull(chat, "chat");
        Validate.notNull(status, "status");

        // Each column in ContentValues maps to one in the create statement; leaving a key out
        // stores NULL for that column.
        ContentValues values = new ContentValues();
        // A chat with no tip is stored with empty tip id and tip type columns.
        if (chat.getTip() != null) {
            values.put(TIP_ID_COLUMN, chat.getTip().getId());
            values.put(TIP_TYPE_ID_COLUMN, chat.getTip().getType().getValue());
        }

        values.put(USER_ID_COLUMN, chat.getSenderId());
        if (chat.getSenderName() != null) {
            values.put(USERNAME_COLUMN, chat.getSenderName());
        }

        values.put(CHAT_COLUMN, chat.getMessage());
        values.put(DATE_CREATED_COLUMN, chat.getDateCreated().getTime());
        values.put(UPLOAD_STATUS_COLUMN, status.getValue());
        values.put(CHAT_TYPE_COLUMN, chat.getChatType().get());

        // SQLiteDatabase.insert returns -1 on failure; in that case nothing is published and -1
        // goes back to the caller.
        long rowId = database.insert(TABLE_NAME, null, values);
        if (rowId == -1) {
            chat.toString();
        } else {
            chat.toString();
            // Subscribers get the row read back through get, so the chat they see carries the new
            // row id and chatTableId rather than the caller's object.
            onInsertSubject.onNext(get(rowId));
        }

        return rowId;
    }

    /**
     * Marks the row FAILED, then publishes the stored row read back through get.
     */
    public void onUploadFail(Chat upload, long rowId) {
        updateStatus(rowId, UploadStatus.FAILED);
        uploadFailSubject.onNext(get(rowId));
    }

    public void onUploadStart(Chat upload, long rowId) {
        // Publishes a copy of the given chat with IN_PROGRESS status instead of reading the row
        // back after the update.
        upload = new Chat.Builder(upload).setStatus(UploadStatus.IN_PROGRESS).build();
        updateStatus(rowId, UploadStatus.IN_PROGRESS);
        uploadStartSubject.onNext(upload);
    }

    public void onUploadSuccess(Chat upload, long rowId) {
        // Stores the server chat's creation time together with SUCCEEDED, so the row takes the
        // returned date; subscribers get the row read back.
        updateStatus(rowId, upload.getDateCreated().getTime(), UploadStatus.SUCCEEDED);
        uploadSuccessSubject.onNext(get(rowId));
    }

    /**
     * Drops and recreates the chat table in the database.
     */
    public void reset() {
        // Runs the same drop-and-create as onUpgrade, removing every stored chat.
        String dropTable = String.format("DROP TABLE IF EXISTS %s", TABLE_NAME);
        database.execSQL(dropTable);
        database.execSQL(getCreateTableSql());
    }

    /**
     * Same as the single-status update, except that dateCreated is also replaced.
     */
    private boolean updateStatus(long rowId, long dateCreated, UploadStatus status) {
        ContentValues values = new ContentValues();
        values.put(UPLOAD_STATUS_COLUMN, status.getValue());
        values.put(DATE_CREATED_COLUMN, dateCreated);

        String sql = String.format("%s = ?", ID_COLUMN);
        String[] args = new String[]{Long.toString(rowId)};
        return database.update(TABLE_NAME, values, sql, args) != -1;
    }

    /**
     * An inner class, so its callbacks can reach the outer getCreateTableSql.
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
            String dropTable = String.format("DROP TABLE IF EXISTS %s", TABLE_NAME);
            db.execSQL(dropTable);
            db.execSQL(getCreateTableSql());
        }
    }
}
