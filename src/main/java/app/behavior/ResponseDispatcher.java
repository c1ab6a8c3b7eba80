package app.behavior;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.cyberfend.cyfsecurity.c_2;
import com.cyberfend.cyfsecurity.c_2$a;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseDispatcher {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final c_2$a listener;

    public static String logTagResponse = Decoder.decode("");
    public static String logTagDispatch = Decoder.decode("");

    public ResponseDispatcher(c_2$a listener) {
        this.listener = listener;
    }

    public final void dispatchResponse(JSONObject response) {
        Runnable task = new Runnable() {

            static {
                Decoder.decode("");
            }

            @Override
            public void run() {
                c_2$a init = listener;

                if (response != null) {
                    Application application = init.val$b;
                    boolean store = init.val$a;
                    NetworkState.unregisterCallback();
                    c_2.a_6.getClass();
                    com.cyberfend.cyfsecurity.a_2.j();

                    JSONObject event = response;

                    if (store) {
                        BaseUploader uploader = BaseUploader.INSTANCE;
                        String baseUrl = c_2.d;
                        uploader.getClass();
                        if (application != null && baseUrl != null) {
                            uploader.baseUrl = baseUrl;
                            uploader.androidId = Settings.Secure.getString(application.getContentResolver(), "");
                        }
                        uploader.recordEvent(0, event);
                    }
                    String config = null;
                    try {
                        config = event.getString(c_2$a.c);
                    } catch (JSONException jsonException) {
                        c_2.a_6.o(4);
                    }
                    c_2.a_6.n(application, c_2.d, config);
                    c_2.e = false;
                    ConfigState.getInstance().setLoaded(true);

                } else {
                    init.a();
                }
            }
        };
        mainHandler.post(task);
    }

}
