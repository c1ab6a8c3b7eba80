/*
 * A click listener that reports each click to ClickTrace: an enter call with the clicked view,
 * then an exit call.
 */
package ui.tracking;

import android.view.View;

import app.rum.webrequest.ClickTrace;

public final class ClickTracker implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ClickTrace.onClickEnter(v);
        try {
            ClickTrace.onClickExit();
        } catch (Throwable throwable) {
            // If onClickExit throws, it is called once more before the throwable is passed on.
            ClickTrace.onClickExit();
            throw throwable;
        }
    }
}
