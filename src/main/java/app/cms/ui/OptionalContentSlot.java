/*
 * Fills a composable slot with either an action button or a padded navigation layout, depending on
 * whether a content function was supplied.
 */
package app.cms.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import modifiers.ModifierFactory;
import navigation.NavigationComposablesKt;
import androidx.compose.ui.Modifier;

public final class OptionalContentSlot implements Function2 {
    public final Function0 content;

    public OptionalContentSlot(Function0 function0) {
        this.content = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Both branches run only when Composer.shouldExecute allows it. Otherwise the whole group
        // is skipped.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Function0 function0 = this.content;
            if (function0 != null) {
                // Each branch sits in its own replace group with a distinct key. When the content
                // switches between null and non-null, the previous branch's slot contents are
                // replaced rather than reused.
                composer.startReplaceGroup(-1466878746);
                CmsStoreFrontScreenKt.ActionButton(function0, null, TopAppBarDefaults.defaultModifier, composer, 384, 2);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1466367711);
                NavigationComposablesKt.NavigationLayout(composer, ModifierFactory.withPadding(Modifier.Companion, 36));
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
