/*
 * Renders one of two title bars through a single Function2 of a Composer and an int. The
 * String-and-Function0 constructor sets mode 0, which draws GiftCardScreens.BottomSheetHeader, and
 * the int-String-Modifier constructor sets mode 1, which draws
 * PersonalShopperScreenKt.ChatTitleBar. Both branches pass on text and a flag value derived from
 * the stored flags.
 */
package app.giftcard.ui;

import app.cyvotra.PersonalShopperScreenKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The constructor sets the mode and the type of payload. Mode 0 holds a Function0 and mode 1 holds
 * a androidx.compose.ui.Modifier, and the two must match.
 */
public final class DualModeContent implements Function2 {
    public final int mode;
    public final Object payload;
    public final String text;
    public final int flags;

    public DualModeContent(String text, Function0 onClose, int flags) {
        this.mode = 0;
        this.text = text;
        this.payload = onClose;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0 falls to the default branch; only 0 and 1 are ever set.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming int is unboxed and dropped; the flags passed on are the stored
                // value with its lowest bit set, e.g. a stored 4 becomes 5 before
                // updateChangedFlags.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                GiftCardScreens.BottomSheetHeader(this.text, (Function0) this.payload, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PersonalShopperScreenKt.ChatTitleBar(updatedFlags2, this.text, composer2, (androidx.compose.ui.Modifier) this.payload);
                return Unit.INSTANCE;
        }
    }

    public DualModeContent(int flags, String text, androidx.compose.ui.Modifier modifier) {
        this.mode = 1;
        this.payload = modifier;
        this.text = text;
        this.flags = flags;
    }
}
