/*
 * Supplies one of four lazily built values, picked by $r8$classId, from the single captured object
 * f$0. Id 0 builds a SharedPrefsStore for the repository's application under the name countries, 1
 * delegates to PlpFactory.create, 2 runs a wrapped Function0 and returns Unit, and any other id
 * wraps a String in a StringValue.
 */
package app.countrydata;

import app.navigation.types.StringValue;
import app.onboarding.CountryDTO;
import app.plp2.PlpConfig;
import app.prefs.SharedPrefsStore;
import b30.PlpFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderFunction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ProviderFunction(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // f$0 must have the type its id expects, or the cast throws ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                CountryDataRepository countryDataRepository = (CountryDataRepository) this.f$0;
                return new SharedPrefsStore(countryDataRepository.getApplication(), "countries", j10.a_2.a(CountryDTO.Companion.serializer()), null, null, 24);
            case 1:
                PlpConfig plpConfig = (PlpConfig) this.f$0;
                return PlpFactory.create(plpConfig);
            case 2:
                Function0 function0 = (Function0) this.f$0;
                function0.invoke();
                return Unit.INSTANCE;
            default:
                String str = (String) this.f$0;
                return new StringValue(str);
        }
    }
}
