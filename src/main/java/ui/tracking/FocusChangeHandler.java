/*
 * Keeps a FocusTrackingView's hasFocus field in step with focus events, then posts a refresh of
 * that view to its message queue.
 */
package ui.tracking;

import android.view.View;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final FocusTrackingView host;

    public FocusChangeHandler(FocusTrackingView host) {
        this.host = host;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        this.host.hasFocus = hasFocus;
        FocusTrackingView view = this.host;
        // The field is set first and the refresh is posted, so refreshFocus runs after this
        // callback returns and reads the new value.
        view.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                FocusTrackingView.refreshFocus(view);
            }
        });
    }
}
