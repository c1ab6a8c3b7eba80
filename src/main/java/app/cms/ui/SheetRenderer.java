/*
 * Wraps EvvoRoViews.SocialMediaButton for a single SocialMediaLink as a Function2. It keeps the
 * renderer, the link, its click handler and the flags in final fields.
 */
package app.cms.ui;

import app.models.SocialMediaLink;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Calls SocialMediaButton again for one link with its onSocialClicked.
 */
public final class SheetRenderer implements Function2 {
    public final EvvoRoViews renderer;
    public final SocialMediaLink socialMediaLink;
    public final Function1 onSocialClicked;
    public final int flags;

    public SheetRenderer(EvvoRoViews renderer, SocialMediaLink socialMediaLink, Function1 onSocialClicked, int flags) {
        this.renderer = renderer;
        this.socialMediaLink = socialMediaLink;
        this.onSocialClicked = onSocialClicked;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // flags | 1 feeds RecomposeScopeImplKt.updateChangedFlags. An odd value such as 7 passes through unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Only the stored flags shape the changed value, not the Integer argument. The same link
        // and handler references are passed on every call.
        this.renderer.SocialMediaButton(this.socialMediaLink, this.onSocialClicked, composer, changed);
        return Unit.INSTANCE;
    }
}
