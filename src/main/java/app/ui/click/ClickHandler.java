/*
 * A click listener that forwards to WelviZa.handleClick with its stored owner, target and
 * callback, with ClickTrace.m(v) called before and ClickTrace.n() after.
 */
package app.ui.click;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final WelviZa owner;
    public final ClickTarget target;
    public final ClickCallback callback;

    public ClickHandler(WelviZa owner, ClickTarget target, ClickCallback callback) {
        this.owner = owner;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        WelviZa config = this.owner;
        ClickTarget t = this.target;
        ClickCallback r = this.callback;
        app.rum.webrequest.ClickTrace.m(v);
        // The finally block runs ClickTrace.n() even if handleClick throws.
        try {
            WelviZa.handleClick(config, t, r);
        } finally {
            app.rum.webrequest.ClickTrace.n();
        }
    }
}
