/*
 * Callback for fetched app settings that, on a successful fetch, passes sixteen feature keys to
 * FeatureManager.checkFeature, each paired with a newly created rule object. A failed fetch does
 * nothing.
 */
package tracking2

import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import sensitiveparams.FilterSensitiveParamsRule
import topicsobservation.GpsTopicsObservationRule

class FilterRuleRegistrar : FetchedAppSettingsManager.FetchedAppSettingsCallback {
    /**
     * The fetchedAppSettings argument is not read, so these calls run the same whether it is null
     * or not.
     */
    override fun onSuccess(fetchedAppSettings: FetchedAppSettings?) {
        // These checks run in this fixed order on every successful fetch, so a second success
        // creates fresh rule instances for each feature again.
        FeatureManager.checkFeature(FeatureManager.Feature.AAM, AamRule())
        FeatureManager.checkFeature(FeatureManager.Feature.RestrictiveDataFiltering, RestrictiveDataFilteringRule())
        FeatureManager.checkFeature(FeatureManager.Feature.PrivacyProtection, PrivacyProtectionRule())
        FeatureManager.checkFeature(FeatureManager.Feature.EventDeactivation, EventDeactivationRule())
        FeatureManager.checkFeature(FeatureManager.Feature.BannedParamFiltering, BannedParamFilteringRule())
        FeatureManager.checkFeature(FeatureManager.Feature.IapLogging, IapLoggingRule())
        FeatureManager.checkFeature(FeatureManager.Feature.StdParamEnforcement, StdParamEnforcementRule())
        FeatureManager.checkFeature(FeatureManager.Feature.ProtectedMode, com.dorsalin.sdk.telemetry.a_2())
        FeatureManager.checkFeature(FeatureManager.Feature.MACARuleMatching, com.dorsalin.sdk.telemetry.upload.a_2())
        FeatureManager.checkFeature(FeatureManager.Feature.BlocklistEvents, com.dorsalin.sdk.telemetry.upload.b_2())
        FeatureManager.checkFeature(FeatureManager.Feature.FilterRedactedEvents, FilterRedactedEventsRule())
        FeatureManager.checkFeature(FeatureManager.Feature.FilterSensitiveParams, FilterSensitiveParamsRule())
        FeatureManager.checkFeature(FeatureManager.Feature.CloudBridge, CloudBridgeRule())
        FeatureManager.checkFeature(FeatureManager.Feature.GPSARATriggers, GpsAraTriggersRule())
        FeatureManager.checkFeature(FeatureManager.Feature.GPSPACAProcessing, GpsPacaProcessingRule())
        FeatureManager.checkFeature(FeatureManager.Feature.GPSTopicsObservation, GpsTopicsObservationRule())
    }

    /**
     * A failed fetch passes no rules to FeatureManager for that attempt.
     */
    override fun onError() {}
}
