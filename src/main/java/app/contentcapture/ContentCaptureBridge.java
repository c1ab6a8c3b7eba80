/*
 * Implements AutofillBridge by passing each call to a ContentCaptureSession for the given host
 * view. Every method first checks SDK_INT against Q. Below Q, createViewNode and newAutofillId
 * return null and the other methods do nothing, so callers must handle null. The session field is
 * typed Object and cast back only inside those checks. SessionCalls holds one static wrapper for
 * each session call used.
 */
package app.contentcapture;

import app.accessibility.AutofillBridge;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public final class ContentCaptureBridge implements AutofillBridge {

    /**
     * Always the ContentCaptureSession from the constructor, so the casts below cannot fail.
     */
    public final Object session;
    public final View view;

    public ContentCaptureBridge(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }

    @Override
    public final VirtualStructureHolder createViewNode(AutofillId parent, long childId) {
        // The structure is created under the given parent id, and the result is wrapped in
        // VirtualStructureHolder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return new VirtualStructureHolder(SessionCalls.newVirtualViewStructure((ContentCaptureSession) session, parent, childId));
        return null;
    }

    @Override
    public final void notifyViewDisappeared(AutofillId id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            SessionCalls.notifyViewDisappeared((ContentCaptureSession) session, id);
    }

    @Override
    public final void notifyViewTextChanged(AutofillId id, String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            SessionCalls.notifyViewTextChanged((ContentCaptureSession) session, id, text);
    }

    @Override
    public final void provideStructure(ViewStructure structure) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            SessionCalls.notifyViewAppeared((ContentCaptureSession) session, structure);
    }

    @Override
    public final AutofillId newAutofillId(long childId) {
        // The new id is a virtual child of the host view's own autofill id, not of an arbitrary
        // parent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return SessionCalls.newAutofillId((ContentCaptureSession) session, view.getAutofillId(), childId);
        return null;
    }

    @Override
    public final void flush() {
        // Reports the single virtual id Long.MIN_VALUE under the host view's autofill id as
        // disappeared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            SessionCalls.notifyViewsDisappeared((ContentCaptureSession) session, view.getAutofillId(), new long[]{Long.MIN_VALUE});
    }

    /**
     * Each static method makes exactly one call on the session it is given and adds no checks of
     * its own.
     */
    public static final class SessionCalls {
        public static AutofillId newAutofillId(ContentCaptureSession session, AutofillId view, long child) {
            return session.newAutofillId(view, child);
        }

        public static ViewStructure newVirtualViewStructure(ContentCaptureSession session, AutofillId view, long child) {
            return session.newVirtualViewStructure(view, child);
        }

        public static void notifyViewAppeared(ContentCaptureSession session, ViewStructure structure) {
            session.notifyViewAppeared(structure);
        }

        public static void notifyViewDisappeared(ContentCaptureSession session, AutofillId view) {
            session.notifyViewDisappeared(view);
        }

        public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId view, String text) {
            session.notifyViewTextChanged(view, text);
        }

        public static void notifyViewsDisappeared(ContentCaptureSession session, AutofillId view, long[] virtual) {
            session.notifyViewsDisappeared(view, virtual);
        }
    }
}
