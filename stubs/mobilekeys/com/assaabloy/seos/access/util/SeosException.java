// Stand-in for the Seos access library's failure (com.assaabloy.seos, not served): a Seos step that failed.
package com.assaabloy.seos.access.util;

public class SeosException extends RuntimeException {
    public SeosException(String message) {
        super(message);
    }
}
