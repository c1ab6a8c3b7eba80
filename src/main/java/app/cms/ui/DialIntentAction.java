/*
 * Opens the dialer with the captured phone number prefilled when invoked, or logs a warning when
 * no installed app can handle the dial intent; either way it returns Unit.
 */
package app.cms.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class DialIntentAction implements kotlin.jvm.functions.Function0 {

    public final Context context;

    public final String phone;

    public DialIntentAction(Context context, String phone) {
        this.context = context;
        this.phone = phone;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent("android.intent.action.DIAL");
        String phone = this.phone;
        // The number is appended after the tel: scheme as given, so a null phone produces the text
        // tel:null.
        intent.setData(Uri.parse("tel:" + phone));
        // FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(268435456);
        Context context = this.context;
        // Checking resolveActivity first avoids the ActivityNotFoundException that startActivity
        // throws when nothing matches the intent.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            timber.log.Timber.w("No app found to handle ACTION_DIAL for number: " + phone);
        }
        return kotlin.Unit.INSTANCE;
    }
}
