/*
 * Opens a social media link's URL in another app through an ACTION_VIEW intent in the BROWSABLE
 * category, then reports the link's platform name to a callback. The URL is parsed with Uri.parse
 * and the intent is started from the captured Context.
 */
package app.cms.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.models.SocialMediaLink;
import app.models.SocialMediaPlatform;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import logging.AppLogger;

public final class BrowserLauncher implements Function0 {
    public final SocialMediaLink info;
    public final Context context;
    public final Function1 callback;

    public BrowserLauncher(SocialMediaLink socialMediaLink, Context context, Function1 function1) {
        this.info = socialMediaLink;
        this.context = context;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Context context = this.context;
        Function1 function1 = this.callback;
        SocialMediaLink socialMediaLink = this.info;
        String str = socialMediaLink.url;
        SocialMediaPlatform socialMediaPlatform = socialMediaLink.platform;
        Uri uri = Uri.parse(str);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addFlags(268435456);
        intent.addCategory("android.intent.category.BROWSABLE");
        // If no activity can handle the intent, the ActivityNotFoundException is logged as a
        // warning with the URL and is not rethrown.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.instance.warn("No web browser found to handle URL: " + this.info.url + ".", e);
        } finally {
            function1.invoke(socialMediaPlatform.name());
        }
        return Unit.INSTANCE;
    }
}
