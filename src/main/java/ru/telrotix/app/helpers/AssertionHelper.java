/*
 * Throws an AssertionError whenever the calling thread is not the main thread.
 */
package ru.telrotix.app.helpers;

import android.os.Looper;

public class AssertionHelper {

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new AssertionError("Expected to be called on the main thread");
        }
    }
}
