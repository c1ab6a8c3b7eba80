package listeners

/**
 * A listener that the callback lists' events are sent to.
 */
interface EventListener
