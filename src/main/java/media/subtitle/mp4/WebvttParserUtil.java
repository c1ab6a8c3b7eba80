/*
 * Tokenizes CSS-like text in a byte array. Whitespace and block comments are skipped, then the
 * next token is either a run of identifier characters or one other character, and the input moves
 * past it. The patterns recognise a voice selector and a size with a unit.
 */
package media.subtitle.mp4;

import java.util.regex.Pattern;

import androidx.media3.common.util.ParsableByteArray;

public final class WebvttParserUtil {
    /**
     * Captures the quoted name inside a voice bracket; for example, [voice="lead"] gives lead.
     */
    public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    /**
     * Group 1 is the number and group 2 the unit; for example, "1.5em" gives 1.5 and em. A bare
     * number with no unit does not match.
     */
    public static final Pattern CUE_SIZE_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    public final ParsableByteArray input = new ParsableByteArray();
    public final StringBuilder stringBuilder = new StringBuilder();

    public static String readToken(ParsableByteArray input, StringBuilder sb) {
        boolean done = false;
        sb.setLength(0);
        int position = input.getPosition();
        int limit = input.limit();
        while (position < limit && !done) {
            // Bytes widen as signed values, so any byte above 127 becomes a char outside every
            // allowed range and ends the token.
            char c = (char) input.getData()[position];
            if ((c < 'A' || c > 'Z') && ((c < 'a' || c > 'z') && !((c >= '0' && c <= '9') || c == '#' || c == '-' || c == '.' || c == '_'))) {
                done = true;
            } else {
                position++;
                sb.append(c);
            }
        }
        // The position moves only after scanning, by the count of accepted characters; for
        // example, on "ab.c{" it moves four bytes and stops before the brace.
        input.skipBytes(position - input.getPosition());
        return sb.toString();
    }

    public static String readNextToken(ParsableByteArray input, StringBuilder sb) {
        skipWhitespaceAndComments(input);
        if (input.bytesLeft() == 0) {
            return null;
        }
        String token = readToken(input, sb);
        // An empty token means the next byte is punctuation, which becomes a one-character token
        // so every call makes progress.
        if (!"".equals(token)) {
            return token;
        }
        StringBuilder single = new StringBuilder();
        single.append((char) input.readUnsignedByte());
        return single.toString();
    }

    /** Skips whitespace and block comments until another character or the end is reached. */
    public static void skipWhitespaceAndComments(ParsableByteArray input) {
        skipping:
        while (true) {
            for (boolean skipping = true; input.bytesLeft() > 0 && skipping; skipping = false) {
                int position = input.getPosition();
                byte[] data = input.getData();
                byte current = data[position];
                char c = (char) current;
                if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                    input.skipBytes(1);
                    continue skipping;
                }
                int end = input.limit();
                int scan = position + 2;
                // A comment needs at least two bytes left. An unclosed one consumes everything up
                // to the limit; otherwise scanning stops just after the closing pair.
                if (scan <= end) {
                    position++;
                    if (current == 47 && data[position] == 42) {
                        while (true) {
                            int next = scan + 1;
                            if (next >= end) {
                                break;
                            }
                            if ((char) data[scan] == '*' && (char) data[next] == '/') {
                                scan += 2;
                                end = scan;
                                continue;
                            }
                            scan = next;
                        }
                        input.skipBytes(end - input.getPosition());
                        continue skipping;
                    }
                }
            }
            return;
        }
    }
}
