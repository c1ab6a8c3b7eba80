package app.giftcard.ui

// Reads the item at the given index; no content type is assigned, so the result is always null.
class IndexClickHandler(
  val items: List<*>,
) : (Int) -> Any? {
  /**
   * An index outside items still throws.
   */
  override fun invoke(index: Int): Any? {
    items[index]
    return null
  }
}
