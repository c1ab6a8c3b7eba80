/*
 * Immutable input for a surface processing node, pairing one GiftCardItemLayout edge with the
 * OutConfig list to apply to it. Construction rejects nulls, and equals, hashCode and toString
 * follow value-class conventions over both fields.
 */
package app.pipeline;

import java.util.List;

import camera.worker.ListWriter;

import outputs.OutConfig;

/**
 * Input of the processing node. It contains one
 * {@link GiftCardItemLayout} and a list of {@link OutConfig}s.
 */
public final class InputConfig extends SurfaceProcessingNode.Input {
    public final GiftCardItemLayout surfaceEdge;

    // The output configs to be applied to the input.
    public final List<OutConfig> outConfigs;

    public InputConfig(
            final GiftCardItemLayout surfaceEdge,
            final List<OutConfig> outConfigs) {
        // Both fields are rejected when null, so equals, hashCode and toString can dereference
        // them without checks.
        if (surfaceEdge == null) {
            throw new NullPointerException("Null surfaceEdge");
        }
        this.surfaceEdge = surfaceEdge;
        if (outConfigs == null) {
            throw new NullPointerException("Null outConfigs");
        }
        this.outConfigs = outConfigs;
    }

    @Override
    public final List<OutConfig> getOutConfigs() {
        return outConfigs;
    }

    @Override
    public final GiftCardItemLayout getSurfaceEdge() {
        return surfaceEdge;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any SurfaceProcessingNode.Input, not only InputConfig, and reads it through its
        // accessors, so another Input subtype with an equal edge and equal configs compares equal.
        if (o instanceof SurfaceProcessingNode.Input) {
            SurfaceProcessingNode.Input that = (SurfaceProcessingNode.Input) o;
            return surfaceEdge.equals(that.getSurfaceEdge())
                    && outConfigs.equals(that.getOutConfigs());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the edge hash with 1000003, multiplies by 1000003 and XORs the list hash; int
        // overflow in the multiply simply wraps.
        return (surfaceEdge.hashCode() ^ 1000003) * 1000003 ^ outConfigs.hashCode();
    }

    @Override
    public final String toString() {
        return ListWriter.complete(new StringBuilder("In{surfaceEdge=").append(surfaceEdge).append(", outConfigs="), outConfigs, "}");
    }
}
