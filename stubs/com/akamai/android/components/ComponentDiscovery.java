// Stand-in for a piece of the mPulse SDK's component runtime (the SDK is not served by any registry
// and the tree does not hold this class): AkaCommon's discovery of the SDK components that the app's
// manifest declares. Each application meta-data entry whose value is this package's
// ComponentRegistrar names a registrar class: its key is the class name, optionally after
// "com.akamai.android.components:".
package com.akamai.android.components;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.akamai.android.sdk.Logger;

import java.util.ArrayList;
import java.util.List;

public final class ComponentDiscovery {
    static final String PREFIX = "com.akamai.android.components:";

    private final Context context;

    private ComponentDiscovery(Context context) {
        this.context = context;
    }

    public static ComponentDiscovery forContext(Context context) {
        return new ComponentDiscovery(context);
    }

    /** The declared registrars that could be created; a class that is absent or unfit is skipped. */
    public List<ComponentRegistrar> discover() {
        List<ComponentRegistrar> registrars = new ArrayList<>();
        Bundle metaData;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return registrars;
        }
        if (metaData == null) {
            return registrars;
        }
        for (String key : metaData.keySet()) {
            if (!ComponentRegistrar.class.getName().equals(String.valueOf(metaData.get(key)))) {
                continue;
            }
            String className = key.startsWith(PREFIX) ? key.substring(PREFIX.length()) : key;
            try {
                Class<?> type = Class.forName(className);
                if (ComponentRegistrar.class.isAssignableFrom(type)) {
                    registrars.add((ComponentRegistrar) type.getDeclaredConstructor().newInstance());
                } else {
                    Logger.e("ComponentDiscovery " + className + " is not a ComponentRegistrar");
                }
            } catch (ReflectiveOperationException e) {
                Logger.e("ComponentDiscovery could not create " + className + ": " + e);
            }
        }
        return registrars;
    }
}
