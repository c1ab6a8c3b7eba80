package app.ui.webview;

import b3.b2_2;

import androidx.compose.ui.geometry.Offset;
import e4.d_2;

import kotlin.Unit;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import app.pdp.state2.SizeGuideSelection;

import kotlin.jvm.functions.Function0;

import z1.p_2;

/**
 * One class serves three actions, chosen by mode. Modes 0 and 1 cast state to MutableState and throw if it
 * is anything else.
 */
public final class WebStateAction implements Function0 {
    public final int mode;
    public final State state;

    public WebStateAction(State state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    // The mode chosen at construction decides which state operation runs.
    @Override
    public final Object invoke() {
        int mode = this.mode;
        State state = this.state;
        switch (mode) {
            case 0: {
                ((MutableState) state).setValue(null);
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState stateHolder = (MutableState) state;
                SizeGuideSelection selection = (SizeGuideSelection) stateHolder.getValue();
                stateHolder.setValue(selection.toggle());
                return Unit.INSTANCE;
            }
            // Every other mode copies the current Offset into a new one and returns it.
            default: {
                p_2 type = b2_2.a;
                long value = ((Offset) state.getValue()).getPackedValue();
                return d_2.box(value);
            }
        }
    }
}
