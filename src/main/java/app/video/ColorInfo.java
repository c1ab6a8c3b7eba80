/*
 * Holds three color ints plus optional HDR static info bytes, rebuilt from a Bundle by
 * BundleDecoderFactory. Equality compares the ints and array contents; the hash is computed lazily
 * into cachedHash.
 */
package app.video;

import media.BundleConvertible;

import unnamed.LongHasher;

import java.util.Arrays;

public final class ColorInfo implements BundleConvertible {
    public int cachedHash;
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public ColorInfo(int colorSpace, byte[] hdrStaticInfo, int colorRange, int colorTransfer) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }

    /**
     * Input 1 gives 1, 9 gives 6, 4 through 7 give 2, and anything else gives -1.
     */
    public static int mapColorTransfer(int i) {
        if (i != 1) {
            if (i == 9) {
                return 6;
            }
            if (!(i == 4 || i == 5 || i == 6 || i == 7)) {
                return -1;
            }
            return 2;
        }
        return 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (ColorInfo.class == obj.getClass()) {
                ColorInfo colorInfo = (ColorInfo) obj;
                // Arrays.equals compares contents, so two null arrays match; cachedHash is not
                // compared.
                if (this.colorSpace == colorInfo.colorSpace && this.colorRange == colorInfo.colorRange && this.colorTransfer == colorInfo.colorTransfer && Arrays.equals(this.hdrStaticInfo, colorInfo.hdrStaticInfo)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so a real hash of 0 is recomputed each call. Example: space
        // 1, range 2, transfer 3, null bytes give ((528*31+2)*31+3)*31 = 15731663.
        if (this.cachedHash == 0) {
            this.cachedHash = Arrays.hashCode(this.hdrStaticInfo) + ((((((this.colorSpace + 527) * 31) + this.colorRange) * 31) + this.colorTransfer) * 31);
        }
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        // Only whether HDR bytes exist, not their contents, reaches appendAndBuild with the
        // closing parenthesis.
        return LongHasher.appendAndBuild(")",
                new StringBuilder("ColorInfo(").append(this.colorSpace).append(", ").append(this.colorRange).append(", ").append(this.colorTransfer).append(", "),
                this.hdrStaticInfo != null);
    }
}
