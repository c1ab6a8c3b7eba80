/*
 * Zero-argument action whose behaviour depends on type. With 0, target is a
 * PersonalShopperViewModel and argument a screen name; with any other value, they are a text
 * context menu item and its session.
 */
package app.cyvotra;

import kotlin.Unit;

import text.contextmenu.TextContextMenuItem;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;

import kotlin.jvm.functions.Function0;

public final class ConsentActionRunner implements Function0 {
    public final int type;
    public final Object target;
    public final Object argument;

    public ConsentActionRunner(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                PersonalShopperViewModel personalShopperViewModel = (PersonalShopperViewModel) this.target;
                String screenName = (String) this.argument;
                // The screen name is stored in the view model state before the pageview is
                // tracked, so the state already shows the new screen when analytics runs.
                personalShopperViewModel.screenName.setValue(screenName);
                personalShopperViewModel.analytics.trackPageview(screenName);
                return Unit.INSTANCE;
            default:
                TextContextMenuItem textContextMenuItem = (TextContextMenuItem) this.target;
                TextContextMenuSession session = (TextContextMenuSession) this.argument;
                // Passes the session to the item's own click callback. Either branch's casts throw
                // ClassCastException if the constructor arguments don't match the chosen type.
                textContextMenuItem.getOnClick().invoke(session);
                return Unit.INSTANCE;
        }
    }
}
