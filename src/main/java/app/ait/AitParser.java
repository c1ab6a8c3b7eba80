package app.ait;

import a10.g_2;

import cf.y_2;

import fq.e_2;

import ue.a_2;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * Parses an application table section into a list of entries.
 */
public final class AitParser extends g_2 {
    @Override
    public final a_2 Q(mg.a_2 inputBuffer, ByteBuffer byteBuffer) {
        a_2 metadata = null;
        // Only input whose first byte is 116 is parsed. Anything else gives null.
        if (byteBuffer.get() != 116) {
            return null;
        }
        y_2 bits = new y_2(byteBuffer.limit(), byteBuffer.array());
        bits.m(12);
        // The 4 subtracted leaves the section's final four bytes out of the entry loop.
        int sectionEnd = bits.g(12) + bits.d() - 4;
        bits.m(44);
        bits.n(bits.g(12));
        bits.m(16);
        ArrayList arrayList = new ArrayList();
        while (true) {
            if (bits.d() >= sectionEnd) {
                break;
            }
            bits.m(48);
            int controlCode = bits.g(8);
            bits.m(4);
            int descriptorsEnd = bits.g(12) + bits.d();
            String urlBase = null;
            String urlExtension = null;
            // Descriptors are handled until descriptorsEnd. Unknown tags are only stepped over.
            while (bits.d() < descriptorsEnd) {
                int tag = bits.g(8);
                int length = bits.g(8);
                int descriptorEnd = bits.d() + length;
                if (tag == 2) {
                    int protocolId = bits.g(16);
                    bits.m(8);
                    // Tag 2 is used only with protocol 3. Only the last URL base in it is kept,
                    // and its extensions are skipped.
                    if (protocolId == 3) {
                        while (bits.d() < descriptorEnd) {
                            int urlBaseLength = bits.g(8);
                            Charset charset = e_2.a;
                            byte[] urlBaseBytes = new byte[urlBaseLength];
                            bits.i(urlBaseLength, urlBaseBytes);
                            urlBase = new String(urlBaseBytes, charset);
                            int extensionCount = bits.g(8);
                            for (int index = 0; index < extensionCount; index++) {
                                bits.n(bits.g(8));
                            }
                        }
                    }
                } else if (tag == 21) {
                    Charset charset2 = e_2.a;
                    byte[] extensionBytes = new byte[length];
                    bits.i(length, extensionBytes);
                    urlExtension = new String(extensionBytes, charset2);
                }
                // The next descriptor starts from descriptorEnd, which is fixed before the body is
                // read.
                bits.k(descriptorEnd * 8);
            }
            bits.k(descriptorsEnd * 8);
            // An entry needs both a base (tag 2) and an extension (tag 21). With only one of them,
            // nothing is added.
            if (urlBase != null && urlExtension != null) {
                arrayList.add(new AitEntry(controlCode, urlBase.concat(urlExtension)));
            }
        }
        // When no entry is found, the result is null rather than an empty list.
        if (!arrayList.isEmpty()) {
            metadata = new a_2(arrayList);
        }
        return metadata;
    }

    public AitParser(int value) {
        super(value);
    }
}
