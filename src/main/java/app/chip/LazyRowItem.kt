/*
 * Casts its argument to j2.i0_2 and calls b with count, null, j2.h0_2.a, and content wrapped in
 * LazyRowItemContent; it always returns Unit.
 */
package app.chip

class LazyRowItem(@JvmField val count: Int, @JvmField val content: androidx.compose.runtime.internal.ComposableLambdaImpl) : kotlin.Function1<Any?, Any?> {

    override fun invoke(receiver: Any?): Any? {
        val lazyRow = receiver as j2.i0_2
        val lazyRowItem = LazyRowItemContent(content)
        val itemContent = androidx.compose.runtime.internal.ComposableLambdaImpl(989914855, true, lazyRowItem)
        val contentType = j2.h0_2.a
        lazyRow.b(count, null, contentType, itemContent)
        return Unit
    }
}
