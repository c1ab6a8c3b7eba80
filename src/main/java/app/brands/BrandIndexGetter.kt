package app.brands

class BrandIndexGetter(
    private val items: List<Any>
) : Function1<Any, Any?> {
    // The lookup only checks the index; every item has no content type.
    override fun invoke(p1: Any): Any? {
        // The argument must be a Number. An out-of-range index throws here before null is
        // returned.
        val index = (p1 as Number).toInt()
        items[index]
        return null
    }
}
