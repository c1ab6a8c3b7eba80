package app.navigation2

/**
 * The mega-nav data source: polls while started (see NavigationRepository).
 */
interface NavigationDataSource {
    fun start()
    fun stop()
    fun reset()
}
