/*
 * Composable body that shows the product's media pager. When the composer must run, it builds a
 * modifier with weight 0.75 and full width, tagged "plp-item-image" and followed by the caller's
 * modifier. It then remembers three helpers and calls MediaViewKt.MediaView with them, the pager
 * state and the 0.75 ratio. The remembered values sit in consecutive slots, so the three
 * rememberedValue reads must keep their order on every pass.
 */
package app.plp;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import java.util.List;

import androidx.compose.foundation.layout.SizeKt;

import layout.WeightModifiers;

import app.chip.MediaViewKt;

import pager.ProductListState;

import androidx.compose.ui.platform.TestTagKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ItemImageContent implements Function2 {
    public final Modifier modifier;
    public final List images;
    public final ProductListState productListState;
    public final Function1 onItemClick;

    public ItemImageContent(Modifier modifier, List list, ProductListState productListState, Function1 function1) {
        this.modifier = modifier;
        this.images = list;
        this.productListState = productListState;
        this.onItemClick = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier tagged = TestTagKt.testTag(Modifier.Companion, "plp-item-image");
            Modifier imageModifier = SizeKt.fillMaxWidth(WeightModifiers.weight(tagged, 0.75f), 1.0f).then(this.modifier);
            // changedInstance compares by identity, so a new list object with equal contents still
            // rebuilds the ItemNameLookup.
            List list = this.images;
            // Remembered lambdas are rebuilt only when their inputs change
            boolean listChanged = composer.changedInstance(list);
            Object nameLookup = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (listChanged || nameLookup == empty) {
                nameLookup = new ItemNameLookup(list);
                composer.updateRememberedValue(nameLookup);
            }
            Function1 function1 = (Function1) nameLookup;
            // DefaultFalseLambda has no inputs, so it is created on the first pass and reused
            // afterwards.
            Object defaultFalse = composer.rememberedValue();
            if (defaultFalse == empty) {
                defaultFalse = new DefaultFalseLambda();
                composer.updateRememberedValue(defaultFalse);
            }
            Function1 function12 = (Function1) defaultFalse;
            Function1 function13 = this.onItemClick;
            ProductListState productListState = this.productListState;
            // A non-short-circuit | is needed here. Both changed calls must run on every pass,
            // because each records its value in the next slot, and skipping one would misalign the
            // slots that follow.
            boolean inputsChanged = composer.changed(function13) | composer.changed(productListState);
            Object switchAction = composer.rememberedValue();
            if (inputsChanged || switchAction == empty) {
                // The runnable closes over the click handler and pager state, so it is replaced
                // whenever either of them changes.
                switchAction = new SwitchActionRunnable(function13, productListState, 0);
                composer.updateRememberedValue(switchAction);
            }
            MediaViewKt.MediaView(imageModifier, function1, productListState, 0.75f, false, function12, false, (Function0) switchAction, null, 0L, composer, 199680, 848);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
