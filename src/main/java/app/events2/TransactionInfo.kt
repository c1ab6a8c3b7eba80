package app.events2

/** The transaction of a reported purchase (app.tracking2.EcommerceParser.convertWebData). */
data class TransactionInfo(val transactionId: String, val transactionTotal: Double, val affiliation: String)
