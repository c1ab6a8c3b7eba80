/*
 * Two Compose lambdas share this class, and the constructor picks one by setting kind. Kind 0
 * calls the activity's setupComposeContent with changed flags from updateChangedFlags(1). Kind 1
 * draws an IconButton with TopBarIcons.actionsContent as its content, and a click on it runs the
 * stored callback through a remembered ActionWrapper.
 */
package app.feature;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.material3.IconButtonKt;

import ui.logs.ActionWrapper;
import ui.logs.TopBarIcons;

import uk.co.welnevio.android.MainActivity;

import kotlin.jvm.functions.Function2;

public final class ViewLambda implements Function2 {
    public final int kind;
    public final Object data;

    public ViewLambda(MainActivity data, int index) {
        this.kind = 0;
        this.data = data;
    }

    public ViewLambda(kotlin.jvm.functions.Function0 data) {
        this.kind = 1;
        this.data = data;
    }

    @Override
    public Object invoke(Object p1, Object slotIds) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) slotIds).intValue();
                MainActivity activity = (MainActivity) this.data;
                int str = MainActivity.DEFAULT_INDEX;
                // updateChangedFlags(1) is recomputed on every call and passed as
                // setupComposeContent's flags argument.
                int str14 = RecomposeScopeImplKt.updateChangedFlags(1);
                activity.setupComposeContent(str14, composer);
                return Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.data;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int slotIds2 = ((Integer) slotIds).intValue();
                // When the low two bits of the flags equal 2, the composer may skip the button; in
                // every other case the button is emitted.
                if (!composer.shouldExecute((slotIds2 & 3) != 2, slotIds2 & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // changed(callback) reports whether the callback differs from the one seen in
                    // the last composition, so a new callback forces a fresh wrapper instead of
                    // reusing one that holds a stale callback.
                    boolean action = composer.changed(callback);
                    Object cached2 = composer.rememberedValue();
                    // The value from y is reused unless M returned true or y gave androidx.compose.runtime.Composer.Companion.getEmpty();
                    // only then is a new wrapper built and passed to r.
                    if (action || cached2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        cached2 = new ActionWrapper(callback);
                        composer.updateRememberedValue(cached2);

                    }
                    kotlin.jvm.functions.Function0 p1c = (kotlin.jvm.functions.Function0) cached2;
                    // Only onClick and the content are supplied; the other arguments are null or
                    // false, and the last two ints are Compose flag words.
                    IconButtonKt.IconButton(p1c, null, false, null, null, null, TopBarIcons.actionsContent, composer, 1572864, 62);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
