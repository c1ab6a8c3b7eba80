/*
 * Returns true only when state.shouldShowOverlay is set and at least one of the three Boolean
 * states is false.
 */
package app.compose2;

import app.pdp.state.ImagePagerData;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

// Lambda that computes pager overlay visibility from state and toggle flags.
public final class PagerVisibilityFunction implements Function0 {

    public final ImagePagerData state;

    public final MutableState visible;

    public final MutableState loading;

    public final MutableState error;

    public PagerVisibilityFunction(ImagePagerData state, MutableState visible, MutableState loading, MutableState error) {
        this.state = state;
        this.visible = visible;
        this.loading = loading;
        this.error = error;
    }

    @Override
    public Object invoke() {
        boolean shouldShow = state.shouldShowOverlay;
        // With shouldShowOverlay true and visible, loading and error all true, the result is
        // false; flipping any one of them to false gives true. With shouldShowOverlay false, the
        // states are not read.
        return shouldShow && (!(Boolean) visible.getValue() || !(Boolean) loading.getValue() || !(Boolean) error.getValue());
    }
}
