/*
 * Decodes one sample of MP4-embedded WebVTT into a subtitle with one caption per cue box. The
 * reused buffer is reset over the sample, and top-level boxes are read as size then type. Cue
 * boxes are walked child by child, collecting settings and payload text; other boxes are skipped
 * whole.
 */
package media.subtitle.mp4;

import app.text.caption.Caption;

import base.Charsets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

import subtitle.SimpleSubtitleDecoder;
import subtitle.Subtitle;
import subtitle.SubtitleDecoderException;

import util.CharsetUtil;
import util.ChatListener;

public final class Mp4WebvttDecoder extends SimpleSubtitleDecoder {
    /**
     * Reused for every sample; decode resets it first, so no position carries over between calls.
     */
    public final ChatListener buffer = new ChatListener();

    @Override
    public final Subtitle decode(byte[] data, int length, boolean reset) throws SubtitleDecoderException {
        ChatListener chatListener = this.buffer;
        chatListener.reset(length, data);
        ArrayList arrayList = new ArrayList<>();
        while (chatListener.bytesLeft() > 0) {
            // Box sizes include the 8-byte header, so at least 8 bytes must remain. For example, 5
            // leftover bytes end decoding with an exception.
            if (chatListener.bytesLeft() < 8) {
                throw new SubtitleDecoderException("Incomplete Mp4Webvtt Top Level box header found.");
            }
            int boxSize = chatListener.readInt();
            if (chatListener.readInt() == 1987343459) {
                int remaining = boxSize - 8;
                CharSequence charSequence = null;
                Caption.Builder captionBuilder = null;
                while (remaining > 0) {
                    if (remaining < 8) {
                        throw new SubtitleDecoderException("Incomplete vtt cue box header found.");
                    }
                    int childSize = chatListener.readInt();
                    int childType = chatListener.readInt();
                    // A child's payload is its size minus its 8-byte header; for example, a
                    // 20-byte child carries 12 bytes, which are decoded as text and then skipped.
                    remaining -= 8;
                    int payloadLength = childSize - 8;
                    byte[] bytes = chatListener.data;
                    int position = chatListener.position;
                    int charsetDefault = CharsetUtil.DEFAULT;
                    String str = new String(bytes, position, payloadLength, Charsets.c);
                    chatListener.skipBytes(payloadLength);
                    remaining -= payloadLength;
                    // A settings child yields layout through the cue builder, and a payload child
                    // yields styled text; other child types are read and discarded. If a type
                    // repeats, the last one wins.
                    if (childType == 1937011815) {
                        ButtonDefaults.CueInfoBuilder cueInfoBuilder = new ButtonDefaults.CueInfoBuilder();
                        ButtonDefaults.parseCueBlock(str, cueInfoBuilder);
                        captionBuilder = cueInfoBuilder.toCaptionBuilder();
                    } else if (childType == 1885436268) {
                        charSequence = ButtonDefaults.parseCueText(null, str.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A cue with no payload child still produces a caption with empty text, and one
                // without a settings child gets default layout.
                if (charSequence == null) {
                    charSequence = "";
                }
                Caption caption;
                if (captionBuilder != null) {
                    captionBuilder.text = charSequence;
                    caption = captionBuilder.build();
                } else {
                    Pattern cuePattern = ButtonDefaults.CUE_PATTERN;
                    ButtonDefaults.CueInfoBuilder cueInfoBuilder = new ButtonDefaults.CueInfoBuilder();
                    cueInfoBuilder.text = charSequence;
                    caption = cueInfoBuilder.toCaptionBuilder().build();
                }
                arrayList.add(caption);
            } else {
                chatListener.skipBytes(boxSize - 8);
            }
        }
        return new Mp4WebvttSubtitle(arrayList);
    }
}
