package app.mappers

class PushTokenMapper : Function1<Map<String, Any?>, Map<String, Any?>> {
    /** The push token event is sent with its set values only. */
    override fun invoke(parameters: Map<String, Any?>): Map<String, Any?> =
        parameters.filterValues { it != null }
}
