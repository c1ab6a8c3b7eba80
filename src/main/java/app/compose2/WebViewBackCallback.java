package app.compose2;

import android.webkit.WebView;

import androidx.lifecycle.ViewModel;
import app.dranoto.ImageGallery;
import app.help.HelpViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Callback that either runs an action and toggles the image pager overlay, or handles back navigation in a web view.
public final class WebViewBackCallback implements Function0 {
    public final int kind;
    public final Object target;
    public final Object owner;

    public WebViewBackCallback(Object target, ViewModel owner, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    /**
     * Kind 0 runs target and then toggles the overlay. Any other kind handles back navigation.
     */
    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                Function0 backCallback = (Function0) target;
                // The callback runs before the overlay toggle, so it sees the overlay as it was.
                backCallback.invoke();
                ImageGallery viewModel = (ImageGallery) owner;
                viewModel.toggleImagePagerOverlay();
                return Unit.INSTANCE;
            }
            default: {
                WebView webView = (WebView) target;
                HelpViewModel helpViewModel = (HelpViewModel) owner;
                // Web history is used first. The screen is popped only when the WebView has nothing
                // left to go back to.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    helpViewModel.getRepository().popScreen();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
