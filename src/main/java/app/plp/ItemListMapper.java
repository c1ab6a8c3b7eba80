/*
 * Function of two arguments whose meaning depends on kind. Kind 0 is an empty composable body that
 * only skips to the group end when the changed flags allow it. Any other kind takes a Predicate
 * and a LocaleList and returns a new ArrayList with one RenderUtils.save result per locale, in the
 * same order.
 */
package app.plp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import java.util.List;

import app.locale2.LanguageTagLocale;

import locale.LocaleList;

import render.RenderUtils;

import androidx.compose.runtime.Composer;

import app.state2.Predicate;

public final class ItemListMapper implements Function2 {
    public final int kind;

    public ItemListMapper(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Predicate predicate = (Predicate) obj;
                List<LanguageTagLocale> list = ((LocaleList) obj2).locales;
                // The list is presized to the locale count. An empty LocaleList yields an empty
                // list, and two locales give two entries, index for index.
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    arrayList.add(RenderUtils.save((LanguageTagLocale) list.get(i), RenderUtils.FLAGS, predicate));
                }
                return arrayList;
        }
    }
}
