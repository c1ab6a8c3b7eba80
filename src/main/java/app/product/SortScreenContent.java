/*
 * Draws the review sort row: a padded layout node 44 high holding a sort icon, a sort-by label,
 * the current filter's label and a trailing icon. A Switch follows whose width matches the
 * measured row. sortState carries the row's measured size from the positioning callback to that
 * width. selected supplies the Boolean given to Switch, and the current filter, selected and
 * onSort go into the Switch's content lambda.
 */
package app.product;

import androidx.compose.runtime.Composer;
import runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import reviews.ReviewFilter;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import nodes.ComposeUi;
import layout.Arrangement;
import layout.ColumnFactory;
import layout.ColumnLayout;
import layout.ModifierFactory;
import layout.PaddingModifiers;
import layout.ItemLayerRequest;
import com.lansano.otpublishers.headless.cmp.ui.b_2;
import painter.ImageResource;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.theme.ThemeColors;
import app.theme.ThemeShapes;
import app.theme.ThemeUtils;
import app.slider.ActionButtonComposable;
import app.slider.SwitchComposables;
import app.text.TextKt;
import strings.StringTemplates;
import preconditions.RequireKt;
import placement.PositionModifiers;
import foundation.BackgroundModifiers;
import platform.DensityLocals;
import density.DensityScope;
import geometry.IntSize;
import graphics.DefaultPadding;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;

public final class SortScreenContent implements Function2 {
    /**
     * Shared with the positioning callback and read back as an IntSize for the dropdown width. It
     * must hold an IntSize by the time it is read.
     */
    public final MutableState sortState;
    public final ReviewFilter sortEntry;
    /**
     * Used as a drawable resource id for the trailing icon, not as a list position.
     */
    public final int index;
    /**
     * Must hold a non-null Boolean, which is unboxed and given to Switch as its first argument.
     */
    public final MutableState selected;
    public final Function1 onSort;

    public SortScreenContent(MutableState sortState, ReviewFilter sortEntry, int index,
            MutableState selected, Function1 onSort) {
        this.sortState = sortState;
        this.sortEntry = sortEntry;
        this.index = index;
        this.selected = selected;
        this.onSort = onSort;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int changedFlags = ((Integer) o2).intValue();
        // When the low two bits equal 2 the inputs are unchanged, which lets shouldExecute skip to
        // the group end. Flags 6 may skip; flags 7 forces the body to run.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier padding = PaddingModifiers.padding(companion, 16, 0.0F, 2);
            // rememberedValue reads the next slot in order, so the two remember blocks in this
            // method must keep their order and run on every execution.
            Object rememberedValue = composer.rememberedValue();
            Object composerEmpty = Composer.Companion.getEmpty();
            MutableState mutableState2 = sortState;
            // The StateSetter is created only on the first composition and reused afterwards, so
            // the callback object stays the same across recompositions.
            if (rememberedValue == composerEmpty) {
                rememberedValue = new StateSetter(mutableState2, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            // Padding is 16 and the height is 44. The positioning callback is attached to the
            // padded modifier before the height is added.
            Modifier height = ModifierFactory.height(PositionModifiers.onPositioned(padding, (Function1) rememberedValue), 44, 0.0F, 2);
            ColumnLayout column = ColumnFactory.column(Arrangement.Top, Alignment.AlignmentCompanion.Start, composer, 48);
            // Hash of the composite key, folded to an int for the node's key hash setter below.
            int hashCodeLong = Long.hashCode(composer.compositeKeyHash());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialize = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, height);
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // With no applier the node cannot be built, and invalidApplier throws. The throw after
            // it only covers a normal return.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // startReusableNode must be matched by endNode below. Everything between fills in this
            // one node and its children.
            composer.startReusableNode();
            // A new node is created only while inserting. On later compositions the existing node
            // is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            b_2.e(column, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            b_2.e(currentCompositionLocalMap, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            b_2.b(composer, hashCodeLong, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            b_2.d(composer, ComposeUi.PlpPriceRatingComposables.onReuse);
            b_2.e(materialize, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            ImageResource painterResource = PainterResources_androidKt.painterResource(uk.co.welnevio.android.R.drawable.sort_m_default, composer, 0);
            CompositionLocal compositionLocal = ThemeUtils.LocalPalette;
            long iconTint = ((ThemeColors) composer.consume(compositionLocal)).iconTint();
            Modifier iconSize = ModifierFactory.width(PaddingModifiers.paddingFromEdges(companion, 0.0F, 0.0F, 8, 0.0F, 11), 20);
            ActionButtonComposable.Icon(painterResource, "Sort Options", iconSize, iconTint, composer, 440, 0);
            String stringResource = StringResources_androidKt.stringResource(uk.co.welnevio.android.R.string.review_sort_by, composer, 0);
            CompositionLocal compositionLocal2 = ThemeUtils.LocalSpacing;
            TextKt.StyledText(stringResource, ((ThemeShapes) composer.consume(compositionLocal2)).labelStyle(), null, ((ThemeColors) composer.consume(compositionLocal)).textColor(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262132);
            float weight = 1.0F;
            // The weight is a constant 1, so this check always passes. It keeps the rule that a
            // layout weight must be above zero.
            if (!(weight > 0.0f)) {
                RequireKt.require("invalid weight; must be greater than zero");
            }
            ItemLayerRequest itemLayerRequest = new ItemLayerRequest(weight, true);
            ReviewFilter reviewFilter = sortEntry;
            // The label resource comes from the current filter, so a new sortEntry changes the
            // shown text.
            TextKt.StyledText(StringTemplates.concat(" ", StringResources_androidKt.stringResource(reviewFilter.labelRes(), composer, 0)), ((ThemeShapes) composer.consume(compositionLocal2)).valueStyle(), itemLayerRequest, ((ThemeColors) composer.consume(compositionLocal)).textColor(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262128);
            ActionButtonComposable.Icon(PainterResources_androidKt.painterResource(index, composer, 0), null, null, ((ThemeColors) composer.consume(compositionLocal)).iconTint(), composer, 56, 4);
            // Closes the node opened by startReusableNode. The Switch below is emitted after it,
            // outside that node.
            composer.endNode();
            MutableState mutableState = selected;
            boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
            Object rememberedValue2 = composer.rememberedValue();
            // Created once and reused, like the StateSetter, and handed to Switch as its Function0
            // argument.
            if (rememberedValue2 == composerEmpty) {
                rememberedValue2 = new HideStateAction(mutableState);
                composer.updateRememberedValue(rememberedValue2);
            }
            // The dropdown takes the measured width of the row, stored as a packed size.
            Modifier widthOf = ModifierFactory.width(companion, ((DensityScope) composer.consume(DensityLocals.LocalDensity)).toDp((float) ((int) (((IntSize) mutableState2.getValue()).packedValue >> 32))));
            // The width above reads the high 32 bits of packedValue as an integer pixel width and
            // converts it to dp. For example, 0x000000C8 reads as 200.0.
            Modifier background = BackgroundModifiers.background(widthOf, ((ThemeColors) composer.consume(compositionLocal)).surfaceColor(), DefaultPadding.Default);
            // The content is a composable lambda with a fixed key, built from the current filter,
            // the selected state and onSort.
            SwitchComposables.Switch(booleanValue, (Function0) rememberedValue2, background, 0L, null, null, null, 0L, 0.0f, 0.0f, ComposableLambdaKt.composableLambda(1247016988, new SortDropdownMenu(reviewFilter, mutableState, onSort), composer), composer, 48, 2040);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
