package com.sydalio.android;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.PixelCopy;

import androidx.annotation.RequiresApi;

/**
 * @exclude
 */

// Notifies a waiting thread once PixelCopy has finished; the handler runs on its own thread.
@RequiresApi(api = Build.VERSION_CODES.N)
public class PixelCopyHelper implements PixelCopy.OnPixelCopyFinishedListener {

    /**
     * Shared by all instances; its looper thread starts when the class loads.
     */
    public final static Handler handler;

    static {
        final HandlerThread handlerThread = new HandlerThread("ALPixelCopySyncHelper");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        // The waiting thread must wait() on this instance's monitor; notify wakes only one waiter.
        synchronized (this) {
            this.notify();
        }
    }
}
