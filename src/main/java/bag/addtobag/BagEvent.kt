package bag.addtobag

/**
 * One add-to-bag event: the items that go into the bag together in one request.
 */
data class BagEvent(val items: List<ShoppingBagAddItemRequest>)
