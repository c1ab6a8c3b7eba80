/*
 * Confirm action for the country selector. It takes the previously selected country, falling back
 * to the current selection, and reads the chosen language. It then starts the tracker timer and,
 * if both values exist, reports them, launches a SaveSelectionCoroutine and calls onConfirm. If
 * either value is missing, it prints a message and neither saves nor confirms.
 */
package countryselector;

import kotlin.Unit;

import app.models.Country;
import app.models.Language;

import app.countryselection.CountrySelectionTracking;
import kotlinx.coroutines.BuildersKt;

public final class SaveSelectionAction implements kotlin.jvm.functions.Function0 {
    public final CountrySelectorViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onConfirm;

    public SaveSelectionAction(CountrySelectorViewModel viewModel, kotlin.jvm.functions.Function0 onConfirm) {
        this.viewModel = viewModel;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke() {
        CountrySelectorViewModel countrySelectorViewModel = this.viewModel;
        kotlin.jvm.functions.Function0 onConfirm = this.onConfirm;

        CountrySelectionTracking countrySelectionTracking = countrySelectorViewModel.tracker;
        Object value = countrySelectorViewModel.previouslySelected.getValue();
        Country country = (Country) value;
        // A non-null previous country wins even when a different country is currently selected.
        if (country == null) {
            country = (Country) countrySelectorViewModel.selectedCountry.getValue();
        }
        Language language = (Language) countrySelectorViewModel.selectedState.getValue();

        // The timer starts before the null check, so it also runs when nothing is saved.
        countrySelectionTracking.startTimer();

        if (country != null && language != null) {
            countrySelectionTracking.sendShopNowHeader(country, language);
            SaveSelectionCoroutine saveSelectionCoroutine = new SaveSelectionCoroutine(country, countrySelectorViewModel, language, null);
            BuildersKt.launch$default(t00.k1_2.a, null, null, saveSelectionCoroutine, 3, null);
            // onConfirm runs as soon as the coroutine is launched, without waiting for the save to
            // finish.
            onConfirm.invoke();
        } else {
            System.out.println((Object) "Please select a country and language.");
        }

        return Unit.INSTANCE;
    }
}
