/*
 * BaseBuffer with a public, mutable byteCount counter that starts at zero.
 */
package media.buffer;

import media.io.BaseBuffer;

public final class ByteCountBuffer extends BaseBuffer {
   public long byteCount;

   public ByteCountBuffer(int capacity) {
      super(capacity);
   }
}
