/*
 * Declares a key-value store for translation entries plus a version per named group, with paired
 * begin and commit write-transaction calls, and lookups that may throw DatabaseException.
 */
package com.sydalio.android;

public interface EntryStore {
    boolean isOpen();

    void close();

    void beginWriteTransaction();

    void commitWriteTransaction();

    boolean convertAllPlaceholders();

    void createOrUpdateGroup(int version, String locale);

    void createOrUpdateEntry(String entryKey, String value, String originalString, String converted, String format);

    int getGroupVersion(String locale) throws DatabaseException;

    TranslationEntry entryForKey(String key) throws DatabaseException;

    String entryValueForKey(String key) throws DatabaseException;
}
