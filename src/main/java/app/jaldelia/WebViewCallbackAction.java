/*
 * Pairs a kind with a receiver and an argument whose types depend on that kind, so one class
 * serves both the web view back action and the product-item callback.
 */
package app.jaldelia;

import android.webkit.WebView;

import app.plp2.ProductList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Kind 0 navigates the web view back or reports a close event;
 * any other kind passes a product item's values to a callback.
 */
public final class WebViewCallbackAction implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public WebViewCallbackAction(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                WebView webView = (WebView) this.receiver;
                Function1 onEvent = (Function1) this.argument;
                // Back press first walks the web view's own history; only when there is nothing to
                // go back to does the screen ask to close.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    onEvent.invoke(WebViewEvent.Close.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            default: {
                Function2 callback = (Function2) this.receiver;
                ProductList.ProductItem2 item = (ProductList.ProductItem2) this.argument;
                // Unpacks the item so the callback receives its product and its details as two
                // separate arguments.
                callback.invoke(item.product, item.details);
                return Unit.INSTANCE;
            }
        }
    }
}
