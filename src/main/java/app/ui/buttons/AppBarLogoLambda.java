/*
 * Composes an app bar logo. The caller-supplied four-argument content function receives a
 * clickable, test-tagged modifier and the color currently held in the shared state. The click
 * handler wraps onBack and is cached in the composer's slot table, so the same wrapper is reused
 * across recompositions until onBack changes. The content function gets the composer and a zero
 * changed mask, which leaves its own skipping decision to it.
 */
package app.ui.buttons;

import app.alreza.InvokeWrapperLambda;

import b2.ButtonModifiers;

import kotlin.Unit;

import f2.ContentPadding;

import f4.ColorValue;

import g5.ClickableConfig;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.platform.TestTagKt;

// Lambda that builds modifiers and invokes composable with params and 0
public final class AppBarLogoLambda implements Function2 {
    public final Function4 content;
    public final ContentPadding padding;
    public final Function0 onBack;
    public final MutableState state;

    public AppBarLogoLambda(Function4 content, ContentPadding padding, Function0 onBack, MutableState state) {
        this.content = content;
        this.padding = padding;
        this.onBack = onBack;
        this.state = state;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        int flagsValue = (Integer) flags;
        // Bits 0–1 of flags equal to 2 mean nothing this lambda reads has changed, and the
        // composer may then skip the body and jump past its group.
        if (!c.shouldExecute((flagsValue & 3) != 2, flagsValue & 1)) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        Modifier baseModifier = Modifier.Companion;
        Modifier testTagModifier = TestTagKt.testTag(baseModifier, "tp_appbar_logo");
        ClickableConfig config = new ClickableConfig(0);
        final Function0 onBackRef = onBack;
        // changed() compares onBack with the value held at this slot and records it. It must run
        // before rememberedValue() so every composition visits the slots in the same order.
        boolean changed = c.changed(onBackRef);
        Object rem = c.rememberedValue();
        // When onBack is unchanged, the cached wrapper is kept. It is only built on first
        // composition, when the slot still holds the Empty marker.
        if (!changed) {
            if (rem == Composer.Companion.getEmpty()) {
                rem = new InvokeWrapperLambda(onBackRef, 2);
                c.updateRememberedValue(rem);
            }
        } else {
            // A new onBack replaces the cached wrapper so clicks do not reach an older callback.
            InvokeWrapperLambda toCache = new InvokeWrapperLambda(onBackRef, 2);
            c.updateRememberedValue(toCache);
            rem = toCache;
        }

        Modifier finalModifier = ButtonModifiers.clickable(
            testTagModifier,
            padding,
            null,
            false,
            config,
            (Function0) rem,
            12
        );

        // Reading the state during composition ties this scope to it, so a new ColorValue causes a
        // recomposition. Only the raw long is kept and is rewrapped for content.
        long stateValue = ((ColorValue) state.getValue()).value;
        Integer zero = 0;
        content.invoke(finalModifier, new ColorValue(stateValue), c, zero);
        return Unit.INSTANCE;
    }
}
