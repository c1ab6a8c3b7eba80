/*
 * Function1 chosen by kind. Kind 0 returns a Boolean that is true when a Spans.Entry is not a
 * Heading. Any other kind returns EmptyList.INSTANCE whatever the argument.
 */
package render2;

import collections.EmptyList;
import kotlin.jvm.functions.Function1;
import lookup.Lookup;
import lookup.Lookups;

public final class NotInstanceFilter implements Function1 {

    public final int kind;

    public NotInstanceFilter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(!(((Spans.Entry) obj) instanceof Heading));
            default:
                Lookup lookup = Lookups.EMPTY;
                return EmptyList.INSTANCE;
        }
    }
}
