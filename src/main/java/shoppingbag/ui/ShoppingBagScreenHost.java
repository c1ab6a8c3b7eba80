/*
 * Lays out the bag screen as a Column with top arrangement and start alignment when invoked with a
 * Composer. It creates or reuses the layout node and sets its measure policy, composition locals,
 * key hash and modifier. It then composes BagContent followed by BagScaffold inside that node. A
 * continue-shopping action built from the view model's onContinueShoppingClicked is remembered and
 * rebuilt only when the view model instance changes. Both children read locale data from the view
 * model.
 */
package shoppingbag.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import locale.LocaleDataProvider;
import shoppingbag.state.BagState;
import totalplatform.features.shoppingbag.ui.ShoppingBagScreenKt;
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel;
import totalplatform.features.shoppingbag.viewmodel.ShoppingBagViewModel;
import androidx.compose.foundation.layout.ColumnKt;

public final class ShoppingBagScreenHost implements Function2 {
    public final Modifier modifier;
    public final BagState uiState;
    /**
     * Stored as androidx.lifecycle.ViewModel, but the constructor only accepts a
     * ShoppingBagViewModel, so the casts in invoke match.
     */
    public final androidx.lifecycle.ViewModel owner;
    public final Function0 onBack;
    public final SaveForLaterViewModel viewModel;
    public final androidx.compose.foundation.layout.PaddingValues navState;
    public final androidx.compose.foundation.lazy.LazyListState scope;

    public ShoppingBagScreenHost(androidx.compose.foundation.layout.PaddingValues navState, androidx.compose.foundation.lazy.LazyListState scope, BagState bagState, ShoppingBagViewModel shoppingBagViewModel, SaveForLaterViewModel saveForLaterViewModel, Function0 function0, Modifier modifier) {
        this.modifier = modifier;
        this.uiState = bagState;
        this.owner = (androidx.lifecycle.ViewModel) shoppingBagViewModel;
        this.onBack = function0;
        this.viewModel = saveForLaterViewModel;
        this.navState = navState;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // The body is skipped only if the low two bits equal 2 and shouldExecute allows it; bit 0
        // is handed over as the second argument. For example, 2 may skip, while 3 runs.
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            // Column layout node
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            // The composer's long key hash is folded to an int by Long.hashCode, which XORs its
            // high and low 32 bits.
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, this.modifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Without an applier the node cannot be attached, so invalidApplier is called, and
            // throw null ensures nothing after it runs.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // startReusableNode must come before createNode or useNode, and the endNode call after
            // both children closes this node.
            composer.startReusableNode();
            // While inserting, a new node is built from nodeFactory; otherwise the node already in
            // place is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Each value goes with its own ComposeUiNode setter. Keep those pairs together if the calls
            // are reordered.
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(measurePolicy, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(localMap, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            com.lansano.otpublishers.headless.cmp.ui.b_2.b(composer, compositeKeyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            com.lansano.otpublishers.headless.cmp.ui.b_2.d(composer, y4.e_2.a_2.h);
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(materializedModifier, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // The continue action is remembered so recompositions reuse it, and changedInstance
            // forces a new one when a different view model instance is held.
            androidx.lifecycle.ViewModel owner = this.owner;
            boolean changed = composer.changedInstance(owner);
            Object objY = composer.rememberedValue();
            if (changed || objY == Composer.Companion.getEmpty()) {
                // Built with the view model, its class, and the name and signature of
                // onContinueShoppingClicked.
                objY = new ContinueShoppingAction(0, (ShoppingBagViewModel) owner, ShoppingBagViewModel.class, "onContinueShoppingClicked", "onContinueShoppingClicked()V", 0);
                composer.updateRememberedValue(objY);
            }
            Function0 continueShoppingAction = (Function0) objY;
            LocaleDataProvider localeDataProvider = ((ShoppingBagViewModel) owner).getLocaleDataProvider();
            // BagContent is composed before BagScaffold, so it comes first in the column, and both
            // calls pass changed bits 0.
            ShoppingBagScreenKt.BagContent(this.uiState, continueShoppingAction, this.onBack, localeDataProvider, composer, 0);
            ShoppingBagScreenKt.BagScaffold((ShoppingBagViewModel) owner, this.viewModel, this.navState, this.uiState, this.scope, ((ShoppingBagViewModel) owner).getLocaleDataProvider(), composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
