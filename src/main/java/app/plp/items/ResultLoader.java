package app.plp.items;

public final class ResultLoader implements ux.a_2 {
    public final ux.l_2 onResult;
    public final m2.d_2 source;

    public ResultLoader(ux.l_2 onResult, m2.d_2 source) {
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
        return ex.i0_2.a;
    }
}
