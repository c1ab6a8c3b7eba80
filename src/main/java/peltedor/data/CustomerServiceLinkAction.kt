/*
 * Supplies a Json instance configured by SerializerRegistry.instance, shared through a singleton.
 */
package peltedor.data

import kotlinx.serialization.json.Json

internal class CustomerServiceLinkAction : () -> Json {
    override fun invoke(): Json {
        // Builds a new Json on each call.
        return Json(builderAction = SerializerRegistry.instance)
    }

    companion object {
        val instance = CustomerServiceLinkAction()
    }
}
