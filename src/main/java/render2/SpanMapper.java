/*
 * Maps a Group to a four-element list of header, body, footer and note, in that order. Each is
 * passed through KeyDefs.mapValue with LAMBDA_KEY and the Predicate taken from the first argument.
 */
package render2;

import app.state2.LambdaPair;
import app.state2.Predicate;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

public final class SpanMapper implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Group group = (Group) obj2;
        Label config = group.header;
        LambdaPair key = KeyDefs.LAMBDA_KEY;
        Predicate predicate = (Predicate) obj;
        return CollectionsKt.arrayListOf(new Object[]{KeyDefs.mapValue(config, key, predicate), KeyDefs.mapValue(group.body, key, predicate), KeyDefs.mapValue(group.footer, key, predicate), KeyDefs.mapValue(group.note, key, predicate)});
    }
}
