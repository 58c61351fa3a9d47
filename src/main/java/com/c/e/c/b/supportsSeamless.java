package com.c.e.c.b;

/**
 * Loads the native library when the class is initialized.
 */
class supportsSeamless {
    static {
        System.loadLibrary("");
    }

    public supportsSeamless() {
    }
}
