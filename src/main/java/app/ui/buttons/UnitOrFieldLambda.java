package app.ui.buttons;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import z1.BaseUploader;

// Case 0 takes a Boolean and returns Unit; any other case returns the value of the given uploader.
public final class UnitOrFieldLambda implements Function1 {
    public final int fieldIndex;

    public UnitOrFieldLambda(int fieldIndex) {
        this.fieldIndex = fieldIndex;
    }

    /**
     * Only fieldIndex 0 takes the Boolean branch. Any other value, negative included, casts state
     * to BaseUploader. A null state throws in either branch.
     */
    @Override
    public Object invoke(Object state) {
        if (this.fieldIndex != 0) {
            BaseUploader uploader = (BaseUploader) state;
            return uploader.value;
        }
        ((Boolean) state).booleanValue();
        return Unit.INSTANCE;
    }
}
