package pdp.models.network

import kotlinx.serialization.KSerializer

// The generated serializers of the add-to-bag event's parts, under the names
// AddToBagEventItemsSerializer uses.
object SummaryBagEventSerializer : KSerializer<SummaryBagEvent> by SummaryBagEvent.serializer()

object PricingSerializer : KSerializer<Pricing> by Pricing.serializer()

object DeliveryDetailsSerializer : KSerializer<DeliveryDetails> by DeliveryDetails.serializer()
