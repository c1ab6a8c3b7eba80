package app.network.request

/** What a queued stories-SDK request is for; the queue cancels waiting items by it. */
enum class RequestType {
    PeltedorData,
    PeltedorLocalData,
    ProductFallbackUpdate,
    ProductDataUpdate,
    ConditionalDataUpdate,
    SeenStateUpdate,
}
