/*
 * Iteration contract over longs, driven by next. EMPTY never yields a value: next returns false,
 * and current or last throw NoSuchElementException.
 */
package app.stream;

import java.util.NoSuchElementException;

public interface LongIterator {

    public static final LongIterator EMPTY = new LongIterator() {
        @Override
        public final long last() {
            throw new NoSuchElementException();
        }

        @Override
        public final long current() {
            throw new NoSuchElementException();
        }

        @Override
        public final boolean next() {
            return false;
        }
    };

    long current();

    long last();

    boolean next();
}
