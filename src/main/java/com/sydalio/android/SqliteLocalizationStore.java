/*
 * Stores localization entries and group versions in an SQLite file on Android. The constructor
 * opens or creates the file, creates the entries and groups tables, and adds the converted column
 * to an entries table that lacks it. Writes run inside a transaction: beginWriteTransaction
 * compiles the two reusable insert statements, createOrUpdateGroup and createOrUpdateEntry rebind
 * and execute them, and commitWriteTransaction closes them and commits. Reads query by key or
 * group name, and convertAllPlaceholders fills the converted column for values containing a
 * percent sign. Most failures are logged and swallowed, but reads rethrow database corruption as
 * DatabaseException.
 */
package com.sydalio.android;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;

//Database class handling reading and saving of SQLite lite data
public class SqliteLocalizationStore implements EntryStore {
	// the database
	public SQLiteDatabase database;
	/**
	 * File path the database was opened from; convertAllPlaceholders also puts it in its error
	 * log.
	 */
	public String path;

	/**
	 * Compiled in beginWriteTransaction and closed and set to null in commitWriteTransaction, so
	 * group writes are only usable between those two calls.
	 */
	public SQLiteStatement insertGroupStatement;
	public SQLiteStatement insertEntryStatement;

	/**
	 * Every setup step has its own try block, so a failure is logged and the next step still runs;
	 * a null path returns early, leaving database null so isOpen reports false.
	 */
	public SqliteLocalizationStore(String filePath) {
		if (null == filePath) {
			AppLog.error("Error 133 - Database path not initalized!");
			return;
		}
		path = filePath;
		database = null;

		trace("ALDBSqlite.open( false )");
		if (null != database) {
			AppLog.error("Error 155 - Database already open!");
		} else {
			try {
				// NO_LOCALIZED_COLLATORS skips Android's locale collator setup, and
				// CREATE_IF_NECESSARY creates the file when it does not exist yet.
				database = SQLiteDatabase.openDatabase(filePath, null,
						SQLiteDatabase.NO_LOCALIZED_COLLATORS
								| SQLiteDatabase.CREATE_IF_NECESSARY);
			} catch (SQLiteException e) {
				AppLog.error(
						"Error 156 - Failed to open/create database. Error: %s",
						e.getLocalizedMessage(), e);
				database = null;
			}

			if (null == database) {
				AppLog.error("Error 157 - Database not open (open).");
			}
		}

		if (null != database) {
			// Create the tables

			try {
				database
						.execSQL("CREATE TABLE IF NOT EXISTS entries (key TEXT PRIMARY KEY, value TEXT, converted TEXT)");
			} catch (Exception e) {
				AppLog.error(
						"Error 134 - Failed to create entries table. Error: %s",
						e.getLocalizedMessage(), e);
			}

			try {
				database
						.execSQL("CREATE TABLE IF NOT EXISTS groups (name TEXT PRIMARY KEY, version INTEGER)");
			} catch (Exception e) {
				AppLog.error(
						"Error 135 - Failed to create groups table. Error: %s",
						e.getLocalizedMessage(), e);
			}

			// An entries table created without the converted column keeps its old schema under
			// CREATE TABLE IF NOT EXISTS, so its columns are checked and the column is added when
			// missing.
			try {
				Cursor cursor = database.rawQuery("PRAGMA table_info(entries)",
						null);
				boolean isFound = false;
				cursor.moveToFirst();
				String TABLE_NAME = "entries";
				String COLUMN_CONVERTED = "converted";
				do {
					if (cursor.getString(1).equals(COLUMN_CONVERTED)) {
						isFound = true;
					}
				} while (cursor.moveToNext());
				cursor.close();
				if (!isFound) {
					AppLog.debug("Column %s not exists in %s table",
							COLUMN_CONVERTED, TABLE_NAME);
					String TABLE_ADD_COLUMN_QUERY = String.format(
							"ALTER TABLE %s ADD COLUMN %s TEXT", TABLE_NAME,
							COLUMN_CONVERTED);

					try {
						database.execSQL(TABLE_ADD_COLUMN_QUERY);
					} catch (Exception e) {
						AppLog.error(
								"Error 159 - Failed to create converted column. Error: %s",
								e.getLocalizedMessage(), e);
					}
				}

			} catch (Exception e) {
				AppLog.error(
						"Error 135b - Failed to create converted field column. Error: %s",
						e.getLocalizedMessage(), e);
			}

		} else {
			AppLog.error("Error 136 - Database is nil");
		}
	}

	@Override
	public final boolean isOpen() {
		return null != database;
	}

	public final void trace(final String message) {
	}

	@Override
	public final void close() {
		// database is set to null only after close succeeds, so if close throws, isOpen still
		// reports true.
		trace("ALDBSqlite.close()");
		if (null == database) {
			AppLog.error("Error 141 - Database not open (close).");
			return;
		}

		try {
			database.close();
			database = null;
		} catch (SQLiteException e) {
			AppLog.error("Error 142 - Failed to close database. Error: %s", e.getLocalizedMessage(), e);
		}
	}

    @Override
    public final void beginWriteTransaction() {
        trace("ALDBSqlite.beginWriteTransaction()");
        if (null == database) {
            AppLog.error("Error 137 - Database not open (beginWriteTransaction).");
            return;
        }

        try {
            // The transaction stays open until commitWriteTransaction calls endTransaction, and
            // all inserts between the two calls belong to it.
            database.beginTransaction();
        } catch (SQLiteException e) {
            AppLog.error("Error 138 - Could not BEGIN transaction. Error: %s", e.getLocalizedMessage(), e);
        }

        try {
            // SQLite numbers @NAME as parameter 1 and the following ? as parameter 2, which
            // matches the indices bound in createOrUpdateGroup.
            insertGroupStatement = database.compileStatement(
                    "INSERT OR REPLACE INTO GROUPS (name, version) VALUES (@NAME, ?)");
        } catch (SQLiteException e) {
            AppLog.error("Error 139 - Could not prepare insertGroupStatement. Error: %s", e.getLocalizedMessage(), e);
        }

        try {
            // The three named parameters get indices 1, 2 and 3 in order of appearance, matching
            // the binds in createOrUpdateEntry.
            insertEntryStatement = database.compileStatement(
                    "INSERT OR REPLACE INTO ENTRIES (key, value, converted) VALUES (@KEY, @VALUE, @CONVERTED)");
        } catch (SQLiteException e) {
            AppLog.error("Error 140 - Could not prepare insertEntryStatement. Error: %s", e.getLocalizedMessage(), e);
        }
    }

    @Override
    public final void commitWriteTransaction() {
        trace("ALDBSqlite.commitWriteTransaction()");
        if (null == database) {
            AppLog.error("Error 143 - Database not open (commitWriteTransaction).");
            return;
        }

        try {
            // The statements are closed before the transaction ends, and their fields are nulled
            // so they are compiled again on the next beginWriteTransaction.
            insertEntryStatement.close();
            insertEntryStatement = null;
            insertGroupStatement.close();
            insertGroupStatement = null;
        } catch (Exception e) {
            AppLog.error("Error 144 - Error closing transactions. Error: %s", e.getLocalizedMessage(), e);
        }

        try {
            // Marking the transaction successful before endTransaction makes it commit rather than
            // roll back.
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (SQLiteException e) {
            AppLog.error("Error 145 - Could not COMMIT transaction. Error: %s", e.getLocalizedMessage(), e);
        }
    }

    /**
     * INSERT OR REPLACE keyed on name means a second call for the same group overwrites its
     * version instead of adding a row.
     */
    @Override
    public final void createOrUpdateGroup(
            final int ver, final String groupName) {
        trace("ALDBSqlite.createOrUpdateGroup( '" + groupName + "', " + ver
                + " )");
        if (null == database) {
            AppLog.error("Error 147 - Database not open (createOrUpdateGroup).");
            return;
        }
        if (null == groupName) {
            AppLog.error("Error 148 - Empty name (createOrUpdateGroup).");
            return;
        }

        // Binds replace the values left from the previous call on the same reused statement.
        insertGroupStatement.bindString(1, groupName);
        insertGroupStatement.bindLong(2, ver);
        try {
            insertGroupStatement.execute();
        } catch (SQLiteException e) {
            AppLog.error("Error 149 - Failed to add group. Error: %s",
                    e.getLocalizedMessage());
        }
    }

    @Override
    public final void createOrUpdateEntry(String entryKey, String value, String type, String converted, String extra) {
        trace("ALDBSqlite.createOrUpdateEntry( '" + entryKey + "', '" + value
                + "', '" + converted + "' )");

        // CDATA wrappers are removed before the open check, so the stored text is the inner
        // content only.
        if (value != null && value.contains("<![CDATA[")) {
            value = stripCdataSection(value);
        }

        if (converted != null && converted.contains("<![CDATA[")) {
            converted = stripCdataSection(converted);
        }

        if (null == database) {
            AppLog.error("Error 136 - Database not open (createOrUpdateEntry).");
            return;
        }
        if (null == entryKey) {
            AppLog.error("Error 137 - Empty key (createOrUpdateEntry).");
            return;
        }

        insertEntryStatement.bindString(1, entryKey);

        // An empty or null string is stored as NULL; entryForKey later reads NULL back as an empty
        // string.
        if (value != null && value.length() > 0)
            insertEntryStatement.bindString(2, value);
        else
            insertEntryStatement.bindNull(2);

        if (converted != null && converted.length() > 0)
            insertEntryStatement.bindString(3, converted);
        else
            insertEntryStatement.bindNull(3);

        try {
            insertEntryStatement.execute();
        } catch (SQLiteException e) {
            AppLog.error("Error 146 - Failed to add entry. Error: %s", e.getLocalizedMessage(), e);
        }
    }

    /**
     * Returns -1 when the database is not open, the group has no row, or a non-corruption error
     * occurs; only corruption is rethrown.
     */
    @Override
    public final int getGroupVersion(final String groupName) throws DatabaseException {
        trace("ALDBSqlite.getGroupVersion( '" + groupName + "' )");

        if (null == database) {
            AppLog.error("Error 153 - Database not open (getGroupVersion).");
            return -1;
        }

        Cursor cursor = null;

        int ret = -1;
        try {
            // The single selection argument binds positionally to @NAME, which SQLite treats as
            // parameter 1.
            cursor = database.rawQuery(
                    "SELECT version FROM groups WHERE name=@NAME",
                    new String[] { groupName });

            if (cursor.moveToFirst()) {
                ret = cursor.getInt(cursor.getColumnIndex("version"));
            }
        } catch (SQLiteDatabaseCorruptException e) {
            AppLog.error("Error 154c - Failed to get group version. Error: %s", e.getLocalizedMessage());
            throw new DatabaseException();

        } catch (Exception e) {
            AppLog.error("Error 154 - Failed to get group version. Error: %s", e.getLocalizedMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        trace("ALDBSqlite.getGroupVersion( '" + groupName + "' ) = [ '" + ret + "' ]");
        return ret;
    }

    /**
     * Returns null when no row matches or on a non-corruption error; a found row always yields an
     * entry, with NULL columns turned into empty strings.
     */
    @Override
    public final TranslationEntry entryForKey(String entryKey) throws DatabaseException {
        if (null == database) {
            AppLog.error("Error 150 - Database not open (entryForKey).");
            return null;
        }

        Cursor cursor = null;
        String value = null;
        String converted = null;
        TranslationEntry translationEntry = null;
        try {
            cursor = database.rawQuery(
                    "SELECT value,converted FROM entries WHERE key=@KEY",
                    new String[] { entryKey });
            if (cursor.moveToFirst()) {
                int columnIndexValue = cursor.getColumnIndex("value");
                int columnIndexConverted = cursor.getColumnIndex("converted");
                if (!cursor.isNull(columnIndexValue))
                    value = cursor.getString(columnIndexValue);
                else {
                    value = "";
                }
                if (!cursor.isNull(columnIndexConverted))
                    converted = cursor.getString(columnIndexConverted);
                else {
                    converted = "";
                }
                translationEntry = new TranslationEntry(value, converted);
            }
        } catch (SQLiteDatabaseCorruptException e) {
            AppLog.error("Error 151c - Failed to get entry. Error: %s", e.getLocalizedMessage(), e);
            throw new DatabaseException();
        } catch (Exception e) {
            AppLog.error("Error 151 - Failed to get entry. Error: %s", e.getLocalizedMessage(), e);
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return translationEntry;
    }


    /**
     * With the stopped flag of the ALInternal instance set, the converted text is returned when it
     * is non-empty and the raw value otherwise; without it, the raw value is always returned.
     */
    @Override
    public final String entryValueForKey(String entryKey) throws DatabaseException {
        trace("ALDBSqlite.entryValueForKey( '" + entryKey + "' )");
        if (null == database) {
            AppLog.error("Error 151 - Database not open (entryValueForKey).");
            return null;
        }

        Cursor cursor = null;
        boolean isValid = false;
        String ret = null;
        try {
            cursor = database.rawQuery(
                    "SELECT value, converted FROM entries WHERE key=@KEY",
                    new String[] { entryKey });
            isValid = cursor.moveToFirst();
            if (isValid) {
                if (ALInternal.getInstance().stopped) {
                    String retConv = cursor.getString(cursor.getColumnIndex("converted"));
                    if (retConv == null || retConv.isEmpty()) {
                        ret = cursor.getString(cursor.getColumnIndex("value"));
                    } else {
                        ret = retConv;
                    }
                } else {
                    ret = cursor.getString(cursor.getColumnIndex("value"));
                }
            }

        } catch (SQLiteDatabaseCorruptException e) {
            AppLog.error("Error 152c - Failed to get value for key: %s. Error: %s", entryKey, e.getLocalizedMessage(), e);
            throw new DatabaseException();
        } catch (IllegalStateException e) {
            AppLog.error("Error 152d - Failed to get value for key: %s. Error: %s", entryKey, e.getLocalizedMessage(), e);
            throw new DatabaseException();
        } catch (Exception e) {
            AppLog.error("Error 152 - Failed to get value for key: %s. Error: %s", entryKey, e.getLocalizedMessage(), e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        /*In this moment cursor.moveToFirst(); is true, but "ret" is null
        from cursor.getString(cursor.getColumnIndex("value")),
        so we have a "" value*/
        if (isValid && null == ret)
            ret = "";
        trace("ALDBSqlite.entryValueForKey( '" + entryKey + "' ) = [ '" + ret
                + "' ]");
        return ret;
    }

    //Remove cdata wrapper
    public final String stripCdataSection(String str) {
        int start = str.indexOf("<![CDATA[");
        int end = str.indexOf("]]>");
        // If no "]]>" exists, end is -1, substring throws, and the string is returned as it stands
        // after any earlier passes.
        try {
            String head = str.substring(0, start) + str.substring(start + 9, end);
            str = head + str.substring(end + 3, str.length());
        } catch (Exception e) {
            return str;
        }

        // Each pass removes one pair, so the recursion repeats until no opening marker remains or
        // a pass fails.
        if (str.contains("<![CDATA[")) {
            return stripCdataSection(str);
        }

        return str;
    }

    /**
     * Returns false on any exception, including a database that is not open, and true otherwise,
     * even when no row matched.
     */
    @Override
    public final boolean convertAllPlaceholders() {
        FormatConverter converter = new FormatConverter();
        Cursor cursor = null;
        try {
            // The Java string yields the pattern '%\%%' with backslash as the escape, which
            // matches values containing a literal percent sign.
            cursor = database.rawQuery("SELECT * FROM entries where value LIKE '%\\%%' ESCAPE '\\'", null);
            if (cursor.moveToFirst()){
                while (!cursor.isAfterLast()) {
                    // SELECT * returns key at index 0 and value at index 1, because both tables
                    // put those columns first and ALTER TABLE appends converted last.
                    String key = cursor.getString(0);
                    String value = cursor.getString(1);
                    String converted = converter.convert(value);
                    // Rows whose conversion gives null or an empty string keep their existing
                    // converted column.
                    if (converted != null && converted.length() > 0){
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("value", value);
                        contentValues.put("converted", converted);
                        database.update("entries", contentValues, "key = ?", new String[] {key});
                    }
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            AppLog.error("Error 158a - runAllDataBasePlaceholderConversion failed for lang: %s. Error: %s", path, e.getMessage());
            return false;
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return true;
    }
}
