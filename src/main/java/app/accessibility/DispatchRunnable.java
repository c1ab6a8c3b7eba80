/*
 * Runs one of two unrelated deferred tasks, chosen by kind, with target and argument cast to the
 * types that branch needs.
 */
package app.accessibility;

import android.util.LongSparseArray;

import camera.worker.PendingRequest;
import camera.worker.WorkerSession;

import concurrent.FutureUtils;

import futures.FutureAdapter;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 hands a sparse array of translation responses to the controller. Every other kind
        // takes the default branch.
        switch (this.kind) {
            case 0:
                ContentCaptureController controller = (ContentCaptureController) this.target;
                LongSparseArray longSparseArray = (LongSparseArray) this.argument;
                ContentCaptureController.TranslationResponses.apply(controller, longSparseArray);
                return;
            default:
                WorkerSession session = (WorkerSession) this.target;
                FutureAdapter.Completer completer = (FutureAdapter.Completer) this.argument;
                // A fresh id is taken from the session for each run. The future built around the
                // request then passes its outcome to the completer.
                long id = session.nextId();
                FutureUtils.propagate(FutureAdapter.create(new PendingRequest(session, id)), completer);
                return;
        }
    }
}
