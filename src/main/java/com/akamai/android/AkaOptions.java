package com.akamai.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.text.TextUtils;

import com.akamai.android.sdk.Logger;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * class containing license key, segments and other parameter defined like:
 * <pre class="prettyprint">
 *   &lt;meta-data android:name="com.akamai.android.sdk"
 *    android:resource="@xml/akasdk"&gt;
 * </pre>
 * AkaOptions instance is created from xml file defined using meta-data like above.
 * <b>NOTE:</b> meta-data tag should be used under application tag.
 * {@code android:name="com.akamai.android.sdk"} is mandatory.
 * Each child tag name of the xml file is stored as a key with its text as the value, e.g.:
 * <pre class="prettyprint">
 * &lt;com_akamai_mpulse_license_key&gt;license_key&lt;/com_akamai_mpulse_license_key&gt;
 * &lt;com_akamai_map_license_key&gt;license_key&lt;/com_akamai_map_license_key&gt;
 * &lt;com_akamai_map_segments&gt;segments&lt;/com_akamai_map_segments&gt;
 * </pre>
 */
public final class AkaOptions {

    public static final String AKAMAI_ANDROID_SDK = "com.akamai.android.sdk";
    public static final String AKAMAI_MPULSE_LICENSE_KEY = "com_akamai_mpulse_license_key";
    public static final String AKAMAI_MAP_LICENSE_KEY = "com_akamai_map_license_key";
    public static final String AKAMAI_MAP_SEGMENTS = "com_akamai_map_segments";
    public static final String LEGACY_AKAMAI_SDK_LICENSE_KEY = "com_akamai_sdk_license_key";
    public static final String LEGACY_AKAMAI_SDK_SEGMENTS = "com_akamai_sdk_segments";

    /**
     * Static and shared by all instances. Each constructor replaces it, so getValue on any
     * instance reads the most recently parsed file.
     */
    private static Map values = new HashMap();
    private static AkaOptions instance = null;


    /**
     * store key/value into this object.
     *
     * @param values - map for parameters parsed from xml configuration file
     */
    private AkaOptions(Map values) {
        AkaOptions.values = values;
    }

    /**
     * gets instance of AkaOption. Throws if it was not created yet.
     *
     * @return - return instance of AkaOption
     */
    public static AkaOptions getInstance() {
        // Only fromResource sets instance, so it must be called before this.
        if (instance == null) {
            Logger.e("AkaOptions is not properly setup.");
            throw new IllegalStateException("AkaOptions is not initialized in this call . " +
                    "Make sure to call AkaCommon.initialize(Context) first.");
        }

        return instance;
    }

    /**
     * Parses initializing parameters from application's manifest
     *
     * @param context - application context
     * @return - instance of AkaOptions using resource id specified in meta-data
     */
    private static AkaOptions parseInitFile(Context context) {
        // If parsing throws, the entries read so far are still returned below.
        Map<String, String> valueMap = new HashMap<>();
        try {
            ApplicationInfo app = context.getApplicationContext().getPackageManager().
                    getApplicationInfo(context.getApplicationContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            if (bundle != null) {
                // getInt gives 0 when the key is missing or not an int; android:resource stores
                // the resource id as an int.
                int resourceId = bundle.getInt(AKAMAI_ANDROID_SDK);
                if (resourceId <= 0) {
                    Logger.e("Couldn't find resource file for meta-data key "
                            + AKAMAI_ANDROID_SDK + "!");
                    return new AkaOptions(valueMap);
                }
                XmlResourceParser xml = context.getApplicationContext().
                        getResources().getXml(resourceId);
                try {
                // Moves past START_DOCUMENT to the first real event.
                xml.next();

                int eventType = xml.getEventType();
                String lastTag = "";
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            // Keys are plain tag names. A repeated tag keeps the text it had last,
                            // and any tag with text becomes a key, including the root.
                            lastTag = xml.getName();
                            break;
                        case XmlPullParser.TEXT:
                            if (TextUtils.isEmpty(lastTag))
                                break;
                            String value = xml.getText();
                            valueMap.put(lastTag, value);
                            break;
                    }
                    eventType = xml.next();
                }
                } finally {
                    xml.close();
                }
            } else {
                Logger.e("Akamai SDK init file reference is missing in AndroidManifest");
            }
        } catch (Exception e) {
            Logger.e("loadInitFile: Exception raised, error message = " + e.getMessage());
        }
        return new AkaOptions(valueMap);
    }

    /**
     * get instance of AkaOption, built with configuration file parameters
     *
     * @param context application context
     * @return - instance of AkaOption
     */
    public static AkaOptions fromResource(Context context) {
        // Every call reparses the manifest and replaces both the instance and the shared values.
        instance = parseInitFile(context);
        return instance;
    }

    /**
     * Checks whether the AkaOption instance was created.
     *
     * @return boolean true if AkaOption object successfully created, else false
     */
    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * get the value of parameter specified in configuration file
     *
     * @param key - name of the parameter whose value user wants to get
     * @return - value of parameter for provided key
     */
    public String getValue(String key) {
        // Returns null for keys absent from the file, including when parsing failed.
        return (String) values.get(key);
    }
}
