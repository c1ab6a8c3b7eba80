// Stand-in for the Branch deep-linking SDK (io.branch.referral), which the registry serves only at
// 5.0.0, whose API lacks what the app calls (consumer-protection level, DMA consent, FB app id,
// BranchLogger, the config readers of getAutoInstance): only the members that the app calls.
// No session is opened and no data is sent.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

public class Branch {
    /** The singleton; App.onCreate sets it (R8 inlined getAutoInstance there). */
    public static Branch branchReferral_;
    /** The SDK version message logged when logging is turned on: empty, so nothing is logged. */
    public static String GOOGLE_VERSION_TAG = "";
    public static boolean deferInitForPluginRuntime;
    public static String fbAppId;
    public String branchKey;
    public Defines.BranchAttributionLevel attributionLevel = Defines.BranchAttributionLevel.NONE;
    public boolean eeaRegion, adPersonalizationConsent, adUserDataUsageConsent;

    public static Branch getInstance() {
        if (branchReferral_ == null) branchReferral_ = new Branch();
        return branchReferral_;
    }

    public static Branch initBranchSDK(Context context, String branchKey) {
        Branch branch = getInstance();
        branch.branchKey = branchKey;
        return branch;
    }

    public static void deferInitForPluginRuntime(boolean defer) {
        deferInitForPluginRuntime = defer;
    }

    public static void setFBAppID(String appId) {
        fbAppId = appId;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    public void resetUserSession() {
    }

    public void setConsumerProtectionAttributionLevel(Defines.BranchAttributionLevel level) {
        attributionLevel = level;
    }

    public void setDMAParamsForEEA(boolean eeaRegion, boolean adPersonalizationConsent, boolean adUserDataUsageConsent) {
        this.eeaRegion = eeaRegion;
        this.adPersonalizationConsent = adPersonalizationConsent;
        this.adUserDataUsageConsent = adUserDataUsageConsent;
    }

    /** The latest session's referring parameters: none, as no session is opened. */
    public org.json.JSONObject getLatestReferringParams() {
        return new org.json.JSONObject();
    }

    public static class InitSessionBuilder {
        public final Activity activity;
        public Object callback;
        public Uri data;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(Object callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        /** Opens no session: the SDK is not here. */
        public void init() {
        }
    }
}
