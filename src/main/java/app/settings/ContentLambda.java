/*
 * In mode 0 the cancel label is read from resources, and the click handler is remembered per
 * action, so the same SingleActionRunnable is reused until the action instance changes. In other
 * modes the filter update is rebuilt from the state's otherFilters alone: each group maps its
 * filter key to the values of its selected options, groups with no values are dropped, and the
 * result goes to updateFilters together with the state.
 */
package app.settings;

import app.deeplink2.WelraZoPlpViewModel;

import app.ui.buttons.ClickableTextKt;

import app.ui.components.FilterGroup;
import app.ui.components.FiltersState;
import app.ui.components.ValueState;

import kotlin.Unit;

import fx.CollectionsKt;
import fx.MapsKt;

import h2.x2_2;

import androidx.compose.runtime.Composer;

import uk.co.welnevio.android.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Two bodies chosen by mode. Mode 0 draws a cancel ClickableText around the captured Function0.
 * Any other mode turns a FiltersState into a map of selected values for the captured
 * WelraZoPlpViewModel.
 */
public final class ContentLambda implements Function2 {
   // selects which of the two bodies below runs
   public final int mode;
   /**
    * A Function0 for mode 0 and a WelraZoPlpViewModel otherwise; a wrong type throws
    * ClassCastException.
    */
   public final Object captured;

   /**
    * The arguments come captured first and mode second.
    */
   public ContentLambda(Object captured, int mode) {
      this.mode = mode;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Object group;
      LinkedHashMap valuesByKey;
      switch(this.mode) {
         case 0:
            Function0 action = (Function0)this.captured;
            Composer composer = (Composer)first;
            // This is the same skip test as the other composer-driven bodies: the low two bits
            // must not equal 2, and bit 0 is passed along.
            if (composer.shouldExecute((((Number)second).intValue() & 3) != 2, ((Number)second).intValue() & 1)) {
               androidx.compose.ui.Modifier modifier = x2_2.f(androidx.compose.ui.Modifier.Companion, 8);
               String label = StringResources_androidKt.stringResource(R.string.btn_cancel_text, composer, 0);
               boolean changed = composer.changed(action);
               Object remembered = composer.rememberedValue();
               // recreate the click handler only when the action changed
               if (changed || remembered == Composer.Companion.getEmpty()) {
                  remembered = new SingleActionRunnable(action);
                  composer.updateRememberedValue(remembered);
               }

               Function0 onClick = (Function0)remembered;
               ClickableTextKt.ClickableText(modifier, label, false, androidx.compose.ui.text.style.TextDecoration.Companion.getUnderline(), null, 0, onClick, composer, 3078, 52);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         default:
            WelraZoPlpViewModel viewModel = (WelraZoPlpViewModel)this.captured;
            FiltersState filtersState = (FiltersState)first;
            Map argumentMap = (Map)second;
            Iterable groups = filtersState.otherFilters;
            // The map is sized from the group count with a floor of 16: if mapCapacity returns 4
            // the map starts at 16, and if it returns 20 it starts at 20.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(groups, 10));
            int initialCapacity;
            if (capacity < 16) {
               initialCapacity = 16;
            } else {
               initialCapacity = capacity;
            }

            valuesByKey = new LinkedHashMap(initialCapacity);

            // collect the "value" parameter of every selected option, keyed by filter
            Object selectedValues;
            // The put in the loop header runs after each body, storing the finished list under the
            // group's filter key; two groups with the same key leave only the later list, kept at
            // the earlier position.
            for(Iterator groupIterator = groups.iterator(); groupIterator.hasNext(); valuesByKey.put(((FilterGroup)group).getFilterInfo().key, (List)selectedValues)) {
               group = groupIterator.next();
               Iterable options = ((FilterGroup)group).getOptionStates();
               ArrayList selectedOptions = new ArrayList();
               Iterator optionIterator = options.iterator();

               while(optionIterator.hasNext()) {
                  Object option = optionIterator.next();
                  ValueState optionState = (ValueState)option;
                  // Only options whose selection state is a Selected instance count; any other
                  // state is ignored.
                  if (optionState.selectionState instanceof ValueState.SelectionState.Selected) {
                     selectedOptions.add(option);
                  }
               }

               ArrayList values = new ArrayList();
               Iterator selectedIterator = selectedOptions.iterator();

               while(selectedIterator.hasNext()) {
                  ValueState selectedOption = (ValueState)selectedIterator.next();
                  // Options without a value parameter are skipped, so three selected options where
                  // one lacks it give a two-item list.
                  String value = (String)selectedOption.params.get("value");
                  if (value != null) {
                     values.add(value);
                  }
               }

               selectedValues = values;
            }

            // drop filters without any selected value
            LinkedHashMap nonEmptyValues = new LinkedHashMap();
            Iterator entryIterator = valuesByKey.entrySet().iterator();

            while(entryIterator.hasNext()) {
               Map.Entry entry = (Map.Entry)entryIterator.next();
               if (!((List)entry.getValue()).isEmpty()) {
                  Object key = entry.getKey();
                  Object entryValue = entry.getValue();
                  nonEmptyValues.put(key, entryValue);
               }
            }

            viewModel.updateFilters(filtersState, nonEmptyValues, true);
            return Unit.INSTANCE;
      }
   }
}
