package com.sydalio.android;

/**
 * Posted once by init for a debuggable app.
 */
public class DebuggableAppTask implements Runnable {
    @Override
    public final void run() {
        AppLog.info("Debuggable app: missing strings are uploaded while a debugger is connected or in draft mode.");
    }
}
