/*
 * Kind 0 schedules script evaluation on a WebView. Any other kind releases an optional media
 * Player and then runs the action.
 */
package app.webview;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.media3.common.Player;

public final class WebViewAction implements Function0 {
    // Selects which body invoke() runs.
    public final int kind;
    public final Object target;
    public final Function0 action;

    public WebViewAction(Object target, Function0 action, int kind) {
        this.kind = kind;
        this.target = target;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                WebView webView = (WebView) this.target;
                // Posting puts the work on the WebView's message queue, so the action is not
                // invoked during this call.
                webView.post(new EvaluateScriptTask(this.action, webView));
                break;
            default:
                Player player = (Player) this.target;
                if (player != null) {
                    player.release();
                }
                // The action runs even when the player is null, and only after release returns.
                this.action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
