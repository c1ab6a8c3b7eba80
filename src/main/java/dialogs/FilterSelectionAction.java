/*
 * Both the callback and the MutableState flag are owned by whoever builds the action. Once the
 * flag reads true, whether set here or by any other writer, invoke does nothing and returns Unit.
 */
package dialogs;

import app.pdp.state.Recommendation;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.MutableState;

// Один раз передаёт в колбэк id рекомендаций из выборки по 10, кроме исключённых.
public final class FilterSelectionAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 $state2;
    public final MutableState $state3;
    public final List<Recommendation> $value;

    public FilterSelectionAction(List<Recommendation> list, kotlin.jvm.functions.Function1 callback, MutableState flag) {
        this.$value = list;
        this.$state2 = callback;
        this.$state3 = flag;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState2 = this.$state3;
        if (!((Boolean) mutableState2.getValue()).booleanValue()) {
            // The flag is set before filtering, so a run that ends with no ids to report still
            // counts as the single run.
            mutableState2.setValue(Boolean.TRUE);
            // take applies before the exclusion filter. With 12 items where 2 of the first 10 are
            // excluded, 8 ids are sent; items past the tenth are never considered.
            Iterable iterable = kotlin.collections.CollectionsKt.take(this.$value, 10);
            ArrayList filtered = new ArrayList<>();
            for (Object item : iterable) {
                if (!((Recommendation) item).isExcluded()) {
                    filtered.add(item);
                }
            }
            // The result of fx.q_2.s is only the initial capacity of the id list and does not
            // affect its contents.
            ArrayList list = new ArrayList<>(fx.q_2.s(filtered, 10));
            for (Object item : filtered) {
                list.add(((Recommendation) item).id);
            }
            // An empty id list skips the callback, for example when the input is empty or all of
            // the first ten items are excluded.
            if (!list.isEmpty()) {
                this.$state2.invoke(list);
            }
        }
        return Unit.INSTANCE;
    }
}
