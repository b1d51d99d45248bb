/*
 * Waits on a Future away from the main thread and passes its outcome to a callback on the Android
 * main thread. Each await call starts its own thread, which blocks in future.get() and then posts
 * one runnable to the main looper; that runnable calls either onComplete or onError.
 */
package ru.telrotix.app.managers.impl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Future;

import ru.telrotix.app.managers.FutureAwaitManager;

public class FutureAwaitManagerThreadImpl implements FutureAwaitManager {

    @Override
    public <V> void await(final Future<V> future, final FutureAwaitCallback<V> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception storedException = null;
                V result = null;
                try {
                    // This blocks the worker thread until the future finishes. Any exception is
                    // kept and sent to onError, whether it is a failure wrapped by the future, a
                    // cancellation or an interruption.
                    result = future.get();
                } catch (Exception e) {
                    storedException = e;
                }
                final Exception finalException = storedException;
                final V finalResult = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A null exception selects onComplete, so a future that completes with a
                        // null value still counts as a success.
                        if (finalException == null)
                            callback.onComplete(finalResult);
                        else
                            callback.onError(finalException);
                    }
                });
            }
        }).start();

    }
}
