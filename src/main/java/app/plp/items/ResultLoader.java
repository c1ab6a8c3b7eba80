package app.plp.items;

public final class ResultLoader implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onResult;
    public final m2.d_2 source;

    public ResultLoader(kotlin.jvm.functions.Function1 onResult, m2.d_2 source) {
        this.onResult = onResult;
        this.source = source;
    }

    /**
     * Reads source.l() when invoked, not at construction, and hands that Integer to onResult.
     */
    @Override
    public final Object invoke() {
        Integer result = this.source.l();
        this.onResult.invoke(result);
        return kotlin.Unit.INSTANCE;
    }
}
