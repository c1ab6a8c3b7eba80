package tracking2

import qn.l_2
import qn.r_2
import sensitiveparams.FilterSensitiveParamsRule
import topicsobservation.GpsTopicsObservationRule

class FilterRuleRegistrar : r_2.b_2 {
    /**
     * Each call pairs one new rule instance with one key, so keep each pair matched when adding or
     * removing entries.
     */
    override fun a() {
        l_2.a(AamRule(), l_2.b_2.AAM)
        l_2.a(RestrictiveDataFilteringRule(), l_2.b_2.RestrictiveDataFiltering)
        l_2.a(PrivacyProtectionRule(), l_2.b_2.PrivacyProtection)
        l_2.a(EventDeactivationRule(), l_2.b_2.EventDeactivation)
        l_2.a(BannedParamFilteringRule(), l_2.b_2.BannedParamFiltering)
        l_2.a(IapLoggingRule(), l_2.b_2.IapLogging)
        l_2.a(StdParamEnforcementRule(), l_2.b_2.StdParamEnforcement)
        l_2.a(com.dorsalin.sdk.telemetry.a_2(), l_2.b_2.ProtectedMode)
        l_2.a(com.dorsalin.sdk.telemetry.upload.a_2(), l_2.b_2.MACARuleMatching)
        l_2.a(com.dorsalin.sdk.telemetry.upload.b_2(), l_2.b_2.BlocklistEvents)
        l_2.a(FilterRedactedEventsRule(), l_2.b_2.FilterRedactedEvents)
        l_2.a(FilterSensitiveParamsRule(), l_2.b_2.FilterSensitiveParams)
        l_2.a(CloudBridgeRule(), l_2.b_2.CloudBridge)
        l_2.a(GpsAraTriggersRule(), l_2.b_2.GPSARATriggers)
        l_2.a(GpsPacaProcessingRule(), l_2.b_2.GPSPACAProcessing)
        l_2.a(GpsTopicsObservationRule(), l_2.b_2.GPSTopicsObservation)
    }
}
