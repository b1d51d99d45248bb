/*
 * Lets a caller wait on a Future and receive either its result or an exception through a
 * two-method callback.
 */
package ru.telrotix.app.managers;

import java.util.concurrent.Future;

public interface FutureAwaitManager {
    <R> void await(final Future<R> resultFuture, final FutureAwaitCallback<R> callback);

    interface FutureAwaitCallback <V> {
        void onComplete(V result);

        void onError(Exception exception);
    }
}
