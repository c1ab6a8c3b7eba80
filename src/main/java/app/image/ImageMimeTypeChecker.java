/*
 * True only for the exact, case-sensitive strings image/jpeg, image/webp, image/heic or
 * image/heif; null or anything else gives false.
 */
package app.image;

public final class ImageMimeTypeChecker implements MimeTypeCheck {
    @Override
    public final boolean isSupportedMimeType(String mimeType) {
        return mimeType != null && (mimeType.equals("image/jpeg") || mimeType.equals("image/webp") || mimeType.equals("image/heic") || mimeType.equals("image/heif"));
    }
}
