/*
 * Immutable record of a pending snapshot request: JPEG quality, rotation in degrees and the
 * completer to notify. Value semantics come from equals and hashCode over all three fields, with
 * equals accepting any GlProcessor.PendingRequest through its getters.
 */
package app.pipeline;

import futures.FutureAdapter;

public final class PendingSnapshot extends GlProcessor.PendingRequest {

    public final int jpegQuality;
    public final int rotationDegrees;
    public final FutureAdapter.Completer<Void> completer;

    public PendingSnapshot(
            int jpegQuality,
            int rotationDegrees,
            FutureAdapter.Completer<Void> completer) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        this.completer = completer;
    }

    @Override
    public int getJpegQuality() {
        return jpegQuality;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }

    @Override
    public FutureAdapter.Completer<Void> getCompleter() {
        return completer;
    }

    @Override
    public String toString() {
        return "PendingSnapshot{"
                + "jpegQuality=" + jpegQuality + ", "
                + "rotationDegrees=" + rotationDegrees + ", "
                + "completer=" + completer
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through getters, so any PendingRequest implementation with the same three
        // values is equal to this one.
        if (o instanceof GlProcessor.PendingRequest) {
            GlProcessor.PendingRequest that = (GlProcessor.PendingRequest) o;
            return this.jpegQuality == that.getJpegQuality()
                    && this.rotationDegrees == that.getRotationDegrees()
                    && this.completer.equals(that.getCompleter());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, per field, multiplies by 1000003 then XORs the field, so field order
        // matters; for quality 90, 1 times 1000003 is 1000003, and XOR 90 gives 999961.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= jpegQuality;
        h$ *= 1000003;
        h$ ^= rotationDegrees;
        h$ *= 1000003;
        h$ ^= completer.hashCode();
        return h$;
    }
}
