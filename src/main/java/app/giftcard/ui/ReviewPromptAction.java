/*
 * Runs one of two actions on a captured object, chosen by kind: a back press on a dispatcher, or
 * an analytics event for an in-app rating.
 */
package app.giftcard.ui;

import app.analytics4.Analytics;
import app.ratethisapp.InAppRating;
import androidx.activity.OnBackPressedDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReviewPromptAction implements Function0 {
    public final int kind;
    public final Object target;

    public ReviewPromptAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // kind decides how target is cast. Kind 0 allows null; any other kind must hold an
        // InAppRating.
        switch (kind) {
            case 0:
                OnBackPressedDispatcher dismissable = (OnBackPressedDispatcher) target;
                // A null dispatcher makes this a no-op.
                if (dismissable != null) {
                    dismissable.onBackPressed();
                }
                return Unit.INSTANCE;
            default:
                InAppRating inAppRatingImpl = (InAppRating) target;
                String action = "review_app";
                String label = "push_notification";
                // The event always carries the same fixed action, event and label strings, and
                // only the tracker comes from the target, so a null target throws here.
                Analytics.trackEvent(action, "appear", inAppRatingImpl.tracker, label);
                return Unit.INSTANCE;
        }
    }
}
