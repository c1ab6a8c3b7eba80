/*
 * Forwards a list of items, a ListHeader and a click handler to EvvoRoViews.SocialMediaList,
 * together with the Composer it receives.
 */
package app.cms.ui;

import app.models.ListHeader;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;

public final class ListRenderer implements Function2 {
    public final EvvoRoViews renderer;
    public final List items;
    public final ListHeader header;
    public final Function1 onClick;
    public final int flags;
    public final int flags2;

    public ListRenderer(EvvoRoViews evvoRoViews, List list, ListHeader listHeader, Function1 function1, int i, int i2) {
        this.renderer = evvoRoViews;
        this.items = list;
        this.header = listHeader;
        this.onClick = function1;
        this.flags = i;
        this.flags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // flags has bit 0 set before updateChangedFlags, so 2 becomes 3. flags2 passes through
        // unchanged as the final argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.renderer.SocialMediaList(this.items, this.header, this.onClick, composer, updateChangedFlags, this.flags2);
        return Unit.INSTANCE;
    }
}
