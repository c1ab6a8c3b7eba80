/*
 * Turns one JSON object into a FileContents by reading a filename string and a Base64 contents
 * string, skipping any other keys. It gathers the names of absent properties into one error
 * message instead of failing at the first gap. It also builds an AppUrlBuilder after a Result
 * check and releases the resource held by a TouchEvent.Wrapper.
 */
package rennenix;

import android.util.Base64;
import android.util.JsonReader;

import input.TouchEvent;

import java.io.IOException;

import report.FileContents;

import text.ChatStyle;

import util.Result;

public final class FileContentsAdapter implements RenneNix.Adapter {
    @Override
    public Object readFromJson(JsonReader reader) throws IOException {
        String filename = null;
        byte[] contents = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, since each read overwrites the local.
            switch (reader.nextName()) {
                case "filename":
                    filename = reader.nextString();
                    if (filename == null) {
                        throw new NullPointerException("Null filename");
                    }
                    break;
                case "contents":
                    // NO_WRAP decoding expects the text on one line; malformed Base64 makes
                    // Base64.decode throw IllegalArgumentException.
                    contents = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                    if (contents == null) {
                        throw new NullPointerException("Null contents");
                    }
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        // Names are appended in a fixed order after the object is fully read: input holding only
        // filename leaves missing as " contents", and an empty object gives " filename contents".
        StringBuilder missing = new StringBuilder();
        if (filename == null) {
            missing.append(" filename");
        }
        if (contents == null) {
            missing.append(" contents");
        }
        if (missing.length() != 0) {
            throw new IllegalStateException(ChatStyle.concat("Missing required properties:", missing));
        }

        return new FileContents(filename, contents);
    }

    public static app.url.AppUrlBuilder createBuilder(Object value) {
        // Result.check runs on value before the builder is made, and value is not passed to the
        // builder.
        Result.check(value);
        return new app.url.AppUrlBuilder();
    }

    /**
     * The cast throws ClassCastException unless t is a TouchEvent.Wrapper.
     */
    public void release(Object t) {
        ((TouchEvent.Wrapper) t).resource.release();
    }
}
