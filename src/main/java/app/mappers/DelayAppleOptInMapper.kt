package app.mappers

class DelayAppleOptInMapper : Function1<Map<String, Any?>, Map<String, Any?>> {
    /** The delayed opt-in event is sent with its set values only. */
    override fun invoke(parameters: Map<String, Any?>): Map<String, Any?> =
        parameters.filterValues { it != null }
}
