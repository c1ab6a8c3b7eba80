/*
 * Handles a menu click by launching a TextClassification's intent as an activity through a
 * PendingIntent, then reports the click as handled. fm.a_2.s receives the menu item first, and
 * fm.a_2.t runs in finally on every exit. Any throwable, checked or not, leaves the method
 * unchanged through rethrowUnchecked.
 */
package app.textaction;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

import java.util.Objects;

public final class TextClassificationMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final Context context;
    public final TextClassification textClassification;

    public TextClassificationMenuClickListener(Context context, TextClassification textClassification) {
        this.context = context;
        this.textClassification = textClassification;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            Context context = this.context;
            TextClassification textClassification = this.textClassification;
            fm.a_2.s(menuItem);
            try {
                String text = textClassification.getText();
                // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
                PendingIntent activity = PendingIntent.getActivity(context, Objects.hashCode(text), textClassification.getIntent(), 201326592);
                // On API 34 and later, the code sends the options from ActivityOptions.makeBasic
                // wrapped by TouchEvent.wrap, and a cancelled intent is only logged. On older
                // versions, a CanceledException propagates out of onMenuItemClick.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        activity.send(TouchEvent.wrap(ActivityOptions.makeBasic()).toBundle());
                    } catch (PendingIntent.CanceledException e) {
                        Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e);
                    }
                } else {
                    activity.send();
                }
                // true is returned only when no exception escapes the send.
                return true;
            } finally {
                fm.a_2.t();
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
