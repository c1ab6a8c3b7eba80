/*
 * Renders the sections list only when the captured flag is true and the list is non-empty, passing
 * it to PlpItemKt2.Sections; every other case emits an empty replace group.
 */
package app.plp.items;

import java.util.List;

public final class ListVisibility implements kotlin.jvm.functions.Function2 {
    public final boolean showBanner;
    public final List list;

    public ListVisibility(List list, boolean showBanner) {
        super();
        this.showBanner = showBanner;
        this.list = list;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int changed = (Integer) o2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Both empty cases use the same group key because they emit identical empty content;
            // for example, a true flag with an empty list and a false flag with any list lead to
            // the same group.
            if (this.showBanner) {
                List list = this.list;
                if (!list.isEmpty()) {
                    composer.startReplaceGroup(-2144252370);
                    PlpItemKt2.Sections(list, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-2144193749);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(-2144193749);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
