/*
 * Adds Branch-specific data to outgoing Branch events: an rpid custom property, push opt-in
 * metadata attached as a content item, and an asynchronous lookup of the Firebase app instance id.
 */
package analytics.branch

import app.product.ProductInfoHandler
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class BranchEventEnricher : EventEnricher {
    override fun enrich(
        event: io.branch.referral.util.BranchEvent,
        parameters: LinkedHashMap<String, Any?>
    ): io.branch.referral.util.BranchEvent = event.apply {
        // rpid is copied only when it is a non-empty String; other types and empty strings are
        // skipped.
        parameters["rpid"]?.let {
            (it as? String)?.takeIf { it.isNotEmpty() }?.let { rpid ->
                event.addCustomDataProperty("RPIDForBranch", rpid)
            }
        }
    }

    override fun addUserProperties(
        event: io.branch.referral.util.BranchEvent,
        parameters: LinkedHashMap<String, Any?>
    ) {
        val buo = io.branch.indexing.BranchUniversalObject()
        val contentMetadata: io.branch.referral.util.ContentMetadata? = when {
            // Matches the custom name that EventConfigs gives push_status; a missing authorised
            // value reaches the normalizer as the string "null".
            event.eventName == "Push opt in" -> {
                val authorised = parameters["google_push_notification_authorised"]
                buo.contentMetadata.also {
                    val normalizedValue = ob.f_2.n(authorised.toString())
                    it.customMetadata["\$opted_in"] = normalizedValue
                }
            }
            parameters.get("push_notification_prompt") == "turn_on" -> {
                buo.contentMetadata.also {
                    it.customMetadata["\$opted_in"] = "False"
                }
            }
            else -> {
                null
            }
        }

        // The object is attached only when one of the two cases set metadata.
        contentMetadata?.run { event.addContentItems(buo) }
    }

    override fun fetchClientId(
        productInfoHandler: ProductInfoHandler,
        key: String,
        branchEvent: io.branch.referral.util.BranchEvent
    ) {
        val onSuccess = FetchClientIdListener(productInfoHandler, key, branchEvent)
        // Only a successful lookup reaches the listener, and this call returns before the id is
        // known.
        Firebase.analytics
            .appInstanceId
            .addOnSuccessListener(onSuccess::invoke)
    }
}
