/*
 * Function0 whose behaviour is fixed by kind. Kind 0 throws because the saved state registry owner
 * composition local has no value, and any other kind returns a new DeviceInfoTask built with the
 * SlotDTO serializer.
 */
package app.ui.provider;

import tasks.DeviceInfoTask;

import welrazo.network.SlotDTO;

import kotlin.jvm.functions.Function0;

public final class SavedStateRegistryOwnerProvider implements Function0 {
    public final int kind;

    public SavedStateRegistryOwnerProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            default:
                // Each call creates a fresh task.
                return new DeviceInfoTask<>(SlotDTO.Serializer.INSTANCE);
        }
    }
}
