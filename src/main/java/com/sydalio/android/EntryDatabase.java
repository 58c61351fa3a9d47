/*
 * Keeps keyed text entries, each with a value, a draft and converted forms of both, plus named
 * groups with integer versions, in a SQLite file at the given path. The constructor opens or
 * creates the file, creates both tables and adds any converted columns an existing entries table
 * lacks. Writes must sit between beginWriteTransaction and commitWriteTransaction, because the
 * create methods execute the insert statements that the begin call compiles and the commit call
 * closes. Reads look up one row by key or group name, log most failures and rethrow corruption as
 * DatabaseException. A null database field means closed, and the write, read and close methods
 * return early on it.
 */
package com.sydalio.android;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;

public class EntryDatabase implements EntryStore {
    /**
     * Kept after opening so convertAllPlaceholders can name the file in its error message.
     */
    public String path;
    /**
     * Null when the path was null, opening failed or close succeeded; isOpen reports exactly this.
     */
    public SQLiteDatabase database;
    /**
     * Compiled in beginWriteTransaction and closed and set to null in commitWriteTransaction, so
     * it can only be used between those two calls.
     */
    public SQLiteStatement insertGroupStatement;
    public SQLiteStatement insertEntryStatement;

    /**
     * A null path leaves database null, so every guarded method logs and returns early instead of
     * querying.
     */
    public EntryDatabase(String dbPath) {
        this.path = dbPath;

        if (path != null) {
            database = null;
            log("ALDBSqlite.open( " + (false) + " )");

            if (database != null) {
                AppLog.error("Error 155 - Database already open!");
            } else {
                try {
                    // Opens read-write, creates the file when it does not exist and skips
                    // localized collators.
                    database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
                } catch (SQLiteException e) {
                    AppLog.error("Error 156 - Failed to open/create database. Error: %s", e.getLocalizedMessage(), e);
                    // Leaving the field null on failure makes isOpen false and sends later calls
                    // down their not-open paths.
                    database = null;
                }

                if (database == null) {
                    AppLog.error("Error 157 - Database not open (open).");
                }
            }

            if (database != null) {

                try {
                    // IF NOT EXISTS lets an existing file be reopened without error; each schema
                    // step has its own try, so one failure does not skip the steps after it.
                    database.execSQL("CREATE TABLE IF NOT EXISTS entries (key TEXT PRIMARY KEY, value TEXT, draft TEXT, converted TEXT, draftconverted TEXT)");
                } catch (Exception e) {
                    AppLog.error("Error 134 - Failed to create entries table. Error: %s", e.getLocalizedMessage(), e);
                }
                try {
                    database.execSQL("CREATE TABLE IF NOT EXISTS groups (name TEXT PRIMARY KEY, version INTEGER)");
                } catch (Exception e) {
                    AppLog.error("Error 135 - Failed to create groups table. Error: %s", e.getLocalizedMessage(), e);
                }
                try {
                    if (!hasColumn("converted")) {
                        AppLog.debug("Column %s not exists in %s table", "converted", "entries");
                        addColumn("converted");
                    }
                } catch (Exception e) {
                    AppLog.error("Error 135b - Failed to create converted field column. Error: %s", e.getLocalizedMessage(), e);
                }
                try {
                    if (!hasColumn("draftconverted")) {
                        AppLog.debug("Column %s not exists in %s table", "draftconverted", "entries");
                        addColumn("draftconverted");
                    }
                } catch (Exception e) {
                    AppLog.error("Error 135c - Failed to create draftconverted field column. Error: %s", e.getLocalizedMessage(), e);
                }

            } else {
                AppLog.error("Error 136 - Database is nil");
            }
        } else {
            AppLog.error("Error 133 - Database path not initalized!");
        }
    }

    @Override
    public final boolean isOpen() {
        return(database!=null);
    }

    @Override
    public final void beginWriteTransaction() {

        log("ALDBSqlite.beginWriteTransaction()");

        if (database == null) {
            AppLog.error("Error 137 - Database not open (beginWriteTransaction).");
            return;
        }

        try {
            // The transaction stays open across the create calls until commitWriteTransaction ends
            // it.
            database.beginTransaction();
        } catch (SQLiteException e) {
            AppLog.error("Error 138 - Could not BEGIN transaction. Error: %s", e.getLocalizedMessage(), e);
        }

        try {
            // SQLite numbers @NAME as parameter 1 and the bare ? as parameter 2, which is the
            // order createOrUpdateGroup binds. OR REPLACE overwrites the version of a group whose
            // name already exists.
            insertGroupStatement = database.compileStatement("INSERT OR REPLACE INTO GROUPS (name, version) VALUES (@NAME, ?)");
        } catch (SQLiteException e) {
            AppLog.error("Error 139 - Could not prepare insertGroupStatement. Error: %s", e.getLocalizedMessage(), e);
        }

        try {
            // The five named parameters are numbered 1 to 5 in order of appearance. OR REPLACE
            // rewrites the whole row, so any field bound as NULL clears the stored column.
            insertEntryStatement = database.compileStatement("INSERT OR REPLACE INTO ENTRIES (key, value, draft,converted,draftconverted) VALUES (@KEY, @VALUE, @DRAFT,@CONVERTED,@DRAFTCONVERTED)");
        } catch (SQLiteException e) {
            AppLog.error("Error 140 - Could not prepare insertEntryStatement. Error: %s", e.getLocalizedMessage(), e);
        }
    }

    @Override
    public final void commitWriteTransaction()
    {
        log("ALDBSqlite.commitWriteTransaction()");

        if (database == null)
        {
            AppLog.error("Error 143 - Database not open (commitWriteTransaction).");
            return;
        }

        try {
            // Any exception here, including one from a statement that was never compiled, is
            // caught and logged, and the commit below still runs.
            insertEntryStatement.close();
            insertEntryStatement = null;

            insertGroupStatement.close();
            insertGroupStatement = null;
        }
        catch(Exception e)
        {
            AppLog.error("Error 144 - Error closing transactions. Error: %s", e.getLocalizedMessage(), e);
        }

        try {
            // Marking the transaction successful before endTransaction makes it commit instead of
            // roll back.
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (SQLiteException e) {
            AppLog.error("Error 145 - Could not COMMIT transaction. Error: %s", e.getLocalizedMessage(), e);
        }
    }

    @Override
    public final void createOrUpdateGroup(int version, String name)
    {
        log("ALDBSqlite.createOrUpdateGroup( '" + name + "', " + version + " )");

        if (database == null)
        {
            AppLog.error("Error 147 - Database not open (createOrUpdateGroup).");
            return;
        }

        if (name == null)
        {
            AppLog.error("Error 148 - Empty name (createOrUpdateGroup).");
            return;
        }

        // Both parameters are bound on every call, so no value is left over from the previous
        // group.
        insertGroupStatement.bindString(1, name);
        insertGroupStatement.bindLong(2, version);

        try {
            insertGroupStatement.execute();
        }
        catch(SQLiteException e)
        {
            AppLog.error("Error 149 - Failed to add group. Error: %s", e.getLocalizedMessage());
        }
    }

    @Override
    public final void createOrUpdateEntry(String key, String value, String draft, String converted, String draftConverted) {
        log("ALDBSqlite.createOrUpdateEntry( '" + key + "', '" + value + "', '" + draft + "', '" + converted + "' )");

        // CDATA wrappers are removed from all four fields before storing, so "a<![CDATA[b]]>c" is
        // stored as "abc".
        if (value != null && value.contains("<![CDATA[")) {
            value = stripCdata(value);
        }

        if (draft != null && draft.contains("<![CDATA[")) {
            draft = stripCdata(draft);
        }

        if (converted != null && converted.contains("<![CDATA[")) {
            converted = stripCdata(converted);
        }

        if (draftConverted != null && draftConverted.contains("<![CDATA[")) {
            draftConverted = stripCdata(draftConverted);
        }

        if (database == null) {
            AppLog.error("Error 136 - Database not open (createOrUpdateEntry).");
            return;
        }

        if (key == null) {
            AppLog.error("Error 137 - Empty key (createOrUpdateEntry).");
            return;
        }

        insertEntryStatement.bindString(1, key);

        // Empty strings are stored as NULL; the read methods turn NULL back into "".
        if (value != null && value.length() > 0) {
            insertEntryStatement.bindString(2, value);
        } else {
            insertEntryStatement.bindNull(2);
        }

        if (draft != null && draft.length() > 0) {
            insertEntryStatement.bindString(3, draft);
        } else {
            insertEntryStatement.bindNull(3);
        }

        if (converted != null && converted.length() > 0) {
            insertEntryStatement.bindString(4, converted);
        } else {
            insertEntryStatement.bindNull(4);
        }

        if (draftConverted != null && draftConverted.length() > 0) {
            insertEntryStatement.bindString(5, draftConverted);
        } else {
            insertEntryStatement.bindNull(5);
        }

        try {
            insertEntryStatement.execute();
        } catch (SQLiteException e) {
            AppLog.error("Error 146 - Failed to add entry. Error: %s", e.getLocalizedMessage(), e);
         }
    }

    @Override
    public final String entryValueForKey(String key) throws DatabaseException {

        log("ALDBSqlite.entryValueForKey( '" + key + "' )");

        String value = null;
        if (database == null) {
            AppLog.error("Error 151 - Database not open (entryValueForKey).");
            return value;
        }

        Cursor query = null;
        boolean hasFirstRow = false;
        try {
            // The @KEY placeholder takes its value from the single selection argument.
            query = database.rawQuery("SELECT value, converted FROM entries WHERE key=@KEY", new String[]{key});
            hasFirstRow = query.moveToFirst();
            if (hasFirstRow) {
                // While the stopped flag is set the converted column wins, falling back to value
                // when converted is NULL or empty; for value "%s" and converted "%1$s" the result
                // is "%1$s".
                if (ALInternal.getInstance().stopped) {
                    String convertedValue = query.getString(query.getColumnIndex("converted"));
                    if (convertedValue == null || convertedValue.isEmpty()) {
                        value = query.getString(query.getColumnIndex("value"));
                    } else {
                        value = convertedValue;
                    }
                } else {
                    value = query.getString(query.getColumnIndex("value"));
                }
                // A found row always yields a non-null result, so a null return means no row, a
                // closed database or a failure before the row was reached.
                if (value == null) {
                    value = "";
                }

            }
        }  catch (SQLiteDatabaseCorruptException e) {
            AppLog.error("Error 152c - Failed to get value for key: %s. Error: %s", key, e.getLocalizedMessage(),e);
            throw new DatabaseException();
        } catch (IllegalStateException e) {
            AppLog.error("Error 152d - Failed to get value for key: %s. Error: %s", key, e.getLocalizedMessage(),e);
            throw new DatabaseException();
        } catch (Exception e) {
            AppLog.error("Error 152 - Failed to get value for key: %s. Error: %s", key, e.getLocalizedMessage(),e);
            // A row was found but could not be read: report an empty value
            if (hasFirstRow) {
                value = "";
            }
        } finally {
            if (query != null) {
                query.close();
            }
        }

        log("ALDBSqlite.entryValueForKey( '" + key + "' ) = [ '" + value + "' ]");

        return value;
    }

    @Override
    public final TranslationEntry entryForKey(String key) throws DatabaseException {

        TranslationEntry entry = null;

        if (database == null) {
            AppLog.error("Error 150 - Database not open (entryForKey).");
            return null;
        }

        Cursor query = null;
        try {
            query = database.rawQuery("SELECT value,draft,converted,draftconverted FROM entries WHERE key=@KEY", new String[] { key });

            // With no matching row the entry stays null and null is returned.
            if (query.moveToFirst()) {

                int valueColumn = query.getColumnIndex("value");
                int draftColumn = query.getColumnIndex("draft");
                int convertedColumn = query.getColumnIndex("converted");
                int draftConvertedColumn = query.getColumnIndex("draftconverted");

                // Each NULL column is returned as "" rather than null.
                String value = "";
                String draft = "";
                String convertedValue = "";
                String draftConvertedValue = "";
                if (!query.isNull(valueColumn)) {
                    value = query.getString(valueColumn);
                }
                if (!query.isNull(draftColumn)) {
                    draft = query.getString(draftColumn);
                }
                if (!query.isNull(convertedColumn)) {
                    convertedValue = query.getString(convertedColumn);
                }
                if (!query.isNull(draftConvertedColumn)) {
                    draftConvertedValue = query.getString(draftConvertedColumn);
                }

                entry = new TranslationEntry(value, draft, convertedValue, draftConvertedValue);
            }
        } catch (SQLiteDatabaseCorruptException e) {
            AppLog.error("Error 151c - Failed to get entry. Error: %s", e.getLocalizedMessage(),e);
            throw new DatabaseException();
        } catch (Exception e) {
            AppLog.error("Error 151 - Failed to get entry. Error: %s", e.getLocalizedMessage(),e);
        } finally {
            if (query != null) {
                query.close();
            }
        }

        log("ALDBSqlite.entryForKey( '" + key + "' ) = [ '" + ((entry != null) ? entry.value + "', '" + entry.draft : null) + "' ]");

        return entry;
    }

    @Override
    public final int getGroupVersion(String name) throws DatabaseException {
        log("ALDBSqlite.getGroupVersion( '" + name + "' )");

        // -1 is returned when the database is closed, the group does not exist or a non-corruption
        // error occurs.
        int version = -1;

        if (database == null) {
            AppLog.error("Error 153 - Database not open (getGroupVersion).");
            return version;
        }

        Cursor query = null;
        try {
            query = database.rawQuery("SELECT version FROM groups WHERE name=@NAME", new String[]{name});

            if (query.moveToFirst())
                version = query.getInt(query.getColumnIndex("version"));
        } catch (SQLiteDatabaseCorruptException e) {
            AppLog.error("Error 154c - Failed to get group version. Error: %s", e.getLocalizedMessage());
            throw new DatabaseException();
        } catch (Exception e) {
            AppLog.error("Error 154 - Failed to get group version. Error: %s", e.getLocalizedMessage());
        }finally {
            if (query != null)
                query.close();
        }

        log("ALDBSqlite.getGroupVersion( '" + name + "' ) = [ '" + version + "' ]");

        return version;
    }

    @Override
    public final void close() {
        log("ALDBSqlite.close()");

        if (database == null) {
            AppLog.error("Error 141 - Database not open (close).");
            return;
        }

        try {
            database.close();
            // The field is cleared only after close succeeds; if close throws, the database
            // reference is kept.
            database = null;
        } catch (SQLiteException e) {
            AppLog.error("Error 142 - Failed to close database. Error: %s", e.getLocalizedMessage(), e);
        }
    }

    @Override
    public final boolean convertAllPlaceholders() {
        FormatConverter converter = new FormatConverter();
        Cursor query = null;
        try {
            // In Java "\\" is a single backslash, so the pattern matches any value or draft that
            // contains a literal percent sign.
            query = database.rawQuery("SELECT * FROM entries where value LIKE '%\\%%' ESCAPE '\\' OR draft LIKE '%\\%%' ESCAPE '\\'", null);
            if (query.moveToFirst()) {
                while (!query.isAfterLast()) {
                    // Indexes 0 to 2 follow the table's column order key, value, draft, which
                    // SELECT * returns; the converted columns come after them.
                    String key = query.getString(0);
                    String value = query.getString(1);
                    String draft = query.getString(2);
                    String convertedValue = converter.convert(value);
                    String convertedDraft = null;
                    ALInternal internal = ALInternal.getInstance();
                    // The draft is converted only when online with draft mode enabled; otherwise
                    // draftconverted is written as NULL.
                    if (internal.database.isOnline() && internal.draftModeEnabled) {
                        convertedDraft = converter.convert(draft);
                    }

                    // Rows whose value converts to null or an empty string are left unchanged.
                    if (convertedValue != null && convertedValue.length() > 0) {
                        ContentValues updateObj = new ContentValues();
                        updateObj.put("value", value);
                        updateObj.put("draft", draft);
                        updateObj.put("converted", convertedValue);
                        updateObj.put("draftconverted", convertedDraft);
                        // Value and draft are written back as read, together with their converted
                        // forms.
                        database.update("entries", updateObj, "key = ?", new String[]{key});
                    }
                    query.moveToNext();
                }
                query.close();
            }
            // True is returned even when no row matched.
            return true;
        } catch (Exception e) {
            AppLog.error("Error 158a - runAllDataBasePlaceholderConversion failed for lang: %s. Error: %s", path, e.getMessage());
        } finally {
            if (query != null) {
                query.close();
            }
        }
        return false;
    }

    public final void addColumn(String column) {
        String table = "entries";
        String ALTER_TBL = "ALTER TABLE %s ADD COLUMN %s TEXT";
        // For "converted" this builds "ALTER TABLE entries ADD COLUMN converted TEXT"; the column
        // name goes in unquoted.
        String script = String.format(ALTER_TBL, table, column);
        try {
            database.execSQL(script);
        } catch (Exception e) {
            AppLog.error("Error 159 - Failed to create converted column. Error: %s", e.getLocalizedMessage(), e);
        }
    }

    public final Boolean hasColumn(String columnName) {
        Cursor c = database.rawQuery("PRAGMA table_info(entries)", null);
        try {
            c.moveToFirst();
            String name;
            boolean isColumnExists = false;
            // The do-while reads the first row before the first moveToNext and then scans every
            // column, even after a match.
            do {
                name = c.getString(1);
                if (name.equals(columnName)) {
                    isColumnExists = true;
                }
            } while (c.moveToNext());
            return isColumnExists;
        } finally {
            c.close();
        }
    }

    /**
     * Callers still build their message strings even though nothing is written.
     */
    public final void log(String text) {
        // Intentionally does nothing.
    }

    /**
     * Removes the first "<![CDATA[" and the first "]]>" and calls itself while an opener remains.
     * For "x<![CDATA[y]]>z", firstIndex is 1 and lastIndex is 11, which gives "x", "y" and "z",
     * joined as "xyz".
     */
    public final String stripCdata(String value) {

        int firstIndex = value.indexOf("<![CDATA[");
        int lastIndex = value.indexOf("]]>");

        try {
            String firstPart = value.substring(0, firstIndex);
            // 9 is the length of "<![CDATA[" and 3 below is the length of "]]>".
            String secondPart = value.substring(firstIndex + 9, lastIndex);
            String thirdPart = value.substring(lastIndex + 3, value.length());

            value = firstPart + secondPart + thirdPart;
        } catch (Exception e) {
            // If there is no "]]>", or it comes before the opener, substring throws and the string
            // is returned as it was when this call received it.
            return value;
        }

        // Recursing handles several CDATA sections, removing one per call.
        if (value.contains("<![CDATA[")) {
            return stripCdata(value);
        }

        return value;
    }

}
