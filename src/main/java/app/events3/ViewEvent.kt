package app.events3

/** What a web page asks of the app: on a sale site, to go back to shopping (the site's home page was asked for). */
sealed class ViewEvent {
    data object SaleContinueShopping : ViewEvent()
}
