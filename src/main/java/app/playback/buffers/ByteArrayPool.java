/*
 * Tracks a target byte budget and a cache of reusable chunks, and shrinks the cache when the
 * target falls. setTargetBufferSize stores the new target in allocatedCount and calls trimToTarget
 * only when the target drops below the old value. trimToTarget then clears the cached slots beyond
 * the number still needed. Both methods are synchronized on the pool instance.
 */
package app.playback.buffers;

import java.util.Arrays;

import androidx.media3.common.util.Util;

public final class ByteArrayPool {
    public ByteChunk[] availableAllocations;
    public int allocatedCount;
    public int availableCount;
    public final boolean fixedBuffers;
    public final int individualAllocationSize;
    public int totalCount;

    public ByteArrayPool() {
        this.fixedBuffers = true;
        // Each chunk counts as 65536 bytes, and the cache array starts with room for 100 chunks.
        this.individualAllocationSize = 65536;
        this.availableCount = 0;
        this.availableAllocations = new ByteChunk[100];
    }

    public final synchronized void setTargetBufferSize(int targetBufferSize) {
        boolean trimOnReset = targetBufferSize < allocatedCount;
        allocatedCount = targetBufferSize;
        if (trimOnReset) {
            trimToTarget();
        }
    }

    // Drops cached chunks beyond what the current target still needs.
    public final synchronized void trimToTarget() {
        // The number of chunks still needed is the target divided by the chunk size, rounded up,
        // minus totalCount, and never below zero. For example, a target of 200000 needs 4 chunks;
        // with totalCount 1 that leaves 3.
        int targetAllocationCount = Math.max(0, Util.ceilDivide(allocatedCount, individualAllocationSize) - totalCount);
        if (targetAllocationCount >= availableCount) {
            return;
        }
        // Setting the dropped slots to null lets the array let go of those chunks; availableCount
        // then marks the new end of the cached range.
        Arrays.fill(availableAllocations, targetAllocationCount, availableCount, null);
        availableCount = targetAllocationCount;
    }
}
