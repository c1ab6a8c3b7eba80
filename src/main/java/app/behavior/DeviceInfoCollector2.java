package app.behavior;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.webkit.WebSettings;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.lifecycle2.PermissionChecker;
import com.lansano.otpublishers.headless.Internal.Helper.a_2;
import uk.co.welnevio.android.App;

public final class DeviceInfoCollector2 {

    public final Context context;
    public final TelephonyManager telephonyManager;

    public volatile Boolean deviceInfoReady = false;
    public volatile Boolean networkInfoReady = false;
    public String deviceInfo = null;
    public String networkInfo = null;
    public String userAgent = Strings.decode("");

    static {
        DeviceInfoCollector2.class.toString();
    }

    public DeviceInfoCollector2(App app) {
        this.context = app.getApplicationContext();
        this.telephonyManager = (TelephonyManager) app.getSystemService(Strings.decode(""));
        try {
            StateUpdateTask mc = new StateUpdateTask(this);
            Thread thread = new Thread(mc);
            thread.start();
        } catch (Exception ignored) {}
    }

    public static String get64BitAbis() {
        try {
            if (Build.SUPPORTED_64_BIT_ABIS.length > 0) {
                String abis = "";
                for (int i = 0; i < Build.SUPPORTED_64_BIT_ABIS.length; i++) {
                    abis += ("" + Build.SUPPORTED_64_BIT_ABIS[i]);
                }
                return abis.substring(1);
            }
        } catch (Exception ignored) {
        }
        return Strings.decode("");
    }

    public static String get32BitAbis() {
        try {
            if (Build.SUPPORTED_32_BIT_ABIS.length > 0) {
                String abis = "";
                for (int i = 0; i < Build.SUPPORTED_32_BIT_ABIS.length; i++) {
                    abis += ("" + Build.SUPPORTED_32_BIT_ABIS[i]);
                }
                return abis.substring(1);
            }
        } catch (Exception ignored) {
        }
        return Strings.decode("");
    }

    public final String getSystemSettingInt() {
        try {
            int value = android.provider.Settings.System.getInt(context.getContentResolver(), Strings.decode(""), 0);
            return String.valueOf(value);
        } catch (Exception ignored) {
        }
        return Strings.decode("");
    }

    @SuppressLint("MissingPermission")
    public final String getBondedBluetoothAddresses() {
        try {
            if (PermissionChecker.checkSelfPermission(context, Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
                BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
                if (ba != null) {
                    Set<BluetoothDevice> pb = ba.getBondedDevices();
                    if (pb != null && pb.size() > 0) {
                        String p = "";
                        for (BluetoothDevice device : pb) {
                            p += "";
                            p += device.getAddress();
                        }
                        return p.substring(1);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return Strings.decode("");
    }

    public final void collectNetworkInfo() {
        StringBuilder data = new StringBuilder();
        String s;
        String finalString;

        try {
            s = Strings.decode("");
            s += android.os.Build.VERSION.CODENAME;
            s += ' ';
            s += android.os.Build.VERSION.RELEASE;
            s += Strings.decode("");
            s += android.os.Build.VERSION.SDK_INT;
        } catch (Exception e) {
            s = Strings.decode("");
        }
        a_2.a(s, "", data);

        try {
            s = java.util.Locale.getDefault().getLanguage() + java.util.Locale.getDefault().getCountry();
        } catch (Exception e) {
            s = Strings.decode("");
        }
        a_2.a(s, "", data);

        try {
            s = String.valueOf(java.util.TimeZone.getDefault().getRawOffset() / 60000);
        } catch (Exception e) {
            s = Strings.decode("");
        }
        a_2.a(s, "", data);

        try {
            if (PermissionChecker.checkSelfPermission(context, Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter != null) {
                    finalString = adapter.getName();
                } else {
                    finalString = Strings.decode("");
                }
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        a_2.a(finalString, "", data);

        try {
            WifiManager wm = (WifiManager) context.getSystemService(Strings.decode(""));
            String ip = Strings.decode("");
            if (wm != null) {
                WifiInfo wi = wm.getConnectionInfo();
                if (wi != null) {
                    int pb = wi.getIpAddress();
                    ip = Formatter.formatIpAddress(pb);
                }
            }
            finalString = ip;
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        data.append(StringCodec.urlEncode(finalString));

        networkInfo = data.toString();
        networkInfoReady = true;
    }

    public final String isVoiceCapable() {
        try {
            if (PermissionChecker.checkSelfPermission(context, Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
                if (telephonyManager != null) {
                    return String.valueOf(telephonyManager.isVoiceCapable());
                }
            }
        } catch (Exception ignored) {
        }
        return Strings.decode("");
    }

    public final String getDeviceInfo() {
        {
            synchronized (this) {
                if (!deviceInfoReady || deviceInfo == null) {
                    buildDeviceInfo(true);
                }
                return deviceInfo;
            }
        }
    }

    public final synchronized String getNetworkInfo() {
        {
            if (!networkInfoReady || networkInfo == null) {
                collectNetworkInfo();
            }
            return networkInfo;
        }
    }

    public final String isGlobalFlagEnabled() {
        try {
            int f = Settings.Global.getInt(context.getContentResolver(), Strings.decode(""), 0);
            boolean ff = f == 1;
            return String.valueOf(ff);
        } catch (Exception e) {
            return Strings.decode("");
        }
    }

    public final void buildDeviceInfo(Boolean fetchUserAgent) {
        StringBuilder data = new StringBuilder();
        String finalString;

        try {
            if (PermissionChecker.checkSelfPermission(context, Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
                if (telephonyManager != null) {
                    String p = telephonyManager.getSubscriberId();
                    if (p != null && !p.isEmpty()) {
                        finalString = p;
                    } else {
                        finalString = Strings.decode("");
                    }
                } else {
                    finalString = Strings.decode("");
                }
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        a_2.a(finalString, "", data);

        try {
            if (PermissionChecker.checkSelfPermission(context, Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
                if (telephonyManager != null) {
                    String p = telephonyManager.getMmsUAProfUrl();
                    if (p != null && !p.isEmpty()) {
                        finalString = p;
                    } else {
                        finalString = Strings.decode("");
                    }
                } else {
                    finalString = Strings.decode("");
                }
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        a_2.a(finalString, "", data);

        try {
            if (PermissionChecker.checkSelfPermission(context, Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
                if (telephonyManager != null) {
                    String p = telephonyManager.getMmsUserAgent();
                    if (p != null && !p.isEmpty()) {
                        finalString = p;
                    } else {
                        finalString = Strings.decode("");
                    }
                } else {
                    finalString = Strings.decode("");
                }
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        a_2.a(finalString, "", data);

        try {
            if (PermissionChecker.checkSelfPermission(context, Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
                if (telephonyManager != null) {
                    String p = telephonyManager.getNetworkCountryIso();
                    if (p != null && !p.isEmpty()) {
                        finalString = p;
                    } else {
                        finalString = Strings.decode("");
                    }
                } else {
                    finalString = Strings.decode("");
                }
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        a_2.a(finalString, "", data);

        try {
            if (PermissionChecker.checkSelfPermission(context, Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
                if (telephonyManager != null) {
                    String operatorCode = telephonyManager.getNetworkOperator();
                    if (operatorCode != null && operatorCode.length() >= 3) {
                        // Country code and network code joined by a separator
                        finalString = operatorCode.substring(0, 3) + "" + operatorCode.substring(3);
                    } else {
                        finalString = Strings.decode("");
                    }
                } else {
                    finalString = Strings.decode("");
                }
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        a_2.a(finalString, "", data);

        try {
            if (PermissionChecker.checkSelfPermission(context, Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
                if (telephonyManager != null) {
                    String p = telephonyManager.getNetworkOperatorName();
                    if (p != null && !p.isEmpty()) {
                        finalString = p;
                    } else {
                        finalString = Strings.decode("");
                    }
                } else {
                    finalString = Strings.decode("");
                }
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        a_2.a(finalString, "", data);

        try {
            if (telephonyManager != null && context.checkSelfPermission(Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
                int p = telephonyManager.getDataNetworkType();
                switch (p) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        finalString = Strings.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        finalString = Strings.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        finalString = Strings.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        finalString = Strings.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        finalString = Strings.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        finalString = Strings.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        finalString = Strings.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        // fall
                    default:
                        finalString = Strings.decode("");
                        break;
                }
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        a_2.a(finalString, "", data);

        try {
            if (telephonyManager != null && context.checkSelfPermission(Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
                int p = telephonyManager.getPhoneCount();
                finalString = String.valueOf(p);
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        a_2.a(finalString, "", data);

        try {
            if (telephonyManager != null && context.checkSelfPermission(Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
                int p = telephonyManager.getPhoneType();
                switch (p) {
                    case TelephonyManager.PHONE_TYPE_NONE:
                        finalString = Strings.decode("");
                        break;
                    case TelephonyManager.PHONE_TYPE_GSM:
                        finalString = Strings.decode("");
                        break;
                    case TelephonyManager.PHONE_TYPE_CDMA:
                        finalString = Strings.decode("");
                        break;
                    case TelephonyManager.PHONE_TYPE_SIP:
                        finalString = Strings.decode("");
                        break;
                    default:
                        finalString = Strings.decode("");
                        break;
                }
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        a_2.a(finalString, "", data);

        try {
            if (telephonyManager != null && context.checkSelfPermission(Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
                if (telephonyManager.getSimCountryIso() != null && !telephonyManager.getSimCountryIso().isEmpty()) {
                    finalString = telephonyManager.getSimCountryIso();
                } else {
                    finalString = Strings.decode("");
                }
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        a_2.a(finalString, "", data);

        try {
            if (PermissionChecker.checkSelfPermission(context, Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
                if (telephonyManager != null && telephonyManager.getSimOperator() != null) {
                    String operatorCode = telephonyManager.getSimOperator();
                    if (operatorCode != null && operatorCode.length() >= 3) {
                        finalString = operatorCode.substring(0, 3) + "" + operatorCode.substring(3);
                    } else {
                        finalString = Strings.decode("");
                    }
                } else {
                    finalString = Strings.decode("");
                }
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        a_2.a(finalString, "", data);

        try {
            if (PermissionChecker.checkSelfPermission(context, Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
                if (telephonyManager != null) {
                    String p = telephonyManager.getSimSerialNumber();
                    if (p != null && !p.isEmpty()) {
                        finalString = p;
                    } else {
                        finalString = Strings.decode("");
                    }
                } else {
                    finalString = Strings.decode("");
                }
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        a_2.a(finalString, "", data);

        try {
            if (PermissionChecker.checkSelfPermission(context, Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
                if (telephonyManager != null) {
                    finalString = String.valueOf(telephonyManager.getSimState());
                } else {
                    finalString = Strings.decode("");
                }
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        a_2.a(finalString, "", data);

        try {
            if (PermissionChecker.checkSelfPermission(context, Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
                if (telephonyManager != null) {
                    finalString = String.valueOf(telephonyManager.hasIccCard());
                } else {
                    finalString = Strings.decode("");
                }
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        a_2.a(finalString, "", data);

        try {
            if (PermissionChecker.checkSelfPermission(context, Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
                if (telephonyManager != null) {
                    finalString = String.valueOf(telephonyManager.isHearingAidCompatibilitySupported());
                } else {
                    finalString = Strings.decode("");
                }
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        a_2.a(finalString, "", data);

        try {
            if (PermissionChecker.checkSelfPermission(context, Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
                if (telephonyManager != null) {
                    finalString = String.valueOf(telephonyManager.isNetworkRoaming());
                } else {
                    finalString = Strings.decode("");
                }
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        a_2.a(finalString, "", data);

        try {
            if (PermissionChecker.checkSelfPermission(context, Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
                if (telephonyManager != null) {
                    finalString = String.valueOf(telephonyManager.isSmsCapable());
                } else {
                    finalString = Strings.decode("");
                }
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        a_2.a(finalString, "", data);

        try {
            if (PermissionChecker.checkSelfPermission(context, Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
                if (telephonyManager != null) {
                    boolean p;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        TelecomManager tm = (TelecomManager) context.getSystemService(Strings.decode(""));
                        p = tm.isTtySupported();
                    } else {
                        p = telephonyManager.isTtyModeSupported();
                    }
                    finalString = String.valueOf(p);
                } else {
                    finalString = Strings.decode("");
                }
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        data.append(StringCodec.urlEncode(finalString));

        data.append("");
        data.append(StringCodec.urlEncode(isVoiceCapable()));

        data.append("");
        try {
            if (PermissionChecker.checkSelfPermission(context, Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
                if (telephonyManager != null) {
                    finalString = String.valueOf(telephonyManager.isWorldPhone());
                } else {
                    finalString = Strings.decode("");
                }
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        a_2.a(finalString, "", data);

        try {
            if (android.os.Build.ID != null) {
                finalString = android.os.Build.ID;
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        a_2.a(finalString, "", data);

        try {
            if (android.os.Build.getRadioVersion() != null) {
                finalString = android.os.Build.getRadioVersion();
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        data.append(StringCodec.urlEncode(finalString));
        data.append("");

        try {
            if (PermissionChecker.checkSelfPermission(context, Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
                String sk;
                if (android.os.Build.getSerial() != null) {
                    sk = android.os.Build.getSerial();
                } else {
                    sk = Build.SERIAL;
                }
                finalString = sk;
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        data.append(StringCodec.urlEncode(finalString));

        data.append("");
        data.append(StringCodec.urlEncode(get32BitAbis()));

        data.append("");
        data.append(StringCodec.urlEncode(get64BitAbis()));

        data.append("");
        try {
            finalString = String.valueOf(android.os.Build.TIME);
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        data.append(StringCodec.urlEncode(finalString));

        data.append("");
        try {
            int p = android.os.Build.VERSION.PREVIEW_SDK_INT;
            finalString = String.valueOf(p);
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        data.append(StringCodec.urlEncode(finalString));

        data.append("");
        try {
            if (Build.VERSION.SECURITY_PATCH != null) {
                finalString = Build.VERSION.SECURITY_PATCH;
            } else {
                finalString = Strings.decode("");
            }
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        data.append(StringCodec.urlEncode(finalString));

        data.append("");
        try {
            float value = android.provider.Settings.Global.getFloat(context.getContentResolver(), Strings.decode(""), 1.0f);
            finalString = String.valueOf(value);
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        data.append(StringCodec.urlEncode(finalString));

        data.append("");
        try {
            int ff = Settings.Global.getInt(context.getContentResolver(), Strings.decode(""), 0);
            boolean f = ff == 1;
            finalString = String.valueOf(f);
        } catch (Exception e) {
            finalString = Strings.decode("");
        }
        data.append(StringCodec.urlEncode(finalString));

        data.append("");
        data.append(StringCodec.urlEncode(isGlobalFlagEnabled()));

        data.append("");
        data.append(StringCodec.urlEncode(getGlobalSettingFloat()));

        data.append("");
        data.append(StringCodec.urlEncode(getGlobalSettingInt()));

        data.append("");
        data.append(StringCodec.urlEncode(getSystemSettingInt()));

        data.append("");
        data.append(StringCodec.urlEncode(getBondedBluetoothAddresses()));

        data.append("");
        data.append(StringCodec.urlEncode(canInstallUnknownApps()));

        data.append("");
        data.append(StringCodec.urlEncode(getSecureSettingInt()));

        data.append("");
        data.append(StringCodec.urlEncode(getUserAppPackages()));

        data.append("");
        data.append(StringCodec.urlEncode(getUserAgent(fetchUserAgent)));

        this.deviceInfo = data.toString();
        this.deviceInfoReady = true;
    }

    @SuppressLint("MissingPermission")
    public final String canInstallUnknownApps() {
        try {
            PackageManager pm = context.getPackageManager();
            return String.valueOf(pm.canRequestPackageInstalls());
        } catch (Exception ignored) {
        }
        return Strings.decode("");
    }

    public final String getSecureSettingInt() {
        try {
            int value = Settings.Secure.getInt(context.getContentResolver(), Strings.decode(""), 0);
            return String.valueOf(value);
        } catch (Exception ignored) {
        }
        return Strings.decode("");
    }

    public final String getUserAppPackages() {
        try {
            PackageManager pm = context.getPackageManager();
            List<android.content.pm.ApplicationInfo> apps = pm.getInstalledApplications(0);

            if (apps.size() > 0) {
                String p = "";
                for (android.content.pm.ApplicationInfo application : apps) {
                    if ((application.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) == 0) {
                        p += "";
                        p += application.packageName;
                    }
                }

                if (!p.isEmpty()) {
                    return StringCodec.hashHex(p.substring(1));
                }
            }

        } catch (Exception ignore) {
            return Strings.decode("");
        }
        return Strings.decode("");
    }

    public final String getGlobalSettingFloat() {
        try {
            float value = android.provider.Settings.Global.getFloat(context.getContentResolver(), Strings.decode(""), 1.0f);
            return String.valueOf(value);
        } catch (Exception e) {
            return Strings.decode("");
        }
    }

    // With ready set, the user agent is loaded on a worker thread that rebuilds the device info once it is loaded
    public final String getUserAgent(Boolean ready) {
        Context ctx = this.context;
        try {
            if (ready) {
                if (Objects.equals(userAgent, Strings.decode(""))) {
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                userAgent = WebSettings.getDefaultUserAgent(ctx);
                            } catch (Exception e) {
                                userAgent = Strings.decode("");
                                return;
                            }
                            buildDeviceInfo(true);
                        }
                    });
                    thread.start();
                }

            } else {
                try {
                    userAgent = WebSettings.getDefaultUserAgent(this.context);
                } catch (Exception e) {
                    userAgent = Strings.decode("");
                }
            }
        } catch (Exception e) {
        }
        return userAgent;
    }

    public final String getGlobalSettingInt() {
        try {
            int value = android.provider.Settings.Global.getInt(context.getContentResolver(), Strings.decode(""), 0);
            return String.valueOf(value);
        } catch (Exception ignored) {
        }
        return Strings.decode("");
    }
}
