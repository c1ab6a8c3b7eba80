package app.config

import kotlinx.serialization.Serializable

@Serializable
data class ContingencyConfig(
    val imageUrl: String? = null,
    val title: String? = null,
    val description: String? = null,
    val showButton: Boolean = true,
    val buttonText: String? = null,
    var showNextPayButton: Boolean = false,
    val redirectUrl: String? = null,
    val showCountrySelector: Boolean = false,
    val contingencyType: ContingencyType,
    val isRedirectToBrowser: Boolean = false,
    val screenName: String? = null
) {

    companion object {
        /**
         * Fallback when no contingency applies: None with the button hidden, and every other
         * field at its default.
         */
        val defaultConfig = ContingencyConfig(
            showButton = false,
            contingencyType = ContingencyType.None
        )
    }
}
