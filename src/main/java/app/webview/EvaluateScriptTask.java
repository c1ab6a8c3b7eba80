/*
 * Fetches script text from a Function0 when run and evaluates it in a WebView without a result
 * callback.
 */
package app.webview;

import android.webkit.WebView;

import kotlin.jvm.functions.Function0;

public final class EvaluateScriptTask implements Runnable {
    public final Function0 action;
    public final WebView webView;

    public EvaluateScriptTask(Function0 script, WebView webView) {
        this.action = script;
        this.webView = webView;
    }

    // Runs the script returned by the action in the page.
    @Override
    public final void run() {
        // The action is invoked at run time, so the script reflects state when the task executes,
        // not when it was created.
        String script = "javascript:" + ((String) this.action.invoke());
        this.webView.evaluateJavascript(script, null);
    }
}
