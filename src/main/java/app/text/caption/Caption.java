/*
 * Immutable styled cue that holds either text or a bitmap, together with alignment, size, colour,
 * spacing, margin, shadow and line-limit settings. Instances come from the mutable Builder, whose
 * build passes all seventeen values to the constructor. The constructor enforces the
 * text-or-bitmap rule and normalises the text. equals and hashCode compare by value, and bitmaps
 * are compared by content through sameAs. EMPTY is a shared instance built from an empty string
 * with every other Builder default.
 */
package app.text.caption;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

import checks.Assertions;

import cues.Cue;

import java.util.Arrays;
import java.util.Objects;

/**
 * Represents a markup of a text cue
 */
public final class Caption implements Cue {
    public final CharSequence text;
    public final Bitmap bitmap;
    public final Layout.Alignment alignment;
    public final Layout.Alignment textAlignment;
    public final float textSize;
    public final int textColor;
    public final int shadowColor;
    public final float shadowRadius;
    public final float startMargin;
    public final float endMargin;
    public final boolean singleLine;
    public final float bottomMargin;
    public final int topMargin;
    public final float lineSpacingMultiplier;
    public final int lineSpacingAdd;
    public final int maxLines;
    public final int highlightColor;
    /**
     * Shared caption with empty text and all other Builder defaults, assigned once in the static
     * initializer.
     */
    public static final Caption EMPTY;
    public static final CaptionCreator CREATOR;

    static {
        // Text must be set here: with neither text nor bitmap the constructor calls requireNonNull
        // on a null bitmap, and build would throw.
        Builder builder = new Builder();
        builder.text = "";
        EMPTY = builder.build();
        CREATOR = new CaptionCreator();
    }

    /**
     * The parameter order differs from the field declaration order. Builder.build passes its
     * values in exactly this order, so any reordering here needs the same change in build.
     */
    public Caption(CharSequence text, Layout.Alignment alignment, Layout.Alignment textAlignment, Bitmap bitmap, float textSize, int textColor, int highlightColor, float lineSpacingMultiplier, int lineSpacingAdd, int topMargin, float bottomMargin, float startMargin, float endMargin, boolean singleLine, int shadowColor, int maxLines, float shadowRadiusPixels) {
        // A caption carries either text or a bitmap, never both
        if (text == null) {
            // With no text, a bitmap is required; a null bitmap here throws NullPointerException,
            // so a caption with neither is rejected.
            Objects.requireNonNull(bitmap);
        } else {
            // With text present, the bitmap must be null; the condition is handed to
            // Assertions.check.
            Assertions.check(bitmap == null);
        }
        // Spanned text goes through SpannedString.valueOf, which keeps its spans in an immutable
        // SpannedString. Any other CharSequence becomes a plain String.
        if (text instanceof Spanned) {
            this.text = SpannedString.valueOf(text);
        } else if (text != null) {
            this.text = text.toString();
        } else {
            this.text = null;
        }
        this.alignment = alignment;
        this.textAlignment = textAlignment;
        this.bitmap = bitmap;
        this.textSize = textSize;
        this.textColor = textColor;
        this.highlightColor = highlightColor;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        this.lineSpacingAdd = lineSpacingAdd;
        this.startMargin = startMargin;
        this.endMargin = endMargin;
        this.singleLine = singleLine;
        this.shadowColor = shadowColor;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
        this.maxLines = maxLines;
        this.shadowRadius = shadowRadiusPixels;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && Caption.class == obj.getClass()) {
                Caption other = (Caption) obj;
                Bitmap otherBitmap = other.bitmap;
                // TextUtils.equals compares text by characters and treats two nulls as equal.
                // Bitmaps match when both are null, or when both are present and sameAs accepts
                // them. Every other field must match exactly.
                if (TextUtils.equals(this.text, other.text) && this.alignment == other.alignment && this.textAlignment == other.textAlignment && (this.bitmap == null ? otherBitmap == null : otherBitmap != null && this.bitmap.sameAs(otherBitmap)) && this.textSize == other.textSize && this.textColor == other.textColor && this.highlightColor == other.highlightColor && this.lineSpacingMultiplier == other.lineSpacingMultiplier && this.lineSpacingAdd == other.lineSpacingAdd && this.startMargin == other.startMargin && this.endMargin == other.endMargin && this.singleLine == other.singleLine && this.shadowColor == other.shadowColor && this.topMargin == other.topMargin && this.bottomMargin == other.bottomMargin && this.maxLines == other.maxLines && this.shadowRadius == other.shadowRadius) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same seventeen fields that equals compares. The bitmap contributes only its
        // dimensions, which sameAs also compares.
        return Arrays.hashCode(new Object[]{this.text, this.alignment, this.textAlignment, this.bitmap == null ? null : Integer.valueOf(this.bitmap.getWidth() * 31 + this.bitmap.getHeight()), Float.valueOf(this.textSize), Integer.valueOf(this.textColor), Integer.valueOf(this.highlightColor), Float.valueOf(this.lineSpacingMultiplier), Integer.valueOf(this.lineSpacingAdd), Float.valueOf(this.startMargin), Float.valueOf(this.endMargin), Boolean.valueOf(this.singleLine), Integer.valueOf(this.shadowColor), Integer.valueOf(this.topMargin), Float.valueOf(this.bottomMargin), Integer.valueOf(this.maxLines), Float.valueOf(this.shadowRadius)});
    }

    /**
     * Mutable builder with public fields that callers set directly before build. One Builder can
     * build several captions, each from the field values current at that call.
     */
    public static final class Builder {
        public CharSequence text = null;
        public Bitmap bitmap = null;
        public Layout.Alignment alignment = null;
        public Layout.Alignment textAlignment = null;
        /**
         * Numeric fields left untouched keep extreme defaults (-Float.MAX_VALUE or
         * Integer.MIN_VALUE), and build passes these through unchanged. An unset field is
         * therefore distinct from an explicit 0.
         */
        public float textSize = -3.4028235E38f;
        public int textColor = Integer.MIN_VALUE;
        public int highlightColor = Integer.MIN_VALUE;
        public float lineSpacingMultiplier = -3.4028235E38f;
        public int lineSpacingAdd = Integer.MIN_VALUE;
        public int topMargin = Integer.MIN_VALUE;
        public float bottomMargin = -3.4028235E38f;
        public float startMargin = -3.4028235E38f;
        public float endMargin = -3.4028235E38f;
        public boolean singleLine = false;
        public int shadowColor = -16777216;
        public int maxLines = Integer.MIN_VALUE;
        /**
         * No initializer, so this starts at 0.0f, unlike the other float fields.
         */
        public float shadowRadius;

        /**
         * Each call makes a new Caption, so the constructor's checks run here. A Builder with both
         * text and bitmap set, or with neither, fails at build time.
         */
        public final Caption build() {
            return new Caption(this.text, this.alignment, this.textAlignment, this.bitmap, this.textSize, this.textColor, this.highlightColor, this.lineSpacingMultiplier, this.lineSpacingAdd, this.topMargin, this.bottomMargin, this.startMargin, this.endMargin, this.singleLine, this.shadowColor, this.maxLines, this.shadowRadius);
        }
    }
}
