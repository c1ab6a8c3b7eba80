/*
 * Composable content for a slider bar. It wraps the settings callback in a ViewLambda and the
 * about and report callbacks in a LogTopBarContent, then turns each into a composable lambda. Both
 * lambdas go, with TopBarIcons.titleContent, to SliderComposable.Slider.
 */
package ui.logs;

import app.feature.ViewLambda;

import slider.SliderComposable;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class TabsContent implements Function2 {
    public final Function0 $onAbout;
    public final Function0 $onReport;
    public final Function0 $onSettings;

    public TabsContent(Function0 function0, Function0 function02, Function0 function03) {
        this.$onSettings = function0;
        this.$onAbout = function02;
        this.$onReport = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int $dirty = ((Integer) obj2).intValue();
        // Skipped through skipToGroupEnd when the low two flag bits equal 2 and the composer
        // allows it.
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // Each composableLambda call uses its own fixed integer key together with the current
            // composer.
            ComposableLambdaImpl settingsContent = ComposableLambdaKt.composableLambda(-1288729177, new ViewLambda(this.$onSettings), composer);

            ComposableLambdaImpl actionsContent = ComposableLambdaKt.composableLambda(-1370444592, new LogTopBarContent(this.$onAbout, this.$onReport), composer);
            SliderComposable.Slider(TopBarIcons.titleContent, null, settingsContent, actionsContent, 0.0f, null, null, null, composer, 3462, 242);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
