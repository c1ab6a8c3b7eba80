/*
 * Two actions over one MutableState, chosen by kind: kind 0 flips a boolean, and any other kind
 * reads a postcode lookup result and returns its address label.
 */
package app.details;

import app.dranoto.PostcodeViewModel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ToggleOrValue implements Function0 {
    public final int kind;
    public final MutableState state;

    public ToggleOrValue(final MutableState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final MutableState state = this.state;
                // Negates the current boolean through XOR with true; a null or non-Boolean value
                // fails on unboxing.
                state.setValue(((boolean)state.getValue() ^ true));
                return Unit.INSTANCE;
            }
            default: {
                final Object value = ((MutableState)this.state).getValue();
                PostcodeViewModel.PostcodeResult postcodeResult;
                // instanceof is false for null, so an empty state and any result other than
                // Success both fall through to null.
                if (value instanceof PostcodeViewModel.PostcodeResult.Success) {
                    postcodeResult = (PostcodeViewModel.PostcodeResult.Success)value;
                }
                else {
                    postcodeResult = null;
                }
                if (postcodeResult == null) {
                    return null;
                }
                // Returns the label of the Success result's addresses, which may itself be null;
                // the caller must handle a null return in either case.
                return ((PostcodeViewModel.PostcodeResult.Success)postcodeResult).addresses.label;
            }
        }
    }
}
