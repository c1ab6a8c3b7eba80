/*
 * Composes a fixed leading section and then one of two alternatives chosen by a Boolean state:
 * compactContent always runs first, followed by expandedContent when expanded holds true and
 * fallbackContent otherwise.
 */
package app.giftcard.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class GiftCardSwitchContent implements Function2 {
    public final androidx.compose.runtime.internal.ComposableLambdaImpl compactContent;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl expandedContent;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl fallbackContent;
    public final androidx.compose.runtime.MutableState expanded;

    public GiftCardSwitchContent(androidx.compose.runtime.internal.ComposableLambdaImpl compactContent, androidx.compose.runtime.internal.ComposableLambdaImpl expandedContent, androidx.compose.runtime.internal.ComposableLambdaImpl fallbackContent, androidx.compose.runtime.MutableState expanded) {
        this.compactContent = compactContent;
        this.expandedContent = expandedContent;
        this.fallbackContent = fallbackContent;
        this.expanded = expanded;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            this.compactContent.invoke(composer, 6);
            // Reading expanded during composition ties this content to that state, so flipping it
            // recomposes and swaps the branch.
            if (((Boolean) this.expanded.getValue()).booleanValue()) {
                // Each branch sits in its own replace group with a distinct key, so the composer
                // treats the two as different content and discards one branch's slots when
                // switching to the other.
                composer.startReplaceGroup(1776019669);
                this.expandedContent.invoke(composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1776078879);
                this.fallbackContent.invoke(composer, 6);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
