/*
 * Decides whether a tracked analytics event is forwarded to Branch and, if so, builds and
 * dispatches it. supportsTrack resolves the event name to a Branch event through the configured
 * mappings and merges in the shared global properties. It rejects the event if any blocked key or
 * value appears, and otherwise hands it to a per-event parameter processor. supportsIdentify
 * passes the user id to the Branch singleton, and both methods report the outcome through their
 * Boolean result.
 */
package analytics.branch

import analytics.branch.EventConfigs.EventConfig
import analytics2.EventFilter
import android.app.Application
import app.product.ProductInfoHandler
import app.tracking.GlobalProperties

class BranchAnalyticsHandler(
    private val application: Application,
    private val properties: BranchHandlerProperties,
) : EventFilter {

    override fun supportsIdentify(userId: String): Boolean {
        // Any exception from the Branch instance or setIdentity is caught and dropped, so identify
        // returns true even when it fails.
        Result.runCatching {
            io.branch.referral.Branch.getInstance().setIdentity(userId)
        }
        return true
    }

    /**
     * A key from this list anywhere in the merged parameters, global ones included, makes
     * supportsTrack return false.
     */
    private val blockedParameterKeys = listOf(
        "search_box",
        "search_term_translated",
        "search_kw_delete",
    )

    private val blockedParameterValues = listOf(
        "not_now"
    )

    override fun supportsTrack(
        name: String,
        parameters: Map<String, Any?>,
    ): Boolean {
        val eventConfig: EventConfig? = this.properties.eventConfigs[name]
        // Only a String "action" equal to "registration_complete" counts, and it matters only when
        // the name has no config of its own.
        val isRegistrationComplete = parameters["action"] as? String == "registration_complete"

        val event = when {
            eventConfig is EventConfig.Standard -> {
                this.properties.factories.branchEventFactory.createStandardEvent(
                    eventConfig.eventType
                )
            }

            eventConfig is EventConfig.Custom -> {
                this.properties.factories.branchEventFactory.createCustomEvent(
                    eventConfig.eventName
                )
            }

            // Unconfigured names are matched case-insensitively against the Branch standard event
            // constants, so "search" picks SEARCH. No match leaves event null and the method
            // returns false.
            !isRegistrationComplete -> {
                // perhaps a similar mapping is already present, try to search for it
                io.branch.referral.util.BRANCH_STANDARD_EVENT.entries
                    .firstOrNull { standardEventType ->
                        standardEventType.name.equals(
                            other = name,
                            ignoreCase = true
                        )
                    }
                    ?.let { standardEventType ->
                        this.properties.factories.branchEventFactory
                            .createStandardEvent(standardEventType)
                    }
            }

            else -> {
                // A registration action uses the config stored under "registration_complete", and
                // falls back to the COMPLETE_REGISTRATION standard event when none is configured.
                when (val config = this.properties.eventConfigs["registration_complete"]) {
                    is EventConfig.Standard -> {
                        this.properties.factories.branchEventFactory.createStandardEvent(
                            config.eventType
                        )
                    }

                    is EventConfig.Custom -> {
                        this.properties.factories.branchEventFactory.createCustomEvent(
                            config.eventName
                        )
                    }

                    null -> {
                        this.properties.factories.branchEventFactory
                            .createStandardEvent(io.branch.referral.util.BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION)
                    }
                }
            }
        }

        // Global properties are added after the event parameters, so a global key wins: a
        // parameter "currency" of "EUR" with a global "currency" of "USD" yields "USD".
        return event?.let { branchEvent ->
            val paramsWithGlobals = LinkedHashMap<String, Any?>(parameters).plus(
                synchronized(GlobalProperties) {
                    GlobalProperties.properties.toMap()
                }
            )

            val linkedHashPropertiesParamsWithGlobals =
                paramsWithGlobals as LinkedHashMap<String, Any?>

            // Processors are looked up in the checkout map, then the content items map, then the
            // default, so a name present in both maps uses its checkout entry.
            val handler = this.properties.checkoutEventsParametersProcessor[name]
                ?: this.properties.contentItemsParametersProcessor[name]
                ?: this.properties.defaultParameterProcessor

            for (keys in linkedHashPropertiesParamsWithGlobals.keys) {
                if (keys in blockedParameterKeys) {
                    return false
                }
            }

            for (values in linkedHashPropertiesParamsWithGlobals.values) {
                if (values in blockedParameterValues) {
                    return false
                }
            }

            handler.handle(
                branchEvent,
                linkedHashPropertiesParamsWithGlobals,
                this.properties.factories.buoFactory,
                this.properties.factories.branchEventFactory,
                application,
                ProductInfoHandler(this)
            )

            true
        } ?: false
    }

    override val name: String = "Branch"
}
