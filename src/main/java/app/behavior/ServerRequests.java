package app.behavior;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.cyberfend.cyfsecurity.c_2$a;

import java.net.URL;

import logging.Log2;

public final class ServerRequests {

    public static void postCallback(String value, c_2$a callback) {
        try {
            new Handler(Looper.getMainLooper()).post(new CallbackRunnable(value, callback));
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

    }

    public static String buildUrl(Application context, final String host, int type) {
        if (host == null) {
            return "";
        } else {
            Uri.Builder builder = Uri.parse(host).buildUpon();
            try {
                DeviceInfo deviceInfo = new DeviceInfo(context, null);

                String typeValue;
                switch (type) {
                    case 0:
                        typeValue = Strings.decode("");
                        break;
                    case 1:
                        typeValue = Strings.decode("");
                        break;
                    case 2:
                        typeValue = Strings.decode("");
                        break;
                    case 3:
                        typeValue = Strings.decode("");
                        break;
                    case 4:
                        typeValue = Strings.decode("");
                        break;
                    default:
                        typeValue = Strings.decode("");
                        break;
                }

                builder.appendPath(Strings.decode("")).appendPath(Strings.decode(""))
                        .encodedQuery(Strings.decode("") + typeValue).appendQueryParameter(Strings.decode(""), deviceInfo.startTime())
                        .appendQueryParameter(Strings.decode(""), deviceInfo.systemVersion())
                        .appendQueryParameter(Strings.decode(""), deviceInfo.model()).appendQueryParameter(Strings.decode(""), deviceInfo.hardWareType())
                        .appendQueryParameter(Strings.decode(""), deviceInfo.appIdentifier())
                        .appendQueryParameter(Strings.decode(""), deviceInfo.androidId());
            } catch (Exception e) {
                ErrorReporter.report(e);
            }

            return builder.toString();
        }
    }

    public static void sendRequest(Application context, String host, int type, c_2$a callback) {
        try {
            if (Connectivity.isConnected()) {
                String builtUrl = buildUrl(context, host, type);

                ResponseDispatcher dispatcher = new ResponseDispatcher(callback);
                URL url = new URL(builtUrl);
                try {
                    dispatcher.executor.execute(new RequestTask(dispatcher, url));
                } catch (Exception e) {
                    Log2.warn(ResponseDispatcher.TAG, ResponseDispatcher.FAILURE_MESSAGE + e);
                    dispatcher.deliver(null);
                }
            } else {
                postCallback(null, callback);
            }
        } catch (Exception e) {
            postCallback(Strings.decode(""), callback);
        }
    }
}
