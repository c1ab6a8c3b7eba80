package app.giftcard.ui

import giftcard.GiftCardDesignOption

/**
 * Index-based item action: forwards the index and the item at that index.
 */
class IndexedItemAction(private val backInvocationCallback: CanvasTaskDoResult, private val filtered: List<GiftCardDesignOption>) : (Number) -> Any? {
  override fun invoke(n: Number): Any? {
    // The index is truncated to Int; an index outside filtered throws IndexOutOfBoundsException.
    return backInvocationCallback.invoke(n.toInt(), filtered[n.toInt()])
  }
}
