package ids

import java.util.concurrent.atomic.AtomicLong

/** Hands out the ids that tell two instances of the same screen apart. */
object IdGenerator {
    val counter = Counter()

    class Counter {
        private val last = AtomicLong()

        fun next(): Long = last.incrementAndGet()
    }
}
