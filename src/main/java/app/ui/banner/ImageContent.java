/*
 * Composable lambda that reads ThemeColors from ThemeUtils.LocalPalette and passes its
 * indicationColor, with 0.0F, 3 and false, to wf_2.b. The result goes through v1_2.a.a into a
 * provided value, and icon is composed inside CompositionLocalProvider with it.
 */
package app.ui.banner;

import b2.v1_2;

import app.slider.wf_2;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.theme.ThemeColors;
import app.theme.ThemeUtils;

// Provides the themed indication to the wrapped content.
public final class ImageContent implements Function2 {
    public final ComposableLambdaImpl icon;

    public ImageContent(ComposableLambdaImpl icon) { this.icon = icon; }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // When the low two bits equal 2 and skipping is allowed, the provider is not re-entered
        // and the earlier output stays.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            CompositionLocalKt.CompositionLocalProvider(v1_2.a.a(wf_2.b(0.0F, 3, ((ThemeColors) composer.consume(ThemeUtils.LocalPalette)).indicationColor(), false)), icon, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
