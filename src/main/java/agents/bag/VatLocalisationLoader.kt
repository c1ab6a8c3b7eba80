/*
 * Reads a configuration string, defaulting to empty, into agent.messageState.
 */
package agents.bag

class VatLocalisationLoader(private val agent: WelraZoBagAgent) {

    suspend fun load() {
        agent.messageState.value = agent.itemSource.getString("app.configuration.vatincludedlocalisation", "")
    }
}
