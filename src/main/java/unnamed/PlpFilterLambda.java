/*
 * Supplies the bodies of two composable lambdas, chosen by kind: kind 0 lays out the filter sheet
 * from a PlpViewModel and a State holding FiltersState, and kind 1 draws an image pager for a list
 * of items. Both branches first ask the Composer whether to run; if not, they skip to the group
 * end. Kind 0 remembers one method reference per view-model handler, plus a wrapped back callback
 * and a selection lambda, all keyed on the view model instance, and passes them with the current
 * state to PlpFilterSheet.FilterSheet. Kind 1 remembers an item lambda, a constant Boolean
 * function and a callback wrapper for MediaViewKt.ImagePager. The two constructors set kind and
 * reuse the same four fields for different types.
 */
package unnamed;

import app.chip.MediaViewKt;
import app.ui.components.FiltersState;
import kotlin.reflect.KFunction;
import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import locale.LocaleDataProvider;
import m2.d_2;
import app.plp2.PlpViewModel;
import app.registry.SearchCategoryThumbnail;
import app.sizeguide2.IndexedTextLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

public final class PlpFilterLambda implements Function2{
    // 0: filter sheet content, 1: product image pager content
    public final int kind;

    /**
     * Holds a PlpViewModel for kind 0 and the caller's Modifier for kind 1; invoke casts it
     * according to kind.
     */
    public final Object viewModel;

    /**
     * Holds the filter dependencies for kind 0 and the image items for kind 1.
     */
    public final List dependencies;

    public final Function0 callback;

    /**
     * Holds a State of FiltersState for kind 0 and the d_2 handed to ImagePager for kind 1.
     */
    public final Object stateHolder;

    /**
     * invoke casts stateHolder to State and reads a FiltersState from it, so a holder of another
     * type throws ClassCastException on first use.
     */
    public PlpFilterLambda(PlpViewModel viewModel, kotlinx.collections.immutable.ImmutableList dependencies, Function0 callback, MutableState stateHolder) {
    this.kind = 0;
    this.viewModel = viewModel;
    this.dependencies = dependencies;
    this.callback = callback;
    this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
    int kind = this.kind;
    switch (kind) {
    case 0: {
        PlpViewModel viewModel = (PlpViewModel) this.viewModel;
        kotlinx.collections.immutable.ImmutableList dependencies = (kotlinx.collections.immutable.ImmutableList) this.dependencies;
        State stateHolder = (State) this.stateHolder;
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        // Example: changed 2 gives (2 & 3) == 2 with bit 0 clear, so the Composer may skip;
        // changed 1 or 0 always runs the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The State is read inside composition, so a new FiltersState value recomposes this
            // lambda.
            FiltersState value = (FiltersState) stateHolder.getValue();
            boolean changedViewModel = composer.changedInstance(viewModel);
            // Each rememberedValue call reads the next slot, so these blocks must keep their order
            // and count. Moving or removing one shifts every later slot.
            Object filterSelectedRaw = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A different view model instance, compared by identity, or an empty slot rebuilds the
            // reference. Otherwise the previous one is reused, which keeps callback identity
            // stable across recompositions.
            if (changedViewModel || filterSelectedRaw == empty) {
                // The leading number matches the parameter count in the descriptor, one int here,
                // and the reference is later used as a Function1.
                FilterSelectedRef filterSelectedFn = new FilterSelectedRef(1, viewModel, PlpViewModel.class, "handleFilterSelected", "handleFilterSelected(I)V", 0);
                composer.updateRememberedValue(filterSelectedFn);
                filterSelectedRaw = filterSelectedFn;
            }
            KFunction filterSelectedRef = (KFunction) filterSelectedRaw;
            boolean changedOptionState = composer.changedInstance(viewModel);
            Object optionSelectedRaw = composer.rememberedValue();
            if (changedOptionState || optionSelectedRaw == empty) {
                // Two parameters, so this reference is later used as a Function2.
                OptionSelectedRef optionSelectedFn = new OptionSelectedRef(2, viewModel, PlpViewModel.class, "handleOptionSelected", "handleOptionSelected(ILtotalplatform/features/plp/ui/filter/FilterState;)V", 0);
                composer.updateRememberedValue(optionSelectedFn);
                optionSelectedRaw = optionSelectedFn;
            }
            KFunction optionSelectedRef = (KFunction) optionSelectedRaw;
            boolean changedSortCategory = composer.changedInstance(viewModel);
            Object sortCategoryRaw = composer.rememberedValue();
            if (changedSortCategory || sortCategoryRaw == empty) {
                // No parameters; this becomes the Function0 for sort-category clicks.
                SortCategoryRef sortCategoryFn = new SortCategoryRef(0, viewModel, PlpViewModel.class, "onSortCategoryClicked", "onSortCategoryClicked()V", 0);
                composer.updateRememberedValue(sortCategoryFn);
                sortCategoryRaw = sortCategoryFn;
            }
            KFunction sortCategoryRef = (KFunction) sortCategoryRaw;
            boolean changedFeat = composer.changedInstance(viewModel);
            Object featRaw = composer.rememberedValue();
            if (changedFeat || featRaw == empty) {
                FeatFilterSelectedRef featFn = new FeatFilterSelectedRef(1, viewModel, PlpViewModel.class, "handleFeatFilterSelected", "handleFeatFilterSelected(I)V", 0);
                composer.updateRememberedValue(featFn);
                featRaw = featFn;
            }
            KFunction onFeatFilterSelected = (KFunction) featRaw;
            boolean changedClear = composer.changedInstance(viewModel);
            Object clearRaw = composer.rememberedValue();
            if (changedClear || clearRaw == empty) {
                ClearFilterValuesRef clearFn = new ClearFilterValuesRef(0, viewModel, PlpViewModel.class, "clearFilterValuesState", "clearFilterValuesState()V", 0);
                composer.updateRememberedValue(clearFn);
                clearRaw = clearFn;
            }
            KFunction onClearValues = (KFunction) clearRaw;
            boolean changedApply = composer.changedInstance(viewModel);
            Object applyRaw = composer.rememberedValue();
            if (changedApply || applyRaw == empty) {
                ApplyFiltersRef applyFn = new ApplyFiltersRef(0, viewModel, PlpViewModel.class, "handleApplyFilters", "handleApplyFilters()V", 0);
                composer.updateRememberedValue(applyFn);
                applyRaw = applyFn;
            }
            KFunction onApply = (KFunction) applyRaw;
            boolean changedPrice = composer.changedInstance(viewModel);
            Object priceRaw = composer.rememberedValue();
            if (changedPrice || priceRaw == empty) {
                PriceFilterValueRef priceFn = new PriceFilterValueRef(2, viewModel, PlpViewModel.class, "handlePriceFilterValueChange", "handlePriceFilterValueChange(Ltotalplatform/features/plp/ui/filter/FilterState;Lkotlin/ranges/ClosedFloatingPointRange;)V", 0);
                composer.updateRememberedValue(priceFn);
                priceRaw = priceFn;
            }
            KFunction onPriceChange = (KFunction) priceRaw;
            // These three reads are not remembered and run again on each execution of this body.
            boolean hasFilters = viewModel.hasFilters();
            LocaleDataProvider localeDataProvider = viewModel.getLocaleDataProvider();
            List<SearchCategoryThumbnail> filterOptions = viewModel.getFilterOptions();
            Function0 callback = this.callback;
            // The callback is checked with changed, which compares by equality, whereas the view
            // model checks use changedInstance, which compares by identity. An equal callback
            // keeps the old wrapper.
            boolean changedCallback = composer.changed(callback);
            Object onBackRaw = composer.rememberedValue();
            if (changedCallback || onBackRaw == empty) {
                // Wrapping gives FilterSheet a back action that always returns Unit.
                onBackRaw = new ActionWrapper(callback);
                composer.updateRememberedValue(onBackRaw);
            }
            Function0 onBack = (Function0) onBackRaw;
            Function0 onSortCategoryClicked = (Function0) sortCategoryRef;
            Function1 onFilterSelected = (Function1) filterSelectedRef;
            Function2 onOptionSelected = (Function2) optionSelectedRef;
            boolean changedViewModelAgain = composer.changedInstance(viewModel);
            Object selectionLambda = composer.rememberedValue();
            // It uses the same identity key as above, so the selection lambda is rebuilt only for
            // a different view model or on first composition.
            if (changedViewModelAgain || selectionLambda == empty) {
                selectionLambda = new PlpViewModelLambda(viewModel, 0);
                composer.updateRememberedValue(selectionLambda);
            }
            // callback is passed twice, once wrapped as onBack and once raw; the final 0 is the
            // changed mask given to FilterSheet.
            PlpFilterSheet.FilterSheet(value, dependencies, onBack, onSortCategoryClicked, onFilterSelected, onOptionSelected, (Function1) selectionLambda, (Function1) onFeatFilterSelected, callback, (Function0) onClearValues, (Function0) onApply, (Function2) onPriceChange, hasFilters, localeDataProvider, filterOptions, composer, 0);
        } else {
            // Skipping keeps the content emitted last time, and no remembered slot is read or
            // written.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    default: {
        // Kind 1 reinterprets the shared fields: viewModel carries a Modifier, dependencies the
        // items, and stateHolder a d_2.
        Modifier modifier = (Modifier) this.viewModel;
        List items = this.dependencies;
        d_2 stateHolder = (d_2) this.stateHolder;
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The test tag, h2.i_2.a and full width are applied first, and the caller's modifier
            // is appended last with then.
            Modifier imageModifier = SizeKt.fillMaxWidth(h2.i_2.a(TestTagKt.testTag(Modifier.Companion, "plp-item-image"), 0.75F), 1.0F).then(modifier);
            boolean changedItems = composer.changedInstance(items);
            Object itemsRaw = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changedItems || itemsRaw == empty) {
                // Rebuilt only when a different items list instance arrives.
                itemsRaw = new IndexedTextLambda(items, 1);
                composer.updateRememberedValue(itemsRaw);
            }
            Function1 itemsLambda = (Function1) itemsRaw;
            // Remembered with no key, so one NegateFunction(1) is created at first composition and
            // reused afterwards. It answers false for any Integer.
            Object negateRef = composer.rememberedValue();
            if (negateRef == empty) {
                negateRef = new NegateFunction(1);
                composer.updateRememberedValue(negateRef);
            }
            Function1 negate = (Function1) negateRef;
            Function0 callback = this.callback;
            boolean changedCallback = composer.changed(callback);
            Object callbackLambda = composer.rememberedValue();
            if (changedCallback || callbackLambda == empty) {
                // Rebuilt whenever the callback is not equal to the remembered one.
                callbackLambda = new androidx.lifecycle.p0_2(callback, 1);
                composer.updateRememberedValue(callbackLambda);
            }
            // The same 0.75F given to h2.i_2.a above is passed again here, together with the
            // remembered item lambda, the false-returning function and the wrapped callback.
            MediaViewKt.ImagePager(imageModifier, itemsLambda, stateHolder, 0.75F, false, negate, false, (Function0) callbackLambda, null, 0L, composer, 199680, 848);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    }
    }

    /**
     * Kind 1 constructor. callback is still captured and reaches ImagePager only through the
     * remembered wrapper.
     */
    public PlpFilterLambda(Modifier modifier, List items, d_2 stateHolder, Function0 callback) {
    this.kind = 1;
    this.viewModel = modifier;
    this.dependencies = items;
    this.stateHolder = stateHolder;
    this.callback = callback;
    }
}
