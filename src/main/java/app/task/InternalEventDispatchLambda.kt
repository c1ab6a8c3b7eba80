/*
 * Builds a telemetry event from a RUM JSON object and hands it on for storage.
 * InternalEventDispatchLambda.invoke first checks capture and sink state. It then gathers
 * automatic and custom attribute suppliers and calls applyEnrichment. Afterwards it fixes up the
 * overridden-fields list and the event-properties flag, checks the serialised size against the
 * server limit, and stores the event if allow() permits. applyEnrichment copies the event and
 * merges automatic attributes, keeping differing values already present, then custom attributes,
 * which are always written. It then runs each event modifier on a further copy and merges the
 * result back through deletion, addition and overwrite rules. A null result means a modifier
 * dropped the event.
 */
package app.task

import app.telemetry.enrichment.ApplicationAttributes
import app.telemetry.enrichment.AttributeAggregator
import app.telemetry.enrichment.AttributeSupplier
import app.telemetry.enrichment.EnrichedJsonContainer
import app.telemetry.enrichment.EnrichmentAttribute
import app.telemetry.enrichment.ViewAttributes
import app.telemetry.json.copy
import app.telemetry.json.hasEventProperties
import app.telemetry.json.hasFlag
import app.telemetry.json.normalise
import app.telemetry.logging.Logger
import app.telemetry.modifier.EventModifier
import app.telemetry.rules.AttributeCandidate
import app.telemetry.rules.AttributeRule
import app.telemetry.rules.AttributeRuleSet
import app.telemetry.rules.AttributeRules
import app.telemetry.rules.additionFollowUpRule
import app.telemetry.rules.additionRule
import app.telemetry.rules.eventPropertiesRule
import app.telemetry.rules.overridable
import app.telemetry.rules.overwriteRule
import app.telemetry.rules.sessionPropertiesRule
import app.telemetry.rules.sharedFollowUpRule
import app.telemetry.rules.sharedRule
import app.telemetry.sink.SinkState
import app.telemetry.storage.StoredEvent
import com.dynatrace.agent.OneAgentEventDispatcher
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Holds one event and its inputs. applicationAttributes is a function, so its suppliers are
 * gathered only when invoke gets past the capture check.
 */
class InternalEventDispatchLambda(
    private val dispatcher: OneAgentEventDispatcher,
    private val rumEvent: JSONObject,
    private val context: Array<out Any?>?,
    private val timestamp: Long,
    private val applicationAttributes: () -> List<AttributeSupplier>,
    private val additionalAttributes: List<AttributeSupplier>,
) {

    suspend operator fun invoke() {
        val serverConfig = dispatcher.f.getServerConfiguration()
        val sinkState = dispatcher.g.state
        // After the type check, sinkState is smart-cast to SinkState.Enabled, which is why
        // throttled can be read in the same condition.
        if (!serverConfig.capture || sinkState !is SinkState.Enabled || sinkState.throttled) {
            Logger.log("dtxDispatchingEvents", "event not dispatched because capture is off: $serverConfig")
            return
        }

        val internalViewProperties = emptyList<AttributeSupplier>()
        // Automatic attributes are application suppliers first, then view attributes, which are
        // added only when a view context exists.
        val autoAttributes = AttributeAggregator(
            buildList<AttributeSupplier> {
                addAll(applicationAttributes())
                addAll(internalViewProperties)
                Logger.log("dtxViewContext", "view context is provided: ${dispatcher.e.a}")
                val viewContext = dispatcher.e.a
                if (viewContext != null) {
                    add(ViewAttributes(viewContext))
                }
            },
        )
        // Custom attributes always start with the application id supplier, followed by the
        // caller's extra suppliers. applyEnrichment writes these over any value already in the
        // event.
        val customAttributes = AttributeAggregator(
            listOf(ApplicationAttributes(dispatcher.a.applicationId)) + additionalAttributes,
        )

        val enrichedJsonContainer = applyEnrichment(
            rumEvent = rumEvent,
            autoAttributes = autoAttributes,
            customAttributes = customAttributes,
            eventModifiers = dispatcher.i,
            context = context,
        )

        val json = enrichedJsonContainer?.let { container ->
            val event = container.json
            val overriddenAttributes = container.attributes
            Logger.log(
                "dtxEnrichment",
                "rum event after modifications: overridden attributes: $overriddenAttributes; event: $event",
            )
            // A modifier may have written this key itself. It is removed before the list computed
            // by the merge is written, so only enrichment decides its content.
            if (event.remove("dt.internal.api.overridden_fields") != null) {
                Logger.log(
                    "dtxEnrichment",
                    "protected attribute integration: encountered key 'dt.internal.api.overridden_fields' which is protected and will be removed",
                )
            }
            // Only keys are written. For example, overridden attributes [a=1, b=2] become the JSON
            // array ["a","b"].
            if (overriddenAttributes.isNotEmpty()) {
                event.put("dt.internal.api.overridden_fields", JSONArray(overriddenAttributes.map { it.key }))
            }
            // Keeps the flag in step with the content. It is set when event properties exist but
            // the flag is missing, and removed when the flag is set but no event properties
            // remain, for instance after a modifier deleted them all.
            if (hasEventProperties(event) && !hasFlag("characteristics.has_event_properties", event)) {
                event.put("characteristics.has_event_properties", true)
            } else if (hasFlag("characteristics.has_event_properties", event) && !hasEventProperties(event)) {
                event.remove("characteristics.has_event_properties")
            }
            Logger.log("dtxEnrichment", "rum event after full enrichment: $event")
            event
        }

        if (json == null) {
            Logger.log(
                "dtxDispatchingEvents",
                "event has been dropped during enrichment",
            )
            return
        }

        val eventData = json.toString()
        // Size is measured on the encoded bytes of the serialised string, not its character count,
        // so a multi-byte character counts more than once.
        val sizeInBytes = eventData.toByteArray().size

        // maxEventSizeKib is in KiB. With 10, the limit is 10240 bytes, and an event of exactly
        // 10240 bytes still passes.
        if (sizeInBytes > (serverConfig.maxEventSizeKib * 1024)) {
            Logger.log("dtxDispatchingEvents", "event is dropped because its too big: $sizeInBytes bytes")
            return
        }

        val event = StoredEvent(
            schema = 0L,
            event = eventData,
            timestamp = timestamp,
            processed = false,
            eventSizeInBytes = sizeInBytes,
        )
        // Throttling is checked last, so only events that passed every other check reach allow().
        if (dispatcher.h.allow()) {
            Logger.log("dtxDispatchingEvents", "storing event: $event")
            dispatcher.b.store(event)
        } else {
            Logger.log("dtxDispatchingEvents", "event is dropped by throttling")
        }
    }
}

/**
 * Returns the enriched event with the list of attributes it overrode, or null when an event
 * modifier returned null. All changes are made on rumEvent.copy() rather than on rumEvent.
 */
fun applyEnrichment(
    rumEvent: JSONObject,
    autoAttributes: AttributeAggregator,
    customAttributes: AttributeAggregator,
    eventModifiers: ConcurrentLinkedQueue<EventModifier>,
    context: Array<out Any?>?,
): EnrichedJsonContainer? {
    Logger.log("dtxEnrichment", "rum event: $rumEvent")
    val internallyEnrichedAttributes = autoAttributes.aggregateAttributes()
    val eventWithoutDtInternal = rumEvent.copy()
    // Overridden field names already present in the incoming event are carried over with the value
    // "unknown". Entries that are not strings are logged and dropped.
    val existingOverriddenFields: MutableList<EnrichmentAttribute> =
        eventWithoutDtInternal.optJSONArray("dt.internal.api.overridden_fields")?.let { jsonArray ->
            (0 until jsonArray.length()).mapNotNullTo(ArrayList()) { index ->
                if (jsonArray.get(index) is String) {
                    EnrichmentAttribute(
                        key = jsonArray.getString(index),
                        value = "unknown",
                    )
                } else {
                    Logger.log(
                        "dtxEnrichment",
                        "dropped existing overridden_key because it was no String: ${jsonArray.get(index)}",
                    )
                    null
                }
            }
        } ?: mutableListOf()
    // The key is removed so the merge below treats it as absent. The caller rebuilds it from the
    // returned attributes.
    eventWithoutDtInternal.remove("dt.internal.api.overridden_fields")

    // A custom value already present in the event is kept instead of the auto-enrichment value.
    for ((key, autoValue) in internallyEnrichedAttributes) {
        val customValue = eventWithoutDtInternal.opt(key)
        // A present value equal to the automatic one is simply rewritten. For a differing value,
        // only keys in overridable are recorded as overridden, and a key already in the list is
        // replaced so it appears once, now with the automatic value.
        if (customValue != null && customValue != autoValue.value) {
            Logger.log(
                "dtxEnrichment",
                "auto-enrichment value overwritten: $autoValue is overwritten with custom value: $customValue",
            )
            if (overridable.contains(key)) {
                val index = existingOverriddenFields.indexOfFirst { it.key == autoValue.key }
                if (index >= 0) {
                    Logger.log(
                        "dtxEnrichment",
                        "key '${autoValue.key}' already in overridden keys list. Replacing it.",
                    )
                    existingOverriddenFields[index] = autoValue
                } else {
                    existingOverriddenFields.add(autoValue)
                }
            }
            continue
        }
        eventWithoutDtInternal.put(key, autoValue.value)
    }

    // Custom attributes run after automatic ones and always win, replacing even a value set by the
    // loop above.
    for ((key, customValue) in customAttributes.aggregateAttributes()) {
        if (eventWithoutDtInternal.has(key)) {
            Logger.log(
                "dtxEnrichment",
                "protected attribute integration: encountered key '$key' which is protected and will be overwritten with $customValue",
            )
        }
        eventWithoutDtInternal.put(key, customValue.value)
    }

    val enrichedJsonContainer = EnrichedJsonContainer(
        eventWithoutDtInternal,
        existingOverriddenFields,
    )
    Logger.log(
        "dtxEnrichment",
        "rum event after basic enrichment: overridden attributes: $existingOverriddenFields; event: $eventWithoutDtInternal",
    )

    // Without modifiers, the basic enrichment is final, and neither the dropped-properties flag
    // nor the exception flag is set.
    if (eventModifiers.isEmpty()) {
        return enrichedJsonContainer
    }

    Logger.log(
        "dtxEnrichment",
        "apply modifications: with ${eventModifiers.size} modifier(s); context: ${context?.joinToString(", ", "[", "]") { it.toString() }}",
    )
    // Modifiers run in queue order on a copy, each receiving the previous one's output. The basic
    // result stays unchanged for comparison during the merge.
    var postModifiedEvent: JSONObject? = eventWithoutDtInternal.copy()
    var potentiallyException = false
    for (modifier in eventModifiers) {
        // A throwing modifier is skipped. postModifiedEvent keeps the previous output, and the
        // event is later flagged with dt.internal.api.has_enrich_exception.
        try {
            postModifiedEvent = modifier.modifyEvent(postModifiedEvent!!, context)
        } catch (e: Exception) {
            Logger.log(
                "dtxEnrichment",
                "apply modifications: event modifier caused exception. EventModifier: ${modifier::class.simpleName}",
            )
            potentiallyException = true
        }
        // A null return from any modifier stops the loop and drops the whole event.
        if (postModifiedEvent == null) {
            Logger.log(
                "dtxEnrichment",
                "apply modifications: event dropped by event modifier. EventModifier: ${modifier::class.simpleName}",
            )
            break
        }
    }
    if (postModifiedEvent == null) {
        return null
    }

    val hasSessionProperties = hasFlag("characteristics.has_session_properties", eventWithoutDtInternal)
    val mergedOverriddenAttributes = enrichedJsonContainer.attributes.toMutableList()
    val droppedKeys = mutableListOf<String>()

    // The session flag in the basic event chooses the scope filter: session properties when it is
    // set, event properties otherwise.
    val attributeFilterA = if (hasSessionProperties) {
        sessionPropertiesRule
    } else {
        eventPropertiesRule
    }
    // Changing a value must pass the scope filter together with overwriteRule, plus the shared
    // rules. Adding a key must pass the scope filter, the addition rules and the shared rules.
    // AttributeRules.apply returns null to reject, and otherwise returns the attribute whose key
    // and value are stored.
    val overwriteRules = arrayOf<AttributeRule>(
        AttributeRuleSet(filters = arrayOf(attributeFilterA, overwriteRule)),
        sharedRule,
        sharedFollowUpRule,
    )
    val additionRules = arrayOf<AttributeRule>(
        AttributeRuleSet(filters = arrayOf(attributeFilterA)),
        additionRule,
        additionFollowUpRule,
        sharedRule,
        sharedFollowUpRule,
    )

    // Only properties of the event's own scope may be removed by event modifiers.
    val deletedAttibutes = mutableListOf<EnrichmentAttribute>()
    val deleteAttributes = mutableListOf<String>()
    // Any key of the basic event missing from the modified one counts as a removal. For example,
    // with the session flag unset, a missing event_properties.x is removed and recorded as
    // overridden, while a missing session_properties.y or any other key is kept.
    for (key in eventWithoutDtInternal.keys()) {
        if (postModifiedEvent.has(key)) {
            continue
        }
        val isRemovable = if (hasSessionProperties) {
            key.startsWith("session_properties.")
        } else {
            key.startsWith("event_properties.")
        }
        if (isRemovable) {
            deletedAttibutes.add(EnrichmentAttribute(key, eventWithoutDtInternal.get(key)))
            deleteAttributes.add(key)
            Logger.log("dtxEnrichment", "merge modifications: attribute '$key' has been removed by event modifier")
        } else {
            Logger.log(
                "dtxEnrichment",
                "merge modifications: removing of protected attribute '$key' is not allowed and thus ignored",
            )
        }
    }
    // Removal happens after the scan, so the object is not changed while its keys() iterator is in
    // use.
    for (key in deleteAttributes) {
        eventWithoutDtInternal.remove(key)
    }
    mergedOverriddenAttributes.addAll(deletedAttibutes)

    // Keys are sorted so that, when more than 50 are new, the ones kept are the first 50 in sort
    // order rather than in JSON iteration order.
    val modifiedKeys = postModifiedEvent.keys().asSequence().toMutableList()
    modifiedKeys.sort()
    var addedCount = 0
    for (key in modifiedKeys) {
        // Values are normalised before comparison. A key whose normalised value equals the current
        // one is left untouched and not recorded.
        val value = normalise(postModifiedEvent.get(key))
        val candidate = AttributeCandidate(key, value)
        if (!eventWithoutDtInternal.has(key)) {
            // At most 50 new attributes may be added by event modifiers.
            if (addedCount >= 50) {
                Logger.log(
                    "dtxEnrichment",
                    "merge modifications: adding more than 50 attributes using event modifiers is not allowed; dropping: '$key'",
                )
                droppedKeys.add(key)
            } else {
                // addedCount only grows for accepted additions, so rejected keys do not use up any
                // of the 50 slots.
                val accepted = AttributeRules.apply(candidate, additionRules)
                if (accepted != null) {
                    eventWithoutDtInternal.put(accepted.key, accepted.value)
                    addedCount++
                } else {
                    droppedKeys.add(key)
                }
            }
        } else if (eventWithoutDtInternal.get(key) != value) {
            val accepted = AttributeRules.apply(candidate, overwriteRules)
            if (accepted != null) {
                // The previous value is captured before put, so the overridden list records what
                // was replaced.
                val overrideAttribute = EnrichmentAttribute(key, eventWithoutDtInternal.get(key))
                eventWithoutDtInternal.put(accepted.key, accepted.value)
                mergedOverriddenAttributes.add(overrideAttribute)
                Logger.log(
                    "dtxEnrichment",
                    "merge modifications: attribute '$key' is overwritten by $accepted",
                )
            } else {
                droppedKeys.add(key)
            }
        }
    }

    // A flag that is already true in the merged event stays true. It is also set when any key was
    // rejected or exceeded the limit.
    val flagForDroppedKeys =
        eventWithoutDtInternal.optBoolean("dt.internal.api.has_dropped_custom_properties")
    if (droppedKeys.isNotEmpty() || flagForDroppedKeys) {
        eventWithoutDtInternal.put("dt.internal.api.has_dropped_custom_properties", true)
    }

    return EnrichedJsonContainer(
        eventWithoutDtInternal,
        mergedOverriddenAttributes,
    ).let {
        // Set on the returned json so the caller can see that at least one modifier threw, even
        // though the event was kept.
        if (potentiallyException) {
            it.json.put("dt.internal.api.has_enrich_exception", true)
        }
        it
    }
}
