/*
 * Filter contract in which every supports method except supportsFlush returns false unless
 * overridden, so an implementation opts in call by call; supportsFlush returns nothing. Each
 * filter exposes a name, and Provider lists provider objects whose string value fills the Koin
 * Qualifier interface, imported here as ValueHolder.
 */
package analytics2

import org.koin.core.qualifier.Qualifier as ValueHolder

/**
 *
 * Interface to intercept analytics data and control what gets sent to providers
 *
 */
public interface EventFilter {

    public fun supportsIdentify(userId: String): Boolean = false
    public fun supportsUserProperty(name: String, value: String): Boolean = false
    public fun supportsEvent(name: String): Boolean = false
    public fun supportsAttributes(map: Map<String, String>): Boolean = false
    public fun supportsTrack(name: String, parameters: Map<String, Any?>): Boolean = false
    public fun supportsScreen(name: String): Boolean = false
    public fun supportsScreenEvent(name: String, map: Map<String, Any?>?): Boolean = false
    public fun supportsReset(): Boolean = false
    public fun supportsFlush(): Unit = Unit
    public fun supportsShutdown(): Boolean = false

    public val name: String

    /**
     * Being sealed, Provider has exactly these seven objects, and each one's value is the same
     * string as its own object name.
     */
    public sealed class Provider(override val value: String) : ValueHolder {
        public data object Branch: Provider("Branch")
        public data object Clarity: Provider("Clarity")
        public data object Dynatrace: Provider("Dynatrace")
        public data object Dorsalin: Provider("Dorsalin")
        public data object Facebook: Provider("Facebook")
        public data object Firebase: Provider("Firebase")
        public data object Pixel: Provider("Pixel")
    }
}
