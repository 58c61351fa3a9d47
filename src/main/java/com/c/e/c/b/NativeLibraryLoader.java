package com.c.e.c.b;

/**
 * Loads the native library when the class is initialized.
 */
class NativeLibraryLoader {
    static {
        System.loadLibrary("");
    }

    public NativeLibraryLoader() {
    }
}
