package app.behavior;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import logging.Log2;
import uk.co.welnevio.android.App;

public final class DeviceIdProvider {
    public static final int PREFS_MODE = 0;

    public static String getOrCreateDeviceId(App app) {
        String result = Strings.decode("");

        try {
            Context baseContext = app.getBaseContext();
            if (baseContext == null) {
                Log2.error("", Strings.decode(""));
                return "";
            }

            SharedPreferences prefs = baseContext.getSharedPreferences(Strings.decode(""), PREFS_MODE);
            if (prefs.getString(Strings.decode(""), "").isEmpty()) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(Strings.decode(""), Base64.encodeToString(String.valueOf(System.currentTimeMillis()).getBytes(), 0));
                editor.commit();
            }

            result = new String(Base64.decode(prefs.getString(Strings.decode(""), Strings.decode("")), 0));
            String legacyKey = Strings.decode("");
            SharedPreferences appPrefs = app.getSharedPreferences(Strings.decode(""), PREFS_MODE);
            if (appPrefs.contains(legacyKey)) {
                SharedPreferences.Editor appEditor = appPrefs.edit();
                appEditor.remove(legacyKey);
                appEditor.apply();
            }
        } catch (Exception e) {
            Log2.error("", e.getMessage());
        }

        return result;
    }
}
