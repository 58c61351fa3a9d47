/*
 * Shared base of the SQLite-backed upload tables. It holds the database handle, four event streams
 * (insert, upload start, upload success, upload failure) and static cursor readers that look up
 * columns by name. The database field and the subjects are protected, so subclasses set the one
 * and emit into the others. Outside code subscribes through the getters.
 */
package com.dorralio.livesafesdk.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Base of the SQLite tables that keep uploads (tips, media, chats) until the server has them:
 * the database, the column readers and the upload event streams.
 */
public abstract class UploadTable<T> {

    protected SQLiteDatabase database;

    /**
     * A PublishSubject hands each item only to observers subscribed at that moment, so a late
     * subscriber misses earlier events.
     */
    protected final PublishSubject<T> onInsertSubject = PublishSubject.create();
    protected final PublishSubject<T> uploadStartSubject = PublishSubject.create();
    protected final PublishSubject<T> uploadSuccessSubject = PublishSubject.create();
    protected final PublishSubject<T> uploadFailSubject = PublishSubject.create();

    public Observable<T> getInsertObservable() {
        return onInsertSubject;
    }

    public Observable<T> getUploadStartObservable() {
        return uploadStartSubject;
    }

    public Observable<T> getUploadSuccessObservable() {
        return uploadSuccessSubject;
    }

    public Observable<T> getUploadFailObservable() {
        return uploadFailSubject;
    }

    protected static String getString(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the column,
        // so a wrong name fails at once instead of reading column -1.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    protected static int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    protected static long getLong(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    protected static double getDouble(Cursor cursor, String column) {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(column));
    }

    protected static boolean getBoolean(Cursor cursor, String column) {
        // Booleans are stored as integers: 0 reads as false, and any other value, such as 1 or 2,
        // reads as true.
        return getInt(cursor, column) != 0;
    }
}
