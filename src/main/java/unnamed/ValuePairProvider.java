/*
 * Returns a new Pair of the captured filter group and index on every call.
 */
package unnamed;

import app.ui.components.FilterGroup;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ValuePairProvider implements Function0{
    public final FilterGroup source;

    public final int index;

    public ValuePairProvider(int index, FilterGroup source) {
    super();
    this.source = source;
    this.index = index;
    }

    @Override
    public final Object invoke() {
    // Autoboxes the int index; the pair always puts the group first and the index second.
    Integer indexValue = this.index;
    FilterGroup sourceValue = this.source;
    return new Pair<FilterGroup, Integer>(sourceValue, indexValue);
    }
}
