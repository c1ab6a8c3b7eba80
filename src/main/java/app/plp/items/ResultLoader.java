/*
 * No-argument callback that reads an Integer from the captured PagerState through l(), passes it
 * to onResult and returns Unit.
 */
package app.plp.items;

public final class ResultLoader implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onResult;
    public final androidx.compose.foundation.pager.PagerState source;

    public ResultLoader(kotlin.jvm.functions.Function1 onResult, androidx.compose.foundation.pager.PagerState source) {
        this.onResult = onResult;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // The value is read at call time, so it reflects the pager state when the callback is
        // invoked.
        Integer result = this.source.l();
        this.onResult.invoke(result);
        return kotlin.Unit.INSTANCE;
    }
}
