/*
 * Forwards a click on one mission item to a two-argument handler with the item's target and title,
 * and does nothing when the target is null.
 */
package app.zenmebex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import navigation2.MissionUIItemModel;

public final class OptionalStringInvoker implements Function0 {
    public final MissionUIItemModel $item;
    public final Function2 $onItemClick;

    public OptionalStringInvoker(MissionUIItemModel item, Function2 onItemClick) {
        $item = item;
        $onItemClick = onItemClick;
    }

    @Override
    public final Object invoke() {
        MissionUIItemModel item = $item;
        String target = item.target;
        // A null title is still forwarded; only a null target suppresses the call.
        if (target != null) {
            String title = item.title;
            $onItemClick.invoke(target, title);
        }
        return Unit.INSTANCE;
    }
}
