/*
 * A no-argument supplier with three modes. Mode 0 reads a float from a State and returns it with
 * negatives raised to zero. Mode 1 reports a click on the BARCODE_SCANNER menu item to a settings
 * dropdown view model. Any other mode invokes a wrapped Function0.
 */
package app.slider;

import kotlin.Unit;
import app.settings.menu.SettingsMenuId;
import app.settings.dropdownmenu.SettingsDropdownMenuViewModel;
import kotlin.jvm.functions.Function0;

public final class ThresholdSupplier implements Function0 {
    public final int mode;
    public final Object source;

    public ThresholdSupplier(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object source = this.source;
        switch (mode) {
            case 0:
                androidx.compose.runtime.State state = (androidx.compose.runtime.State) source;
                float progress = ((Number) state.getValue()).floatValue();
                // Only negative values change: -0.3 yields 0, while 1.7 is returned unchanged.
                if (progress < 0.0f) {
                    progress = 0.0f;
                }
                // The float is boxed to Float because invoke returns Object.
                return progress;
            case 1:
                SettingsDropdownMenuViewModel viewModel = (SettingsDropdownMenuViewModel) source;
                viewModel.onMenuItemClicked(SettingsMenuId.BARCODE_SCANNER);
                return Unit.INSTANCE;
            default:
                Function0 action = (Function0) source;
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
