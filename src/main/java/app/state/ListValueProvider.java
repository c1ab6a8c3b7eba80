package app.state;

import java.util.ArrayList;
import java.util.List;

import app.appcontrol.AppControlState;
import app.providers.SizeGuideDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListValueProvider implements Function0 {
    // Selects which body invoke() runs.
    public final int kind;

    public ListValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Elements of result must be xd.d_2; each call builds a new list of their a()
                // values, in result's order.
                List result = kotlin.collections.CollectionsKt.sortedWith((List) xd.w_2.b.getValue(), new PdpGiftCardViewModel(0));
                ArrayList arrayList = new ArrayList();
                int size = result.size();
                for (int i = 0; i < size; i++) {
                    arrayList.add(((xd.d_2) result.get(i)).a());
                }
                return arrayList;
            }
            case 1:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(SizeGuideDTO.Cell.CellSerializer.INSTANCE);
            default:
                // Any kind other than 0 or 1 refreshes realm state and returns Unit, so a mistyped
                // kind also triggers the refresh.
                AppControlState.refreshRealmState();
                return Unit.INSTANCE;
        }
    }
}
