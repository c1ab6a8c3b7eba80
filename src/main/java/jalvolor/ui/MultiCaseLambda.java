/*
 * Shared lambda class whose variant selects one of three composable bodies. Variant 0 redraws
 * RetryContent, 1 draws a language title as styled text, and any other value redraws a sort option
 * item. The first and second fields are untyped and are cast back on each invoke according to the
 * variant, so the variant given at construction must match the types of the values it stores.
 */
package jalvolor.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.filter.ui.FilterComponentsKt;

import app.models.Language;

import app.sort.SortOption;

import app.text.TextKt;

import app.theme.ParagraphTheme;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

public final class MultiCaseLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * Always builds variant 1 from a language and its text style.
     */
    public MultiCaseLambda(Language language, ParagraphTheme textStyle) {
        this.variant = 1;
        this.first = language;
        this.second = textStyle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.first;
                    Function0 onRetry = (Function0) this.second;
                    Composer composer = (Composer) composerArg;
                    JalvoLorScreenKt.RetryContent(modifier, onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Language language = (Language) this.first;
                    ParagraphTheme paragraphTheme = (ParagraphTheme) this.second;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // A changed value of 2 gives (false, 0), so the composer may skip. A value of
                    // 3 gives (true, 1), and the title is drawn.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        TextKt.StyledText(language.languageTitle, paragraphTheme, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 0, 199680, 221180);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Any variant other than 0 and 1 lands here and must hold a SortOption and a
            // Function0.
            default:
                {
                    SortOption option = (SortOption) this.first;
                    Function0 onSelect = (Function0) this.second;
                    Composer composer = (Composer) composerArg;
                    FilterComponentsKt.SortByOptionItem(option, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The changed argument is not kept. Case 0 and the default case forward a fixed 1 through
     * updateChangedFlags instead.
     */
    public MultiCaseLambda(Object first, Function0 second, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }
}
