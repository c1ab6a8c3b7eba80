package app.image;

/**
 * Tells whether an image decoder handles a MIME type; ImageMimeTypeChecker implements it.
 */
public interface MimeTypeCheck {
    boolean isSupportedMimeType(String mimeType);
}
