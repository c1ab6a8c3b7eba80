package navigation2

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Defaults are only used when built in code; all three fields must be present when decoding.
@Serializable
@SerialName("totalplatform.core.heronavigation.models.SaleNavigationRequest")
class SaleNavigationRequest(
    @Required val environmentCode: String = "LIVE",
    @Required val providerCode: String = "ACME",
    @Required val channelCode: String = "ACME_UK",
)
