/*
 * Fetches the mPulse JSON configuration over HTTP, keeps the parsed settings in one process-wide
 * instance, and fetches it again on a repeating timer. refresh() runs ConfigFetcherCallable on a
 * short-lived thread and waits for the body. It then passes the body to initWithResponse, which
 * fills the beacon URL, beacon interval, session expiry, page parameters, URL patterns and
 * filters, turns beacons on and posts a refreshed notification. The delay between refreshes starts
 * at 300 seconds. A positive Cache-Control max-age from the response replaces it, and any failure
 * drops it to 60 seconds until a good response arrives. The constructor runs while the server URL
 * and API key are still unset, so callers must call setMPulseServerURL, setAPIKey,
 * buildConfigRequestURL and then refresh before any fetch happens.
 */
package com.akamai.mpulse.core.config;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.MPNotificationCenter;
import com.akamai.mpulse.core.filter.MPFilterManager;
import com.akamai.mpulse.core.session.MPSession;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton class for requesting and managing configuration information for mPulse.
 */
public class MPConfig {

    private static final String LOG_TAG = "MPConfig";

    /**
     * Key for the session identifier.
     */
    public static final String SESSION_ID_KEY = "SESSION_ID";

    /**
     * Notification key for fired notification when the configuration has been
     * refreshed.
     */
    public static final String BOOMERANG_CONFIG_REFRESHED = "BoomerangConfigRefreshed";

    /**
     * Notification key for when the fetching of a new config has completed. This is
     * fired regardless of the status of the attempt made to retrieve the config
     * (that is, regardless of whether the config was actually refreshed).
     */
    public static final String CONFIG_GET_REQUEST_COMPLETE = "ConfigGetRequestComplete";

    // The interval to re-check the Config server incase of catastrophic error
    private static final int CONFIG_NOT_READY_INTERVAL      = 60;

    // Default the beacon interval to 60 seconds
    private static final int DEFAULT_BEACON_INTERVAL        = 60;

    // Default timeout value for waiting for Async task (config fetch)
    private static final int ASYNC_TASK_TIMEOUT             = 30;

    // HTTP timeouts for waiting for the config file
    private static final int HTTP_TIMEOUT                   = 10000;

    // HTTP header cache-control name
    private static final String HTTP_HEADER_CC_NAME         = "Cache-Control";

    // Encoding of the config response
    private static final String ENCODING_UTF_8              = "utf-8";

    /**
     * Full config request address built by buildConfigRequestURL; null until that runs, and
     * rebuilt once a session ID can be appended.
     */
    private URL _configURL;
    /**
     * Set from the first successful response only; later responses leave it as is because of the
     * null check in initWithResponse.
     */
    private URL _beaconURL;
    private double _beaconInterval;
    private double _sessionExpirationTime;
    private List<String> _urlPatterns;
    private MPConfigPageParams _config;
    private boolean _userEnabledBeacons;
    /**
     * Written from the fetch thread and the refresh thread, and read by beaconsEnabled() on
     * whatever thread asks.
     */
    private volatile boolean _beaconsEnabled;
    private String _apiKey;
    private URL _serverURL;
    /**
     * Text form of the response's h.cr entry, replaced on every response that gets past the
     * beacon_url check.
     */
    private String _currentSignature;
    private boolean _refreshDisabled;
    private String _libraryName;
    /**
     * Seconds until the next scheduled refresh: 300 by default, 60 after a failed fetch, or a
     * positive max-age taken from the response headers.
     */
    private int configRefreshInterval;

    /**
     * Set to true by each of the three network-monitoring switches, and passed into every new
     * MPConfigPageParams so the choice outlives later refreshes.
     */
    private boolean _networkMonitoringOverride = false;

    private MPFilterManager _filterManager;
    /**
     * Null until one of the network-monitoring switches runs; handed to each new
     * MPConfigPageParams together with the override flag.
     */
    private MPConfigPageParams.NetworkRequestFilterOptions _filterOption;

    private static MPConfig configInstance;
    /**
     * Guards creation and disposal of configInstance.
     */
    private static final Object sharedLockObject = new Object();

    /**
     * Single thread that runs all scheduled refreshes one after another; stopped by shutdown().
     */
    private ScheduledExecutorService _executor;

    private MPConfig() throws Exception {
        _beaconsEnabled = false;
        configRefreshInterval = 300; //refresh every 5 minutes if not using config header(max age)
        _executor = Executors.newSingleThreadScheduledExecutor();
        // At this point _serverURL and _apiKey have not been assigned yet, so initialize returns
        // at its first check and no fetch starts during construction.
        initialize();
    }

    public static MPConfig sharedInstance() throws Exception {
        synchronized (sharedLockObject) {
            if (configInstance == null) {
                // Creation happens under the lock, so threads calling this at the same time all
                // receive one instance.
                configInstance = new MPConfig();
            }

            return configInstance;
        }
    }

    /**
     * The refresh executor is shut down and the static reference dropped. The next sharedInstance()
     * builds a fresh object with its own executor, no server URL and no API key.
     */
    public static void dispose() {
        synchronized (sharedLockObject) {
            if (configInstance != null) {
                configInstance.shutdown();
            }
            configInstance = null;
        }
    }

    private void initialize() throws Exception {
        _userEnabledBeacons = true;
        _beaconInterval     = DEFAULT_BEACON_INTERVAL;
        _libraryName        = "java";
        _filterManager      = new MPFilterManager();

        // Without both a server URL and a non-empty API key there is nothing to request, so
        // beacons stay off and no refresh is scheduled.
        if (_serverURL == null || _apiKey == null || _apiKey.length() == 0) {
            _beaconsEnabled = false;
            return;
        }

        buildConfigRequestURL();
        refresh();
    }

    public void setRefreshDisabled(boolean refreshDisabled) {
        _refreshDisabled = refreshDisabled;
    }

    /**
     * Fetches and blocks until the fetch is done, then schedules the next run; that scheduled run
     * calls refresh again, so one call starts a repeating cycle, and each call adds one scheduled
     * run.
     */
    public void refresh() throws Exception {
        // When set, no fetch happens and nothing is scheduled, so the repeating cycle ends at its
        // next run.
        if (_refreshDisabled) {
            return;
        }
        initWithURL();
        // The interval is read after the fetch, so a max-age header or a failure from this fetch
        // already decides the next delay.
        enqueueRefreshTask(configRefreshInterval);
    }

    /**
     * Blocks up to 30 seconds for the body and up to 10 more for the worker thread to stop.
     */
    private void initWithURL() throws Exception {
        // Returns before the fetch and before the completion notification, although refresh still
        // schedules the next run.
        if (!_userEnabledBeacons) {
            //if beacons are disabled by the user do not attempt to fetch the config
            return;
        }

        // A separate executor for each fetch is what lets future.get enforce the 30-second limit;
        // it is torn down below.
        ExecutorService service = Executors.newSingleThreadExecutor();
        Future<String> future = service.submit(new ConfigFetcherCallable(_configURL));

        String response = null;
        try {
            // A timeout, an interruption or a failed fetch leaves response null, which
            // initWithResponse handles as an empty config.
            response = future.get(ASYNC_TASK_TIMEOUT, TimeUnit.SECONDS);
        } catch (Exception e) {
            Logger.w(LOG_TAG + " Fetching config failed", e);
        }

        // Attempt to perform an executor termination and wait a "reasonable" amount of time for this
        // termination to complete.
        service.shutdown();
        try {
            service.awaitTermination(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Logger.w(LOG_TAG + " Waiting for executor termination interrupted.", e);
        }

        if (!service.isTerminated()) {
            // Interrupts the fetch thread if it is still running after the 10-second grace period.
            service.shutdownNow();
        }

        // Posted for every attempt, before the body is parsed, so listeners cannot expect the new
        // values to be in place yet.
        sendConfigRequestCompleteNotification();

        Logger.dd(LOG_TAG + " Response received: " + response);
        initWithResponse(response);
    }

    /**
     * Called from the fetcher thread on an HTTP failure and from initWithResponse on bad input;
     * the 60-second interval makes the next attempt come sooner.
     */
    private void markBeaconsDisabled() {
        _beaconsEnabled = false;
        //When beacons are disabled set to the default interval
        //This interval can be overwritten by a valid response from config server
        setConfigInterval(CONFIG_NOT_READY_INTERVAL);
        Logger.dd(LOG_TAG + " Beacons disabled");
    }

    private void markBeaconsEnabled() {
        _beaconsEnabled = true;

        //Go back to the regular interval once the not-ready interval is no longer needed
        if (configRefreshInterval == CONFIG_NOT_READY_INTERVAL) {
            configRefreshInterval = 300; //refresh every 5 minutes
        }
        Logger.dd(LOG_TAG + " Beacons enabled");
    }

    /**
     * Empty, unparseable or beacon_url-less input is handled by disabling beacons; a missing h.cr,
     * RT, session_exp, PageParams, urlPatterns or session_id throws out of this method, and fields
     * assigned before that point keep their new values.
     */
    public void initWithResponse(String response) throws Exception {
        JSONObject json;

        if(getFilterManager() == null) {
            setFilterManager(new MPFilterManager());
        }

        // Only this branch clears _config; the parse-failure branches below keep the previous page
        // parameters.
        if (response == null || response.length() <= 0) {
            Logger.e(LOG_TAG + " Empty Config JSON received: " + response);
            markBeaconsDisabled();
            _config = null;
            return;
        }

        try {
            json = new JSONObject(response);

            // With org.json, get throws for an absent key, so a response without beacon_url ends
            // up in the catch below; both paths disable beacons.
            if (json.get("beacon_url") == null) {
                Logger.e(LOG_TAG + " Invalid Config JSON received: " + response);
                markBeaconsDisabled();
                return;
            }

        } catch (Exception e) {
            Logger.w(LOG_TAG + " Error parsing Config JSON: " + response, e);
            markBeaconsDisabled();
            return;
        }

        _currentSignature = json.get("h.cr").toString();

        try {
            // A non-numeric beacon_interval throws from getInt and falls back to 60 seconds.
            _beaconInterval = json.has("beacon_interval") ? json.getInt("beacon_interval") : DEFAULT_BEACON_INTERVAL;
        } catch (Exception e) {
            Logger.w(LOG_TAG + " Error parsing Config beacon interval: " + response, e);
            _beaconInterval = DEFAULT_BEACON_INTERVAL;
        }

        // make sure the beacon interval is set to a positve value, default to 60 secs
        if (_beaconInterval < 1) {
            _beaconInterval = DEFAULT_BEACON_INTERVAL;
        }
        JSONObject rtObj = json.getJSONObject("RT");
        _sessionExpirationTime = rtObj.getDouble("session_exp");
        // Built only once, because later responses skip this block after the first beacon URL is
        // set.
        if (_beaconURL == null) {
            String uri = json.get("beacon_url").toString();
            if (_configURL != null) {
                String configURLString = _configURL.toString();
                int idx = configURLString.indexOf("//");
                //Prefix the beacon URL with the scheme of the config URL.
                String schema = _configURL.toString().substring(0, idx);
                _beaconURL = new URL(schema + uri.replace("\"", "") + "batch");
            }

            Logger.dd(LOG_TAG + " Beacon URL: " + _beaconURL);
        }

        JSONObject config = json.getJSONObject("PageParams");
        // Passing the override flag and filter option keeps a user's network-monitoring choice in
        // force when a fresh config replaces the old one.
        _config = new MPConfigPageParams(config.toString(), getNetworkMonitoringOverride(), _filterOption);

        //clearing the existing filter and re-consume from the new filter.
        getFilterManager().clearBlackListFilters();
        getFilterManager().clearWhiteListFilters();
        getFilterManager().consumePageParams(_config);

        Logger.dd(LOG_TAG + " Config: " + _config);

        // A new list replaces the old one, so a caller still holding the list from
        // getUrlPatterns() keeps the earlier patterns.
        _urlPatterns = new ArrayList<String>();
        JSONArray patterns = config.getJSONArray("urlPatterns");
        for (int i = 0; i < patterns.length(); i++) {
            String pattern = patterns.getString(i);
            _urlPatterns.add(pattern);
        }

        // Beacons are turned on only after every field above has parsed without throwing.
        markBeaconsEnabled();
        sendConfigRefreshNotification(json.get("session_id").toString());


        //Rebuild the _configURL so that it includes the current session ID.
        if (_configURL != null && !_configURL.toString().contains("&si=")) {
            buildConfigRequestURL();
        }
    }

    /**
     * The user's switch wins: with it off, this returns false even after a good config.
     */
    public boolean beaconsEnabled() {
        if (!_userEnabledBeacons) {
            return false;
        }
        return _beaconsEnabled;
    }

    public void setLibraryName(String libName) {
        _libraryName = libName;
    }

    private void sendConfigRefreshNotification(String sessionID) {
        Map<String, String> userInfo = new HashMap<String, String>();
        userInfo.put(SESSION_ID_KEY, sessionID);
        MPNotificationCenter.defaultCenter().postNotificationName(BOOMERANG_CONFIG_REFRESHED, null, userInfo);
    }

    private void sendConfigRequestCompleteNotification() {
        MPNotificationCenter.defaultCenter().postNotificationName(CONFIG_GET_REQUEST_COMPLETE, null, null);
    }

    /**
     * With a server URL that has no ?delay= and API key K, the result is the server URL followed
     * by ?key=K&v=20.33.6&l=java, plus &si= and the session ID once the session has started.
     */
    public void buildConfigRequestURL() throws MalformedURLException {
        StringBuilder url = new StringBuilder();
        url.append(_serverURL);

        // A server URL that already carries a ?delay= query gets the key appended with & instead
        // of ?.
        if (url.toString().contains("?delay=")) {
            url.append("&key=");
        } else {
            url.append("?key=");
        }

        String apiKey = _apiKey;
        url.append(apiKey);

        String version = "20.33.6";
        url.append("&v=").append(version);
        url.append("&l=").append(_libraryName);

        MPSession session = MPSession.sharedInstance();
        if (session.isStarted()) {
            url.append("&si=").append(session.getID());
        }

        // A malformed result throws MalformedURLException here and leaves the previous _configURL
        // in place.
        _configURL = new URL(url.toString());

        Logger.dd(LOG_TAG + " Config URL: " + url);
    }

    /**
     * The shutdown checks keep a refresh from being scheduled on a stopped executor, which would
     * reject it.
     */
    private void enqueueRefreshTask(final int delay){
        if (_executor != null && !_executor.isShutdown() && !_executor.isTerminated()) {
            _executor.schedule(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    // If refresh() throws, the exception is logged and the next refresh is
                    // scheduled here.
                    try {
                        refresh();
                    } catch (Exception e) {
                        Logger.w(LOG_TAG + " Config refresh failed", e);
                        // Reschedules after a failure so the cycle continues; by then the interval
                        // may already be 60 because of markBeaconsDisabled.
                        enqueueRefreshTask(configRefreshInterval);
                    }
                    return null;
                }
            }, delay, TimeUnit.SECONDS);
        }
    }

    public MPConfigPageParams getConfig() {
        return _config;
    }

    public URL getConfigURL() {
        return _configURL;
    }

    public URL getBeaconURL() {
        return _beaconURL;
    }

    public double getBeaconInterval() {
        return _beaconInterval;
    }

    public double getSessionExpirationTime() {
        return _sessionExpirationTime;
    }

    public boolean isUserEnabledBeacons() {
        return _userEnabledBeacons;
    }

    public void setUserEnabledBeacons(boolean userEnabledBeacons) {
        this._userEnabledBeacons = userEnabledBeacons;
    }

    public String getAPIKey() {
        return _apiKey;
    }

    public void setAPIKey(String apiKey) {
        this._apiKey = apiKey;
    }

    public List<String> getUrlPatterns(){
        return _urlPatterns;
    }

    public String getCurrentSignature(){
        return _currentSignature;
    }

    public URL getMPulseServerURL() {
        return _serverURL;
    }

    public void setMPulseServerURL(URL serverURL) {
        _serverURL = serverURL;
    }

    /**
     * The new value takes effect the next time a refresh is scheduled, not for a run already
     * pending.
     */
    public void setConfigInterval(int interval){
        configRefreshInterval = interval;
        Logger.dd(LOG_TAG + " ConfigRefresh Interval: " + String.valueOf(configRefreshInterval));
    }

    public int getConfigInterval(){
        return configRefreshInterval;
    }

    public void setFilterManager(MPFilterManager filterManager) {
        _filterManager = filterManager;
    }

    public MPFilterManager getFilterManager() {
        return _filterManager;
    }


    /**
     * Follows the same steps as the two methods below: clear both filter lists, record the option,
     * apply it to the current config if any, and set the override so later configs keep it.
     */
    public void disableNetworkMonitoring() {
        getFilterManager().clearWhiteListFilters();
        getFilterManager().clearBlackListFilters();
        _filterOption = MPConfigPageParams.NetworkRequestFilterOptions.NONE;

        if (_config != null) {
            _config.setNetworkRequestFilterOptions(_filterOption);
            getFilterManager().consumePageParams(_config);
        }
        setNetworkMonitoringOverride(true);
    }

    public void enableNetworkMonitoring() {
        getFilterManager().clearWhiteListFilters();
        getFilterManager().clearBlackListFilters();
        _filterOption = MPConfigPageParams.NetworkRequestFilterOptions.ALL;

        if (_config != null) {
            _config.setNetworkRequestFilterOptions(_filterOption);
            getFilterManager().consumePageParams(_config);
        }
        setNetworkMonitoringOverride(true);
    }

    public void enableFilteredNetworkMonitoring() {
        getFilterManager().clearWhiteListFilters();
        getFilterManager().clearBlackListFilters();
        _filterOption = MPConfigPageParams.NetworkRequestFilterOptions.MATCH;

        if (_config != null) {
            _config.setNetworkRequestFilterOptions(_filterOption);
            getFilterManager().consumePageParams(_config);
        }
        setNetworkMonitoringOverride(true);
    }

    public void shutdown() {
        // Cancels the pending refresh and interrupts one that is running; enqueueRefreshTask then
        // schedules nothing more.
        _executor.shutdownNow();
    }

    /**
     * For a Cache-Control value "public, max-age=120", splitting on commas gives " max-age=120",
     * and the text after '=' parses to 120.
     */
    public static int getRefreshIntervalFromHeaders(Map<String, List<String>> headers) {
        int refreshInterval = 0;
        // The lookup uses the exact key "Cache-Control".
        List<String> cacheControlHeaderValues = headers.get(HTTP_HEADER_CC_NAME);

        if (cacheControlHeaderValues != null && cacheControlHeaderValues.size() > 0) {
            Iterator iterator = cacheControlHeaderValues.listIterator();

            while (iterator.hasNext()) {
                String value = (String) iterator.next();

                if (value != null && value.contains("max-age")){
                    String[] splitValues = value.split(",");
                    for (String testValue : splitValues) {
                        if (testValue.contains("max-age")) {
                            // Takes the text after the first '='; a non-numeric value throws
                            // NumberFormatException, which call() handles as a failed fetch. Only
                            // the inner loop breaks, so a max-age in a later header value
                            // overrides an earlier one.
                            refreshInterval = Integer.parseInt(testValue.split("=")[1]);
                            Logger.dd(LOG_TAG + " Found Max-Age flag: " + String.valueOf(refreshInterval));
                            break;
                        }
                    }

                }
            }
        }
        // 0 means no max-age was found; the caller applies only positive values.
        return refreshInterval;
    }

    public void setNetworkMonitoringOverride(boolean networkMonitoringOverride) {
        _networkMonitoringOverride = networkMonitoringOverride;
    }

    public boolean getNetworkMonitoringOverride() {
        return _networkMonitoringOverride;
    }

    public MPConfigPageParams.NetworkRequestFilterOptions getFilterOption() {
        return _filterOption;
    }

    /**
     * Inner class that acts as a config downloader
     */
    private class ConfigFetcherCallable implements  Callable<String> {

        /**
         * Captured when the task is submitted, so rebuilding the outer config URL does not affect
         * a fetch already under way.
         */
        private URL _configURL;

        public ConfigFetcherCallable(URL configURL) {
            _configURL = configURL;
        }

        @Override
        public String call(){

            Logger.dd(LOG_TAG + " Sending request for config: " + _configURL);
            HttpURLConnection connection = null;

            try {
                connection = (HttpURLConnection) _configURL.openConnection();
                connection.setConnectTimeout(HTTP_TIMEOUT);
                connection.setReadTimeout(HTTP_TIMEOUT);
                connection.setRequestMethod("GET");
                connection.setRequestProperty("x-akamai-log", "false");

                connection.connect();
                int responseCode = connection.getResponseCode();

                // Only 2xx codes count as success; any other code disables beacons and the method
                // returns null.
                if (responseCode >= HttpURLConnection.HTTP_OK && responseCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                    Logger.dd(LOG_TAG + " Config request to url: \'" + _configURL.toString() + "\' was successful.");
                    // The header interval is applied before the body is parsed, so it holds even
                    // if the body later turns out to be invalid.
                    int newRefreshInterval = getRefreshIntervalFromHeaders(connection.getHeaderFields());
                    if (newRefreshInterval > 0) {
                        MPConfig.sharedInstance().setConfigInterval(newRefreshInterval);
                    }

                    // If getContent returns something other than an InputStream, the cast throws
                    // and the catch below treats it as a failed fetch.
                    return parseResponse((InputStream) connection.getContent());
                } else {
                    Logger.w(LOG_TAG + " Config request response was not a success! (" + String.valueOf(responseCode) + ")");
                    MPConfig.sharedInstance().markBeaconsDisabled();
                }
            } catch (Exception e) {
                Logger.e(LOG_TAG + " Unable to get Config from the server.", e);
                try {
                    MPConfig.sharedInstance().markBeaconsDisabled();
                } catch (Exception ex) {
                    Logger.e(LOG_TAG + " Unable to disable beacons.", ex);
                }
            } finally {
                if (connection != null) {
                    // Disconnects on every path, including after a successful read.
                    connection.disconnect();
                }
            }
            return null;
        }

        /**
         * Parses the response and returns the payload.
         *
         * @param inputStream Stream from which to read the response.
         */
        private String parseResponse(InputStream inputStream) {
            if (null == inputStream) {
                return null;
            }

            BufferedReader bufferedReader = null;
            String response = "";

            try {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, ENCODING_UTF_8);
                bufferedReader = new BufferedReader(inputStreamReader);

                StringBuilder psb = new StringBuilder();
                String nextString;

                // readLine drops line breaks, and JSON allows no raw line breaks inside strings,
                // so joining the lines keeps the document's meaning.
                while ((nextString = bufferedReader.readLine()) != null) {
                    psb.append(nextString);
                }

                bufferedReader.close();
                inputStreamReader.close();
                response = psb.toString();
            } catch (UnsupportedEncodingException e) {
                Logger.w(LOG_TAG + "Failed to parse the collector response due an encoding issue", e);
            } catch (IOException e) {
                Logger.w(LOG_TAG + " Failed to read response from stream:" + inputStream, e);
            } catch (Exception e) {
                Logger.w(LOG_TAG + "An unknown exception occured when Config was requested", e);
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Logger.w(LOG_TAG + " Failed to close config stream", e);
                }
            }
            // A read failure returns an empty string, which initWithResponse handles like an empty
            // config and disables beacons.
            return response;
        }
    }
}
