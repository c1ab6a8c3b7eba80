/*
 * Graph API request callback that clears a batch of InstrumentData items once the server confirms
 * it received them. The items are cleared only when the response has no error and its JSON body
 * has "success" set to true.
 */
package app.batch;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BatchResponseListener implements GraphRequest.Callback {
    public final List items;

    public BatchResponseListener(List items) {
        this.items = items;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        // The raw list is read as InstrumentData, so any other element type throws
        // ClassCastException inside the loop.
        Iterable<InstrumentData> items = this.items;
        try {
            if (response.getError() == null) {
                JSONObject jSONObject = response.getJsonObject();
                if (jSONObject != null && jSONObject.getBoolean("success")) {
                    for (InstrumentData item : items) {
                        item.clear();
                    }
                }
            }
        } catch (JSONException ignored) {
        }
    }
}
