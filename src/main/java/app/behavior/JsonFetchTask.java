package app.behavior;

import logging.Log2;
import app.rum.webrequest.ClickTrace;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFetchTask implements Runnable {
    public static String statusPrefix = Decoder.decode("");
    public static String parseErrorPrefix = Decoder.decode("");
    public static String requestMethod = Decoder.decode("");
    public static String headerName = Decoder.decode("");
    public static String exceptionPrefix = Decoder.decode("");
    public static String logTag = Decoder.decode("");
    public final ResponseDispatcher callback;
    public final URL url;

    public JsonFetchTask(ResponseDispatcher listener, URL url1) {
        this.callback = listener;
        this.url = url1;
    }

    @Override
    public final void run() {
        ResponseDispatcher listener = callback;
        HttpURLConnection conn = null;
        JSONObject json = null;


        try {
            URLConnection connection = url.openConnection();
            ClickTrace.configure(connection);
            conn = (HttpURLConnection) connection;
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod(requestMethod);
            conn.setUseCaches(false);
            conn.setRequestProperty(headerName, DeviceInfo2.getUserAgent());

            int responseCode = ClickTrace.getResponseCode(conn);
            if (responseCode == 200) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(ClickTrace.getInputStream(conn)));
                StringBuffer rawResponse = new StringBuffer();

                String line;
                while ((line = reader.readLine()) != null) {
                    rawResponse.append(line);
                }
                reader.close();
                json = new JSONObject(rawResponse.toString());
            } else {
                Log2.error(logTag, statusPrefix + responseCode);
            }
        } catch (JSONException e) {
            Log2.error(logTag, parseErrorPrefix + e.toString());
        } catch (Exception e) {
            Log2.error(logTag, exceptionPrefix + e.toString());
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }

            listener.dispatchResponse(json);
        }
    }
}
