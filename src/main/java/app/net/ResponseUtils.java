/*
 * Helpers for building responses. One turns a 304 into a full response by using the request's
 * cached entry. The other drains an InputStream into a byte array with pooled buffers.
 */
package app.net;

import network.Cache;
import network.Header;
import network.RawResponse;
import network.Request;
import network.UnknownError;
import network.VolleyLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public final class ResponseUtils {

    public static final class NameValue {
        public final String name;
        public final UnknownError value;

        public NameValue(String str, UnknownError unknownError) {
            this.name = str;
            this.value = unknownError;
        }
    }

    public static RawResponse notModifiedResponse(Request request, List list) {
        Cache.Entry entry = request.cacheEntry;
        // Without a cache entry, the 304 is returned with no data and only its own headers.
        if (entry == null) {
            return new RawResponse(304, null, true, list);
        }
        // Names from the 304 are collected case-insensitively, and cached headers with any of
        // these names are left out so the fresh values take precedence. For example, a 304
        // carrying "etag" drops a cached "ETag".
        TreeSet treeSet = new TreeSet(String.CASE_INSENSITIVE_ORDER);
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                treeSet.add(((Header) it.next()).name);
            }
        }
        ArrayList arrayList = new ArrayList(list);
        List<Header> list3 = entry.allResponseHeaders;
        // The cached full header list is preferred; the name-to-value map is used only when that
        // list is null.
        if (list3 != null) {
            if (!list3.isEmpty()) {
                for (Header header : list3) {
                    if (!treeSet.contains(header.name)) {
                        arrayList.add(header);
                    }
                }
            }
        } else if (!entry.responseHeaders.isEmpty()) {
            for (Map.Entry<String, String> entry2 : entry.responseHeaders.entrySet()) {
                if (!treeSet.contains(entry2.getKey())) {
                    arrayList.add(new Header(entry2.getKey(), entry2.getValue()));
                }
            }
        }
        // The result pairs the cached body with the merged header list.
        return new RawResponse(304, entry.data, true, arrayList);
    }

    /**
     * Reads the stream in chunks through a pooled 1024-byte buffer until end of stream; i is only
     * the initial size hint for the output.
     */
    public static byte[] streamToBytes(InputStream inputStream, int i, BufferPool bufferPool) throws IOException {
        PooledByteArrayOutputStream pooledByteArrayOutputStream = new PooledByteArrayOutputStream(bufferPool, i);
        byte[] bArr = null;
        try {
            bArr = bufferPool.getBuf(1024);
            while (true) {
                int read = inputStream.read(bArr);
                if (read != -1) {
                    pooledByteArrayOutputStream.write(bArr, 0, read);
                } else {
                    return pooledByteArrayOutputStream.toByteArray();
                }
            }
        } finally {
            // Runs on success and on failure alike. The input is closed, and a close failure is
            // only logged. The read buffer goes back to the pool, and the output returns its own
            // buffer; toByteArray has already copied the bytes out by then.
            try {
                inputStream.close();
            } catch (IOException unused) {
                VolleyLog.d("Error occurred when closing InputStream");
            }
            bufferPool.returnBuf(bArr);
            pooledByteArrayOutputStream.close();
        }
    }
}
