/*
 * Composable content that renders PersonalShopperAppBar from the captured conversation, click
 * handler and title, passing changed flags 0.
 */
package app.cyvotra;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import chat.FieldValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConsentContentLambda implements Function2 {
    public final FieldValue conversation;
    public final Function0 onClick;
    public final String title;

    public ConsentContentLambda(FieldValue conversation, Function0 onClick, String title) {
        this.conversation = conversation;
        this.onClick = onClick;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the low two bits of changed equal 2, shouldExecute may report nothing to do.
        // skipToGroupEnd then leaves the app bar's previous output in place.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            PersonalShopperScreenKt.PersonalShopperAppBar(this.conversation, this.onClick, this.title, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
