// Stand-in for the consent-management SDK's entry point. The SDK core is not in the tree and no
// registry serves it, and its consent data comes from the vendor's servers; this plain stand-in
// keeps the user's choice on the device so that the app's consent flow runs: start-up answers
// through OTCallback, the banner and the preference centre are a simple dialog (accept all /
// reject all), and a saved choice raises OTEventListener events and the "OTConsentUpdated"
// broadcast that app/consent listens for. Only the members that the app calls.
package com.lansano.otpublishers.headless.Public;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.appcompat.app.AppCompatActivity;
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class OTPublishersHeadlessSDK {
    static final String PREFS = "ot_consent_standin";
    static final String KEY_CHOICE = "all_groups_status";
    static final String KEY_DOMAIN = "domain_id";
    public static final String CONSENT_UPDATED = "OTConsentUpdated";

    private final Context context;
    private final SharedPreferences prefs;
    private final List<OTEventListener> listeners = new ArrayList<>();
    private boolean initialized;
    private String countryCode;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void addEventListener(OTEventListener listener) {
        if (listener != null) listeners.add(listener);
    }

    /** Starts the SDK for the given domain id; an empty domain URL or id fails as the SDK does. */
    public void startSDK(String domainUrl, String domainId, String languageCode, OTSdkParams params, OTCallback callback) {
        if (domainUrl == null || domainUrl.isEmpty() || domainId == null || domainId.isEmpty()) {
            initialized = false;
            if (callback != null) callback.onFailure(new OTResponse("OT_ERROR", 101, "Invalid domain URL or id", null));
            return;
        }
        if (!domainId.equals(prefs.getString(KEY_DOMAIN, domainId))) {
            // Another domain's stored choice does not apply.
            prefs.edit().remove(KEY_CHOICE).apply();
        }
        prefs.edit().putString(KEY_DOMAIN, domainId).apply();
        countryCode = params != null ? params.getOTCountryCode() : null;
        initialized = true;
        if (callback != null) callback.onSuccess(new OTResponse("OT_SUCCESS", 200, "SDK started for " + domainId, null));
    }

    public boolean isSDKInitialized() {
        return initialized;
    }

    /** The banner is due once the SDK has started and no choice is stored. */
    public boolean shouldShowBanner() {
        return initialized && !prefs.contains(KEY_CHOICE);
    }

    public JSONObject getBannerData() {
        JSONObject data = new JSONObject();
        try {
            data.put("domainId", prefs.getString(KEY_DOMAIN, null));
            data.put("countryCode", countryCode);
            data.put("showBanner", shouldShowBanner());
        } catch (JSONException ignored) {
        }
        return data;
    }

    /** 1 consented, 0 refused, -1 unknown (not started or no choice yet). */
    public int getConsentStatusForGroupId(String groupId) {
        if (!initialized || groupId == null) return -1;
        return prefs.getInt(KEY_CHOICE, -1);
    }

    /** The stored choice as a script for web views, or null before a choice. */
    public String getOTConsentJSForWebView() {
        if (!prefs.contains(KEY_CHOICE)) return null;
        return "window.OTExternalConsent = {\"domainId\":\"" + prefs.getString(KEY_DOMAIN, "")
                + "\",\"allGroups\":" + prefs.getInt(KEY_CHOICE, -1) + "};";
    }

    public void showBannerUI(AppCompatActivity activity) {
        for (OTEventListener l : listeners) l.onShowBanner();
        showChoice(activity, true);
    }

    public void showPreferenceCenterUI(AppCompatActivity activity) {
        for (OTEventListener l : listeners) l.onShowPreferenceCenter();
        showChoice(activity, false);
    }

    private void showChoice(AppCompatActivity activity, final boolean banner) {
        new AlertDialog.Builder(activity)
                .setTitle(banner ? "Cookies" : "Privacy preferences")
                .setPositiveButton("Accept All", (d, w) -> saveChoice(true, banner))
                .setNegativeButton("Reject All", (d, w) -> saveChoice(false, banner))
                .setCancelable(false)
                .show();
    }

    /** Stores the choice for every group, raises the listener events and the update broadcast. */
    void saveChoice(boolean accepted, boolean banner) {
        prefs.edit().putInt(KEY_CHOICE, accepted ? 1 : 0).apply();
        for (OTEventListener l : listeners) {
            if (accepted) l.onBannerClickedAcceptAll(); else l.onBannerClickedRejectAll();
            if (banner) l.onHideBanner(); else l.onHidePreferenceCenter();
        }
        context.sendBroadcast(new Intent(CONSENT_UPDATED).setPackage(context.getPackageName()));
    }
}
