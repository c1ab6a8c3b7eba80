/*
 * Draws the up-chevron icon button whose description follows the expanded flag and whose alpha
 * follows the shared progress state, and skips the body when Compose says nothing needs to run.
 */
package app.cms.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class ExpandIconContent implements kotlin.jvm.functions.Function2 {

    public final boolean expanded;

    public final MutableState progress;

    public ExpandIconContent(boolean expanded, MutableState progress) {
        this.expanded = expanded;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        int changed = (Integer) object2;
        // The first argument is false only when the low two bits of changed equal 2, for example
        // changed 2 or 6; when shouldExecute returns false, skipToGroupEnd skips the group.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            graphics.ImageResource imageResource = PainterResources_androidKt.painterResource(uk.co.welnevio.android.R.drawable.chevron_up_m_default, composer, 0);
            String description = this.expanded ? "Collapse" : "Expand";
            // Reading the state during composition ties this content to later changes of progress.
            // The stored value must be a Number or the cast throws.
            float progressValue = ((Number) this.progress.getValue()).floatValue();
            app.slider.ActionButtonComposable.IconButton(imageResource, description, render.AlphaModifiers.applyAlpha(androidx.compose.ui.Modifier.Companion, progressValue), 0L, composer, 0, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
