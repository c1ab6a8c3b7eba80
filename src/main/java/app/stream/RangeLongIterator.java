package app.stream;

public abstract class RangeLongIterator implements LongIterator {
    public final long end;
    public long cursor;

    public RangeLongIterator(long end) {
        this.end = end;
        // Starts before the first index, so the first next() moves the cursor to 0.
        this.cursor = -1L;
    }

    // Advances the cursor; true while it has not moved past the end.
    @Override
    public final boolean next() {
        long position = this.cursor + 1;
        this.cursor = position;
        return position <= this.end;
    }
}
