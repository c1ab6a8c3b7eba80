package app.batch;

import com.facebook.f_2;
import com.facebook.j_2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import sn.g_2;

public final class BatchResponseListener implements f_2.b_2 {
    public final List items;

    public BatchResponseListener(List items) {
        this.items = items;
    }

    @Override
    public final void b(j_2 response) {
        Iterable<sn.c_2> items = this.items;
        try {
            if (response.c == null) {
                JSONObject jSONObject = response.d;
                if (jSONObject != null && jSONObject.getBoolean("success")) {
                    for (sn.c_2 item : items) {
                        g_2.a(item.a);
                    }
                }
            }
        } catch (JSONException ignored) {
        }
    }
}
