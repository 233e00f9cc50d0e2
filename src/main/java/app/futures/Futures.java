/*
 * Helpers that wire a CancelableFuture's outcome into callbacks or completers. addCallback reads
 * the finished future on the given executor. It routes the value to onSuccess and any thrown
 * exception to onFailure, unwrapping an ExecutionException to its cause. propagate and
 * nonCancellationPropagating build on addCallback with MainExecutor.direct().
 */
package app.futures;

import app.concurrent.Callback;
import app.future.CancelableFuture;
import app.util.CallbackFutures;
import app.util.MainExecutor;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Futures {
    /** Calls back on the executor when the future is done; a cancellation is a failure. */
    public static void addCallback(CancelableFuture future, FutureCallback callback, Executor executor) {
        future.addListener(() -> {
            Object value;
            try {
                // The listener fires only once the future is done. A cancelled future throws
                // CancellationException here, which the second catch passes to onFailure as is.
                value = future.get();
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (Exception e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(value);
        }, executor);
    }

    /** Passes the future's value, failure or cancellation on to the completer. */
    public static void propagate(CancelableFuture future, Callback completer) {
        addCallback(future, new FutureCallback() {
            @Override
            public void onSuccess(Object result) {
                completer.set(result);
            }

            @Override
            public void onFailure(Throwable error) {
                // Cancellation is picked out here so that the completer ends cancelled rather than
                // failed.
                if (error instanceof java.util.concurrent.CancellationException) {
                    completer.setCancelled();
                } else {
                    completer.setException(error);
                }
            }
        }, MainExecutor.direct());
    }

    /** A future with the source's outcome whose cancellation leaves the source running. */
    public static CancelableFuture nonCancellationPropagating(CancelableFuture source) {
        // The new future has its own completer, and nothing links its cancellation back to source.
        // A cancellation of source arrives as a CancellationException, so it fails the new future
        // with that exception.
        return CallbackFutures.from(callback -> {
            addCallback(source, new FutureCallback() {
                @Override
                public void onSuccess(Object result) {
                    callback.set(result);
                }

                @Override
                public void onFailure(Throwable error) {
                    callback.setException(error);
                }
            }, MainExecutor.direct());
            // The returned text becomes the new future's tag.
            return "nonCancellationPropagating[" + source + "]";
        });
    }
}
