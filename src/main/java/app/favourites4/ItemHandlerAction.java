/*
 * Binds a Function1 to one Favourite.SizeOption. Calling invoke with no arguments passes that size
 * option to the handler, then returns Unit whatever the handler returned.
 */
package app.favourites4;

import kotlin.Unit;
import melvavex.models.Favourite;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemHandlerAction implements Function0 {
    public final Function1 handler;
    public final Favourite.SizeOption item;

    public ItemHandlerAction(
            final Function1 handler, final Favourite.SizeOption item) {
        this.handler = handler;
        this.item = item;
    }

    @Override
    public Object invoke() {
        this.handler.invoke(this.item);
        return Unit.INSTANCE;
    }
}
