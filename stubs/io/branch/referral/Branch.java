// Stand-in for the Branch deep-linking SDK (R8 names kv.*/jv.* and io.branch.referral.*), which no
// registry serves: only the members that the app calls. No session is opened and no data is sent.
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;

public class Branch {
    public Defines.BranchAttributionLevel attributionLevel = Defines.BranchAttributionLevel.NONE;
    public boolean trackingEnabled, adNetworkCalloutsEnabled;

    public static Branch getInstance() {
        return kv.e_2.i();
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    public void resetUserSession() {
    }

    public void setConsumerProtectionAttributionLevel(Defines.BranchAttributionLevel level) {
        attributionLevel = level;
    }

    /** Turns tracking and ad-network callouts on or off. */
    public void v(boolean tracking, boolean adNetworkCallouts) {
        trackingEnabled = tracking;
        adNetworkCalloutsEnabled = adNetworkCallouts;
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
