package app.slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import mapping.ValueMapper;

/**
 * Function1 that branches on utils. Mode 0 adds a float delta to a slider's position, and any
 * other mode maps the argument through a ValueMapper and submits the result.
 */
public final class SliderCallback implements Function1 {

    public final int utils;
    public final Object slider;

    public SliderCallback(Object obj, int i) {
        this.utils = i;
        this.slider = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (utils) {
            case 0 -> {
                SliderState sliderState = (SliderState) slider;
                // The argument must be a Float, and unboxing it throws if it is null.
                float floatValue = (Float) obj;
                SliderValue draggableState = sliderState.valueHolder.current();
                // Reads the current position and adds the delta, so a position of 10 with a delta
                // of 2.5 becomes 12.5. No clamping happens here.
                draggableState.setPosition(draggableState.position.read() + floatValue);
                return Unit.INSTANCE;
            }
            default -> {
                ValueMapper observableProperty = (ValueMapper) slider;
                // The value is mapped first and the mapped result is what gets submitted.
                observableProperty.submit(observableProperty.mapper.apply(obj));
                return Unit.INSTANCE;
            }
        }
    }
}
