/*
 * Draws the postcode find area in one of two states, chosen by a shared boolean MutableState.
 * While the state is true, a box of size 44 centres a ChipDivider of size 24. While it is false, a
 * padded clickable text labelled from gift_card_recipient_postcode_find_btn runs a remembered
 * PostcodeLookupAction. That action receives the same state object along with the address field
 * and onLookup, so the action and this composable share it. Each branch sits in its own replace
 * group with a distinct key, so switching state swaps the content rather than reusing the other
 * branch's slots.
 */
package app.giftcard.ui;

import androidx.compose.ui.node.LayoutNode$a;
import com.lansano.otpublishers.headless.cmp.ui.b_2;
import kotlin.Unit;
import h2.BoxAlignment;
import h2.ModifierFactory;
import h2.PaddingModifiers;
import app.dranoto.FormField;
import androidx.compose.runtime.Composer;
import k3.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import environment.ui.PostcodeLookupAction;
import app.theme.ParagraphTheme;
import app.theme.ThemeShapes;
import app.theme.ThemeUtils;
import mc.ArraysKt;
import app.chip.ChipDividers;
import u5.TextDecorationKt;
import uk.co.welnevio.android.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.buttons.ClickableTextKt;
import w4.MeasurePolicy;
import y3.Alignment;
import androidx.compose.ui.Modifier;
import y3.ModifierLayout;
import y4.ComposeUi;
import androidx.compose.ui.res.StringResources_androidKt;

public final class LookupSectionComposable implements Function2 {
    public final FormField address;
    public final Function0 onLookup;
    /**
     * Read on every composition to pick the branch; reading a MutableState during composition
     * makes a later change recompose this lambda.
     */
    public final MutableState expanded;

    public LookupSectionComposable(FormField address, Function0 onLookup, MutableState expanded) {
        this.address = address;
        this.onLookup = onLookup;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int bits = (Integer) changedValue;
        // Returns early when the composer declines execution, which can only happen when the low
        // two bits of the mask are 2.
        if (!composer.shouldExecute((bits & 3) != 2, bits & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        MutableState expandedState = this.expanded;
        boolean isExpanded = (Boolean) expandedState.getValue();
        Modifier modifier = Modifier.Companion;
        if (isExpanded) {
            composer.startReplaceGroup(-472208937);
            // The outer box is sized 44 and its child 24; with centre alignment the child sits in
            // the middle of the box.
            Modifier spinner = ModifierFactory.size(
                    PaddingModifiers.padding(modifier, 8, 0.0f, 2), 44);
            MeasurePolicy placeBox = BoxAlignment.boxMeasurePolicy(Alignment.AlignmentCompanion.Center, false);
            // The composite key hash for this position is captured before the node is emitted,
            // together with the current composition locals, so both can be handed to the node
            // below.
            int compositeKeyHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            // The modifier is resolved through ModifierLayout with this composer, and the resolved
            // result is what the node receives.
            Modifier resolvedModifier = ModifierLayout.resolveModifier(composer, spinner);
            ComposeUi.Node.getClass();
            LayoutNode$a applier = ComposeUi.PlpPriceRatingComposables.Constructor;
            // A node is only emitted when the composer has an applier; without one, ArraysKt.fail
            // is called and the throw ends the method.
            if (composer.getApplier() == null) {
                ArraysKt.fail();
                throw null;
            }
            // Emits a box layout node that holds the progress indicator.
            composer.startReusableNode();
            // In the first composition a new node is created from the factory; on recomposition
            // the existing node at this position is reused, and both paths then reach the property
            // setting below.
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            // Each node property is supplied with its matching setter from
            // PlpPriceRatingComposables, in this order: measure policy, composition locals, key
            // hash, view configuration and resolved modifier.
            b_2.e(placeBox, composer, ComposeUi.PlpPriceRatingComposables.SetMeasurePolicy);
            b_2.e(compositionLocalMap, composer, ComposeUi.PlpPriceRatingComposables.SetCompositionLocalMap);
            b_2.b(composer, compositeKeyHashCode, ComposeUi.PlpPriceRatingComposables.SetHash);
            b_2.d(composer, ComposeUi.PlpPriceRatingComposables.SetViewConfig);
            b_2.e(resolvedModifier, composer, ComposeUi.PlpPriceRatingComposables.SetResolvedModifier);
            ChipDividers.ChipDivider(ModifierFactory.size(modifier, 24), 0L, 0.0f, 0L, 0, composer, 6, 30);
            // endNode closes the node opened by startReusableNode, and endReplaceGroup closes the
            // group; each must stay paired with its start or the composer's groups fall out of
            // step.
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-471764800);
            // The link gets padding of 24, against 8 for the indicator box in the other branch.
            Modifier linkModifier = PaddingModifiers.padding(modifier, 24, 0.0f, 2);
            String findLabel = StringResources_androidKt.stringResource(
                    R.string.gift_card_recipient_postcode_find_btn, composer, 0);
            // Typography comes from the ThemeShapes value in the LocalSpacing composition local;
            // reading it with consume means a change to it recomposes this lambda.
            ParagraphTheme linkTypography = ((ThemeShapes) composer.consume(ThemeUtils.LocalSpacing)).slotLowerW();
            FormField address = this.address;
            boolean addressChanged = composer.changed(address);
            Function0 onLookup = this.onLookup;
            // Non-short-circuit OR makes both changed calls run, so both values stay recorded in
            // the composer; with || a true first result would skip recording onLookup.
            boolean callbackChanged = addressChanged | composer.changed(onLookup);
            Object lookupCallback = composer.rememberedValue();
            // The callback is rebuilt when address or onLookup differs from the last composition,
            // or when nothing is stored yet. Otherwise the same instance is passed, so
            // ClickableText does not receive a new lambda on every pass.
            if (callbackChanged || lookupCallback == Composer.Companion.getEmpty()) {
                lookupCallback = new PostcodeLookupAction(address, onLookup, expandedState, 1);
                composer.updateRememberedValue(lookupCallback);
            }
            ClickableTextKt.ClickableText(linkModifier, findLabel, false, TextDecorationKt.None,
                    linkTypography, 0, (Function0) lookupCallback, composer, 3078, 36);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
