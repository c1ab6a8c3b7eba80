/*
 * Tap handler for annotated text. It turns the tapped Offset into a character index through the
 * host's text layout, looks for a URL annotation at that index, and passes its url to onUrl.
 */
package app.pdp.ui;

import e4.Offset;
import kotlin.Unit;
import fx.CollectionsKt;
import render2.AnnotatedText;
import render2.RenderHost;
import kotlin.jvm.functions.Function1;

public final class UrlResultHandler implements Function1 {
    public final RenderHost host;
    public final AnnotatedText annotated;
    public final Function1 onUrl;

    public UrlResultHandler(RenderHost host, AnnotatedText annotated, Function1 onUrl) {
        this.host = host;
        this.annotated = annotated;
        this.onUrl = onUrl;
    }

    @Override
    public final Object invoke(Object value) {
        long offset = ((Offset) value).packedValue;
        int index = this.host.textLayout.offsetToIndex(offset);
        // Only the first annotation covering the index is used, queried with start and end both
        // equal to index.
        AnnotatedText.LinkSpan span = (AnnotatedText.LinkSpan) CollectionsKt.firstOrNull(annotated.getStringAnnotations(index, index, "URL"));
        if (span != null) {
            Function1 callback = this.onUrl;
            // With no matching span, or a null onUrl, the tap has no effect.
            if (callback != null) {
                callback.invoke(span.url);
            }
        }
        return Unit.INSTANCE;
    }
}
