package app.image;

import android.graphics.ImageDecoder;

public final class PartialImageIgnorer implements ImageDecoder.OnPartialImageListener {
    // Accept the partially decoded image instead of failing
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException exception) {
        // The exception is never inspected, so every partial-decode cause is accepted the same
        // way.
        return true;
    }
}
