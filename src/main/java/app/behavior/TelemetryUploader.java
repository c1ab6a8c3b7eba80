package app.behavior;

import logging.Log2;
import app.rum.webrequest.ClickTrace;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class TelemetryUploader extends BaseUploader {

    public static final TelemetryUploader INSTANCE;

    public ValueForwarder listener;
    public long expiryMillis;
    public String query;
    public String sessionToken;
    public String lastError;
    public String deviceId;

    @Override
    public final String buildUrl() {
        StringBuilder url = new StringBuilder(baseUrl + Decoder.decode(""));
        try {
            if (deviceId != null && !deviceId.equals("")) {
                url.append(Decoder.decode(""));
                String encoded = URLEncoder.encode(deviceId, Decoder.decode(""));
                url.append(encoded);
            }

            if (query != null && !query.equals("")) {
                url.append(Decoder.decode(""));
                String encoded = URLEncoder.encode(query, Decoder.decode(""));
                url.append(encoded);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        query = "";
        return url.toString();
    }

    @Override
    public final void startSending() {
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        sendPayload(TelemetryUploader.this, payload);
                    } catch (Exception e) {
                        ErrorReporter.report(e);
                    }
                }
            });
            thread.start();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public final void reportError(String message) {
        Log2.error("", Decoder.decode("").concat(message));
        listener.getClass();
        try {
            listener.getClass();
            // always raises a NullPointerException, which is reported
            throw null;
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    public final synchronized String getSessionToken() {
        if (sessionToken != null && System.currentTimeMillis() <= expiryMillis) {
            return sessionToken;
        } else {
            return "";  // not null
        }
    }

    @Override
    public final void setProgress(int state) {
        try {
            listener.publish((float) state / 10.0f);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public final void handleFailure() {
        try {
            listener.getClass();
            try {
                listener.getClass();
                // always raises a NullPointerException, which is reported
                throw null;
            } catch (Exception e) {
                ErrorReporter.report(e);
                setState(0);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    static {
        TelemetryUploader uploader = new TelemetryUploader();
        uploader.expiryMillis = System.currentTimeMillis();
        uploader.query = "";
        INSTANCE = uploader;
    }

    public static void sendPayload(TelemetryUploader uploader, String data) {
        uploader.setState(3);
        try {
            HttpURLConnection conn = null;
            boolean ok = false;
            try {
                String url = uploader.baseUrl + Decoder.decode("");
                URLConnection connection = new URL(url).openConnection();
                ClickTrace.configure(connection);
                conn = (HttpURLConnection) connection;
                conn.setReadTimeout(10000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod(Decoder.decode(""));
                conn.setUseCaches(false);
                conn.setRequestProperty(Decoder.decode(""), Decoder.decode(""));
                conn.setRequestProperty(Decoder.decode(""), DeviceInfo2.getUserAgent());
                JSONObject payload = new JSONObject();
                payload.put(Decoder.decode(""), data);
                payload.put(Decoder.decode(""), uploader.deviceId);
                DataOutputStream out = new DataOutputStream(ClickTrace.getOutputStream(conn));
                out.write(payload.toString().getBytes(Decoder.decode("")));
                out.flush();
                out.close();

                // wrong response
                int responseCode = ClickTrace.getResponseCode(conn);
                if (responseCode == 200) {
                    // read the response from buffer
                    BufferedReader rd = new BufferedReader(new InputStreamReader(ClickTrace.getInputStream(conn)));
                    StringBuffer response = new StringBuffer();
                    String line;
                    while ((line = rd.readLine()) != null) {
                        response.append(line);
                    }
                    rd.close();
                    JSONObject json = new JSONObject(response.toString());
                    ok = json.getBoolean(Decoder.decode(""));
                    if (uploader.state == 3) {
                        if (ok) {
                            uploader.sessionToken = json.getString(Decoder.decode(""));
                            long n = System.currentTimeMillis();
                            uploader.expiryMillis = n + uploader.retryDelaySeconds * 1000L;
                        } else {
                            if (json.has(Decoder.decode(""))) {
                                uploader.query = json.getString(Decoder.decode(""));
                                uploader.listener.publish(0.0f);
                                uploader.setState(0);
                                uploader.scheduleDelay(1, 100);
                                return;
                            }
                            ok = false;
                        }
                        String str = Decoder.decode("") + ok +
                                Decoder.decode("") + (uploader.sessionToken != null ? "***" : null) +
                                Decoder.decode("") + uploader.lastError +
                                Decoder.decode("") + uploader.query;
                        Throwable[] throwables = new Throwable[0];
                        Log2.logger.log(3, "", str, throwables);
                    } else {
                        Log2.info("", Decoder.decode(""));
                        uploader.listener.getClass();
                        return;
                    }
                } else {
                    uploader.lastError = ClickTrace.readErrorMessage(conn);
                }
            } catch (MalformedURLException e) {
                Log2.error("", e.toString());
                uploader.lastError = Decoder.decode("");
                e.printStackTrace();
            } catch (ProtocolException e) {
                Log2.error("", e.toString());
                uploader.lastError = Decoder.decode("");
                e.printStackTrace();
            } catch (IOException e) {
                Log2.error("", e.toString());
                uploader.lastError = Decoder.decode("");
                e.printStackTrace();
            } catch (JSONException jsonException) {
                Log2.error("", jsonException.toString());
                uploader.lastError = Decoder.decode("");
                jsonException.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            if (uploader.state == 3) {
                if (ok) {
                    uploader.listener.getClass();
                    try {
                        // always raises a NullPointerException, which is reported
                        throw null;
                    } catch (Exception e) {
                        ErrorReporter.report(e);
                    }
                } else {
                    uploader.listener.getClass();
                    try {
                        // always raises a NullPointerException, which is reported
                        throw null;
                    } catch (Exception e) {
                        ErrorReporter.report(e);
                    }
                }
                uploader.setState(0);
            }
            uploader.listener.getClass();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

}
