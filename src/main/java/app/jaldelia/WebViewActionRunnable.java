/*
 * Runs a zero-argument action chosen by kind: kind 0 reloads a web view, kind 1 closes a debug
 * console, and any other kind runs the node's primary action.
 */
package app.jaldelia;

import android.webkit.WebView;

import app.debugconsole.DebugConsoleViewModel;

import debug.DebugNodeOwner;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Runs one of three actions on the target, chosen by kind.
 */
public final class WebViewActionRunnable implements Function0 {
    public final int kind;
    public final Object target;

    public WebViewActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((WebView) this.target).reload();
                return Unit.INSTANCE;
            case 1:
                ((DebugConsoleViewModel) this.target).close();
                return Unit.INSTANCE;
            default:
                ((DebugNodeOwner) this.target).node.performAction();
                // Only this branch returns a Boolean result; the other kinds return Unit.
                return Boolean.TRUE;
        }
    }
}
