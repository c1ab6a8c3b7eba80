/*
 * Creates one caption output track per CaptionFormat on a TrackOutputHost, with ids drawn from a
 * shared id supplier. The constructor sizes the tracks array from the format list. buildTracks
 * then fills it in list order, so after it returns, tracks[i] holds the track for formats.get(i).
 */
package app.captions;

import checks.Checks;
import extractor.CaptionTrackOutput;
import extractor.TrackOutputHost;
import java.util.List;
import media.CaptionFormat;

public final class CaptionTrackBuilder {

    public final List<CaptionFormat> formats;
    /**
     * Starts with all slots null; its length is fixed at construction from formats.size().
     */
    public final CaptionTrackOutput[] tracks;

    /**
     * @param formats {@link CaptionFormat}s for the text tracks.
     */
    public CaptionTrackBuilder(List<CaptionFormat> formats) {
        this.formats = formats;
        tracks = new CaptionTrackOutput[formats.size()];
    }

    /**
     * Configures the {@link TrackOutputHost} to output the captions tracks.
     *
     * @param trackOutputHost      The track output host on which to output the captions tracks.
     * @param nextCaptionTrackId   Supplies the ids for the {@link CaptionTrackOutput} tracks.
     */
    public final void buildTracks(TrackOutputHost trackOutputHost, FeatureFlags.FieldValue nextCaptionTrackId) {
        for (int i = 0; i < tracks.length; i++) {
            // The supplier is advanced once per format, before its track id is read.
            nextCaptionTrackId.advance();
            nextCaptionTrackId.checkInitialized();
            // The track is requested before the MIME type is checked, so a rejected format has
            // already had its track requested from the host.
            CaptionTrackOutput captionTrackOutput = trackOutputHost.track(nextCaptionTrackId.trackId, 3);
            CaptionFormat format = formats.get(i);
            String mimeType = format.mimeType;
            // Only the two CEA caption MIME strings pass. A null mimeType fails too, because
            // equals is called on the literal.
            boolean isCode = "application/cea-608".equals(mimeType)
                    || "application/cea-708".equals(mimeType);
            Checks.checkArgument(
                    "Invalid closed caption mime type provided: " + mimeType, isCode);
            String formatId = format.id;
            // A format with no id takes the supplier's current formatId, read after this
            // iteration's advance.
            if (formatId == null) {
                nextCaptionTrackId.checkInitialized();
                formatId = nextCaptionTrackId.formatId;
            }
            // Only id, MIME type, selection flags, language, accessibility channel and
            // initialization data are copied into the emitted format.
            CaptionFormat.Builder builder = new CaptionFormat.Builder();
            builder.id = formatId;
            builder.mimeType = mimeType;
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initializationData = format.initializationData;
            captionTrackOutput.format(new CaptionFormat(builder));
            tracks[i] = captionTrackOutput;
        }
    }
}
