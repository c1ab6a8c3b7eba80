/*
 * Value object pairing three color ints with a float peak value; equality and hashing use all four
 * fields.
 */
package app.video;

import media.BundleConvertible;

public final class ScaledRange implements BundleConvertible {
    public final int colorRange;
    public final int colorSpace;
    public final int colorTransfer;
    public final float peakValue;

    /**
     * The float comes first in the constructor, unlike the field declarations.
     */
    public ScaledRange(float peakValue, int colorRange, int colorSpace, int colorTransfer) {
        this.colorRange = colorRange;
        this.colorSpace = colorSpace;
        this.colorTransfer = colorTransfer;
        this.peakValue = peakValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ScaledRange) {
            ScaledRange scaledRange = (ScaledRange) obj;
            if (this.colorRange == scaledRange.colorRange && this.colorSpace == scaledRange.colorSpace) {
                return this.colorTransfer == scaledRange.colorTransfer && this.peakValue == scaledRange.peakValue;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: range 1, space 2, transfer 3, peak 0.0f gives ((218*31+2)*31+3)*31 plus 0 raw
        // bits = 6496453.
        return Float.floatToRawIntBits(this.peakValue) + ((((((this.colorRange + 217) * 31) + this.colorSpace) * 31) + this.colorTransfer) * 31);
    }
}
