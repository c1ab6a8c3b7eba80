/*
 * Turns one JSON object into a LibraryInfo from three required string properties, arch,
 * libraryName and buildId, skipping any other keys. Each property is stored as read, then the
 * absent ones are listed together in one IllegalStateException. Its FileChooser.Adapter side takes
 * no action when an event closes.
 */
package rennenix;

import android.util.JsonReader;

import chooser.FileChooser;
import chooser.FileChooserHandler;

import java.io.IOException;

import report.LibraryInfo;

import text.ChatStyle;

public final class LibraryInfoAdapter implements RenneNix.Adapter, FileChooser.Adapter {

    @Override
    public Object readFromJson(JsonReader reader) throws IOException {
        String arch = null;
        String libraryName = null;
        String buildId = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys may arrive in any order; a repeated key keeps its last value.
            switch (reader.nextName()) {
                case "arch":
                    arch = reader.nextString();
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    break;
                case "libraryName":
                    libraryName = reader.nextString();
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;
                case "buildId":
                    buildId = reader.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    break;
                default:
                    reader.skipValue();
            }
        }
        // Closing the object before validating means a missing property never leaves the reader
        // inside the object's scope.
        reader.endObject();

        // The list follows declaration order, not JSON order: {"buildId":"x"} yields " arch
        // libraryName" and then an IllegalStateException.
        StringBuilder missing = new StringBuilder();
        if (arch == null) {
            missing.append(" arch");
        }
        if (libraryName == null) {
            missing.append(" libraryName");
        }
        if (buildId == null) {
            missing.append(" buildId");
        }
        if (missing.length() != 0) {
            throw new IllegalStateException(ChatStyle.concat("Missing required properties:", missing));
        }

        // Reached only when all three strings were read.
        return new LibraryInfo(arch, libraryName, buildId);
    }

    @Override
    public void onEventClosed(FileChooserHandler event) {

    }
}
