package app.quickbuy

/**
 * What a quick buy builds its sheet with; the store realm binds QuickBuyMapperContext under this
 * type as well.
 */
interface QuickBuyContext
