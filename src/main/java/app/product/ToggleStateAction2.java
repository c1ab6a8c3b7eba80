package app.product;

public final class ToggleStateAction2 implements kotlin.jvm.functions.Function0 {
    public final k3.y1_2 $mutator;

    public ToggleStateAction2(k3.y1_2 mutator) {
        $mutator = mutator;
    }

    @Override
    public Object invoke() {
        k3.y1_2 mutator = $mutator;
        // getValue must return a non-null Boolean, because null fails on unboxing.
        mutator.setValue(!(Boolean) mutator.getValue());
        return kotlin.Unit.INSTANCE;
    }
}
