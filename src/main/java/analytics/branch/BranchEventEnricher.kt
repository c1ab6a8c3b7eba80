package analytics.branch

import app.product.ProductInfoHandler
import java.util.Collections

class BranchEventEnricher : EventEnricher {
    override fun enrich(
        event: mv.d_2,
        parameters: LinkedHashMap<String, Any?>
    ): mv.d_2 = event.apply {
        // Only a non-empty String rpid is attached; other types and empty strings are ignored.
        parameters["rpid"]?.let {
            (it as? String)?.takeIf { it.isNotEmpty() }?.let { rpid ->
                event.a("RPIDForBranch", rpid)
            }
        }
    }

    override fun addUserProperties(
        event: mv.d_2,
        parameters: LinkedHashMap<String, Any?>
    ) {
        val buo = jv.a_2()
        val contentMetadata: mv.e_2? = when {
            // A "Push opt in" event takes priority over the prompt check below.
            event.a == "Push opt in" -> {
                val authorised = parameters["google_push_notification_authorised"]
                buo.f.also {
                    // toString means a missing flag is normalized from the text "null".
                    val normalizedValue = ob.f_2.n(authorised.toString())
                    it.w["\$opted_in"] = normalizedValue
                }
            }
            parameters.get("push_notification_prompt") == "turn_on" -> {
                buo.f.also {
                    it.w["\$opted_in"] = "False"
                }
            }
            else -> {
                null
            }
        }

        // Metadata is attached only when one of the two push cases matched.
        contentMetadata?.run { Collections.addAll(event.f, buo) }
    }

    override fun fetchClientId(
        productInfoHandler: ProductInfoHandler,
        key: String,
        branchEvent: mv.d_2
    ) {
        val onSuccess = FetchClientIdListener(productInfoHandler, key, branchEvent)
        pq.a_2.a()
            .appInstanceId
            .addOnSuccessListener(onSuccess::invoke)
    }
}
