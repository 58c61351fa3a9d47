/*
 * Reports whether a class of the given name can be loaded, turning ClassNotFoundException into a
 * false result instead of an error.
 */
package com.sydalio.android;

public class ClassAvailability {

    public static boolean isClassAvailable(String classname) {

        boolean available = false;
        try {
            Class.forName(classname);
            available = true;
        } catch (ClassNotFoundException e) {
            // Could not find in Class Path
        }
        return available;
    }

}
