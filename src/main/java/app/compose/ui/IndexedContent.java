/*
 * Restart lambda for one of two composables, chosen by kind. Kind 0 treats the two captured
 * objects as a ContentState and a Modifier and calls ContentKt.contentContainer. Any other kind
 * treats them as an AccordionBannerModule and a Teaser and calls ModuleListKt.accordionBanner. The
 * invoked content function is passed through unchanged.
 */
package app.compose.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.cms.modules.AccordionBannerModule;
import app.cms.modules.Teaser;

import app.teaser.ModuleListKt;

public final class IndexedContent implements Function2 {

    public final Object first;
    public final Object second;
    public final Function3 content;
    /**
     * Holds the caller's changed flags from the constructor, not a position; both branches OR in
     * bit 0 before use.
     */
    public final int index;
    public final int kind;

    public IndexedContent(Object p1, Object p2, Function3 content, int flags, int kind) {
        this.kind = kind;
        this.first = p1;
        this.second = p2;
        this.content = content;
        this.index = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The casts of first and second depend on kind, so a wrong pairing of kind and objects
        // fails with ClassCastException at invoke time.
        switch (kind) {
            case 0:

                final ContentState state = (ContentState) first;
                final Modifier modifier = (Modifier) second;
                // For kind 0, content must be a ComposableLambdaImpl, or this cast throws
                // ClassCastException.
                final ComposableLambdaImpl lambda = (ComposableLambdaImpl) content;
                final Composer composer_ = (Composer) p1;
                int changed_ = (Integer) p2;

                // Example: a stored value of 6 becomes 6 | 1 = 7 before
                // RecomposeScopeImplKt.updateChangedFlags.
                changed_ = RecomposeScopeImplKt.updateChangedFlags(index | 1);

                ContentKt.contentContainer(state, modifier, lambda, composer_, changed_);

                return Unit.INSTANCE;

            default:
                final AccordionBannerModule module = (AccordionBannerModule) first;
                final Teaser teaser = (Teaser) second;
                final Composer composer = (Composer) p1;
                int changed = (Integer) p2;

                changed = RecomposeScopeImplKt.updateChangedFlags(index | 1);

                ModuleListKt.accordionBanner(module, teaser, content, composer, changed);

                return Unit.INSTANCE;
        }
    }
}
