package analytics.api

/** Reports the A/B tests and flags that remote config puts in force to analytics. */
interface AbTestingObserver {
    /** Starts reporting each change of the tracked tests and flags. */
    fun observeAbTesting()
}
