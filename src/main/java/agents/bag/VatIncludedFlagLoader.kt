/*
 * Reads a remote-configured boolean, defaulting to false, into agent.checkoutEnabled.
 */
package agents.bag

class VatIncludedFlagLoader(private val agent: WelraZoBagAgent) {

    suspend fun load() {
        agent.checkoutEnabled.value = agent.itemSource.getBoolean("app.showvatincluded.is-enabled", false)
    }
}
