/*
 * Composable content lambdas taking a Composer and an int of changed flags, with the branch set by
 * kind. Kind 0 shows a ModalSheet whose dismiss callback wraps the captured Function0, and any
 * other kind shows the free-gift message of a BagNotification. Both branches skip their body when
 * the composer reports nothing to do.
 */
package app.details;

import androidx.compose.runtime.Composer;

import app.slider.ModalSheetComposable;

import app.bag.BagNotification;

import app.bag.notification.NotificationContent;

import app.shoppingbag.dto.ShoppingBagItemDTO;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConditionalRender implements Function2 {
    public final int kind;
    public final Object action;

    public ConditionalRender(final Object action, final int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final Function0 function0 = (Function0)this.action;
                final Composer composer = (Composer)o;
                final int n = (int)o2;
                // Takes the skip path when n & 0x3 equals 2 (for example, n = 6) and the composer
                // allows skipping; with n = 3 the low bits are 3, so the body always runs.
                if (composer.shouldExecute((n & 0x3) != 0x2, n & 0x1)) {
                    final boolean changed = composer.changed((Object)function0);
                    Object remembered = composer.rememberedValue();
                    // The wrapper is rebuilt only when the callback instance changed or nothing
                    // has been remembered yet, so ModalSheet gets the same ToggleAction across
                    // recompositions while the callback stays the same.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ToggleAction(function0, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    ModalSheetComposable.ModalSheet((Function0)remembered, null, false, null, null, null, NetworkComposables.backContent, composer, 1572864, 62);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final BagNotification bagNotification = (BagNotification)this.action;
                final Composer composer2 = (Composer)o;
                final int n2 = (int)o2;
                if (composer2.shouldExecute((n2 & 0x3) != 0x2, n2 & 0x1)) {
                    final ShoppingBagItemDTO freeGiftItem = bagNotification.freeGiftItem;
                    String description;
                    // A missing gift item and a gift item without a description both end up as an
                    // empty string, so freeGiftMessage never receives null.
                    if (freeGiftItem != null) {
                        description = freeGiftItem.description;
                    }
                    else {
                        description = null;
                    }
                    if (description == null) {
                        description = "";
                    }
                    NotificationContent.freeGiftMessage(description, composer2, 0);
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
