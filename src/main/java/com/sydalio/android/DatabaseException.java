/*
 * Checked exception with no message or fields, thrown by EntryDatabase reads that hit corruption.
 */
package com.sydalio.android;

public class DatabaseException extends Exception{
}
