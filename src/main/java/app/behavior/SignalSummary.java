package app.behavior;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;

import common.Log2;
import uk.co.welnevio.android.App;

public final class SignalSummary {
    public static String tag = Strings.decode("");
    public static String formatErrorMessage = Strings.decode("");
    public static String defaultValue = Strings.decode("");
    public static String fallbackValue = Strings.decode("");
    public static String deviceKey = Strings.decode("");

    public boolean complete;

    public boolean failed;

    public String id;

    public String brand;

    public String model;

    public String device;

    public String product;

    public String manufacturer;

    public String hardware;

    public String extraInfo;

    public SignalSummary() {
        String str = defaultValue;
        this.id = str;
        this.brand = str;
        this.model = str;
        this.device = str;
        this.product = str;
        this.manufacturer = str;
        this.hardware = str;
        this.extraInfo = fallbackValue;
    }

    public static String formatDeviceEntry(SignalSummary summary) {
        try {
            ArrayList arrayList = new ArrayList();
            arrayList.add(new Pair(deviceKey, DeviceInfo2.describe()));
            StringBuilder sb = new StringBuilder();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                sb.append(pair.first).append("").append(pair.second);
            }
            return sb.toString();
        } catch (Exception e) {
            Log2.error(tag, formatErrorMessage, e);
            ErrorReporter.report(e);
            return fallbackValue;
        }
    }

    public final String joinedDetails() {
        return this.brand + "" + this.model + "" + this.device + "" + this.product + "" + this.manufacturer + "" + this.hardware;
    }

    public final String getExtraInfo() {
        return this.extraInfo;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean isComplete() {
        return this.complete;
    }

    public final boolean isFailed() {
        return this.failed;
    }

    public final void collect(App app) {
        try {
            new Thread(new DeviceInfoCollector(this, app)).start();
        } catch (Exception e) {
            try {
                throw new RuntimeException(e);
            } catch (Exception ignored) {
            }
        }
    }
}
