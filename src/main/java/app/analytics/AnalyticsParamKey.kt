package app.analytics

/** The keys of a reported event's or content issue's data, each sent under its value. */
enum class AnalyticsParamKey(val value: String) {
    Url("url"),
    Item("item"),
    Text("text")
}
