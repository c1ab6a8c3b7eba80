package app.dranoto;

import app.search.ui.ModuleAndMapper;

import androidx.compose.runtime.MutableState;

import totalplatform.features.pdp.viewmodel.PdpViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * The kind decides how target is read: 0 means a PdpViewModel, and any other value means a
 * MutableState holding a Boolean.
 */
public final class SizeGuideOrStateAction implements Function0 {
    public final int kind;
    public final Object target;

    public SizeGuideOrStateAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((PdpViewModel) this.target).getSizeGuideData(true, new ModuleAndMapper(1));
                return Unit.INSTANCE;
            default:
                // The state must hold a non-null Boolean. Unboxing on the next line throws on
                // null.
                Boolean value = (Boolean) ((MutableState) this.target).getValue();
                value.booleanValue();
                return value;
        }
    }
}
