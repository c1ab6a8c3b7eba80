/*
 * Stores a header name with its values joined by ", " into the shared map, replacing any earlier
 * value for that name; ["a", "b"] becomes "a, b" and an empty list becomes "".
 */
package app.webview2;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.List;

public final class HeadersMapPutter implements Function2 {
    public final LinkedHashMap headers;

    public HeadersMapPutter(LinkedHashMap headers) {
        this.headers = headers;
    }

    @Override
    public final Object invoke(Object keyArg, Object valuesArg) {
        String key = (String) keyArg;
        List values = (List) valuesArg;
        this.headers.put(key, CollectionsKt.joinToString(values, ", ", "", "", -1, "...", null));
        return Unit.INSTANCE;
    }
}
