/*
 * Serves as a lazy supplier whose output depends on kind. Kind 0 reads the config provider from a
 * StartupEventDispatcher target and returns a wrapped MetricsEnricher built from it. Any other
 * kind treats the target as a ShaderSpan and builds a shader from its colour, or returns null when
 * the colour is not specified.
 */
package app.task;

import app.metrics.MetricsCache;

import app.telemetry.enrichment.MetricsEnricher;

import app.text3.ShaderSpan;

import geometry.PackedValue;

import util.Wrappers;

import kotlin.jvm.functions.Function0;

public final class DeferredSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredSupplier(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {

        // kind selects which deferred value is produced
        switch (this.kind) {
            case 0:
                // The target must match the kind, or the cast throws ClassCastException.
                MetricsCache config = ((StartupEventDispatcher)(this.target)).configProvider;
                return Wrappers.wrap(new MetricsEnricher(config));
            default:
                ShaderSpan span = (ShaderSpan)(this.target);
                Object value = span.colour.getValue();
                boolean specified;
                // A colour whose packed value equals this sentinel is treated as not specified,
                // and the method returns null.
                if (((PackedValue)value).packed != 9205357640488583168L) {
                    specified = true;
                } else {
                    specified = false;
                }

                if (specified) {
                    long packed = ((PackedValue)span.colour.getValue()).packed;
                    // A second check through PackedValue.isUnspecified must also pass before the
                    // brush is asked for a shader.
                    if (!PackedValue.isUnspecified(packed)) {
                        return span.brush.createShader(((PackedValue)(span.colour.getValue())).packed);
                    }
                }

                return null;
        }
    }
}
