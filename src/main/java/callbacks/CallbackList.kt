package callbacks

/**
 * A list of listeners that an event is sent to: [Event] is what is sent to each listener.
 */
interface CallbackList {
    fun interface Event {
        fun invoke(obj: Any?)
    }
}
