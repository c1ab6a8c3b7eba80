/*
 * Maps range slider values into a five-element list holding the active start, active end, range
 * start, range end and step count, in that order.
 */
package app.slider;

public final class ListValueMapper implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        app.state2.Predicate block = (app.state2.Predicate) obj;
        RangeSliderValues state = (RangeSliderValues) obj2;
        return collections.ListUtils.listOf(new Object[]{state.getActiveRangeStart(), state.getActiveRangeEnd(), state.valueRange.start, state.valueRange.endInclusive, state.getSteps()});
    }
}
