/*
 * Captures the arguments of one PriceSectionContent.SectionButton call so Compose can run it again
 * later as a Function2 that takes a Composer and an Integer. invoke ignores the Integer's value
 * and rebuilds the changed flags from the stored style. It then passes every other stored field
 * through in constructor order.
 */
package app.slider;

import kotlin.Unit;
import forms.FormState;
import design.ThemeSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionLambda implements Function2 {

    public final ComposableLambdaImpl component;
    public final Function0 content;
    public final Modifier modifier;
    public final boolean dismissButton;
    public final SheetConfig properties;
    public final ThemeSpec colors;
    public final FormState snackbarHostState;
    /**
     * Holds the caller's changed-flag bits rather than any styling, and is read only to build
     * $$changed.
     */
    public final int style;

    public ActionLambda(ComposableLambdaImpl composableLambda, Function0 function0, Modifier modifier2, boolean dismissButton, SheetConfig sheetConfig, ThemeSpec themeSpec, FormState formState, int i) {
        this.component = composableLambda;
        this.content = function0;
        this.modifier = modifier2;
        this.dismissButton = dismissButton;
        this.properties = sheetConfig;
        this.colors = themeSpec;
        this.snackbarHostState = formState;
        this.style = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is cast and dereferenced, so a null or non-Integer value throws,
        // but the number itself is never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORs 1 into the stored bits before Compose's updateChangedFlags adjusts them, so a style
        // of 6 goes in as 7.
        int $$changed = RecomposeScopeImplKt.updateChangedFlags(1 | style);
        PriceSectionContent.SectionButton(component, content, modifier, dismissButton, properties, colors, snackbarHostState, composer, $$changed);
        return Unit.INSTANCE;
    }
}
