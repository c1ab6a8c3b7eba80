/*
 * Composable content lambdas whose kind is fixed by the constructor used. The two-callback
 * constructor gives kind 0, which draws a BackButtonBar. The string constructor gives kind 1,
 * which draws a CtaButton only for non-blank text. Both skip their body when the composer has
 * nothing to do.
 */
package app.details;

import androidx.compose.runtime.Composer;

import app.chip.CtaButtonKt;

import strings.StringSearch;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedRender implements Function2 {
    public final int kind;
    public final Function0 fallback;
    public final Object content;

    /**
     * Kind 1: content holds the button label, and fallback is the click callback handed to
     * CtaButton.
     */
    public ThemedRender(final String s, final Function0 fallback) {
        this.kind = 1;
        this.content = s;
        this.fallback = fallback;
    }

    /**
     * Kind 0: both arguments go to BackButtonBar, fallback first and content second.
     */
    public ThemedRender(final Function0 fallback, final Function0 content) {
        this.kind = 0;
        this.fallback = fallback;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final Function0 function0 = (Function0)this.content;
                final Composer composer = (Composer)o;
                final int n = (int)o2;
                if (composer.shouldExecute((n & 0x3) != 0x2, n & 0x1)) {
                    NetworkDetailScreenKt.BackButtonBar(this.fallback, function0, composer, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final String s = (String)this.content;
                final Composer composer2 = (Composer)o;
                final int n2 = (int)o2;
                if (composer2.shouldExecute((n2 & 0x3) != 0x2, n2 & 0x1)) {
                    // A null label would fail here, inside isBlank; a blank label such as three
                    // spaces takes the empty branch.
                    if (StringSearch.isBlank((CharSequence)s) ^ true) {
                        composer2.startReplaceableGroup(1888695050);
                        CtaButtonKt.CtaButton(s, this.fallback, composer2, 0);
                        composer2.endReplaceableGroup();
                    }
                    else {
                        // The empty group with its own key keeps the composition structure
                        // distinct from the button branch, so switching between blank and
                        // non-blank text replaces the group cleanly.
                        composer2.startReplaceableGroup(1888884367);
                        composer2.endReplaceableGroup();
                    }
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
