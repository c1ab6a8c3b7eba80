/*
 * Implements the public mPulse API on top of shared singletons: MPConfig holds the API key, server
 * URL, page parameters and filters, MPBeaconCollector runs actions, and timer and metric beacons
 * are built per call. initializeWithAPIKey must run first; it starts a single-thread executor,
 * points the config at the server and sets the key, which queues a config refresh on that
 * executor. Custom dimensions set before any config exists are parked in a map and moved into
 * index slots when the notification center posts BoomerangConfigRefreshed. shutdown tears the
 * singletons down in order and clears the initialized flag, after which setting a key fails until
 * initialization runs again.
 */
package com.akamai.mpulse.core;

import com.akamai.android.sdk.AkaCommon;
import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.android.intercept.MPInterceptDelegate;
import com.akamai.mpulse.core.beacons.MPApiCustomMetricBeacon;
import com.akamai.mpulse.core.beacons.MPApiCustomTimerBeacon;
import com.akamai.mpulse.core.collection.MPBeaconCollector;
import com.akamai.mpulse.core.config.MPConfig;
import com.akamai.mpulse.core.config.MPConfigDimension;
import com.akamai.mpulse.core.config.MPConfigPageParams;
import com.akamai.mpulse.core.config.MPulseSettings;
import com.akamai.mpulse.core.filter.MPFilter;
import com.akamai.mpulse.core.filter.MPFilterManager;
import com.akamai.mpulse.core.session.MPSession;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MPulseInternal extends MPulseBase implements AkaCommon.AkaCommonInitialization, MPNotificationCenter.MPNotificationCenterObserver
{
    private static final String LOG_TAG = "MPulseInternal";

    public static final String MPULSE_BUILD_VERSION_NUMBER = "20.33.6";
    /**
     * Runs once when the class is loaded, so the build number is logged before any instance
     * exists.
     */
    static
    {
        Logger.i(LOG_TAG + " mPulse Java API build: " + MPULSE_BUILD_VERSION_NUMBER);
        Logger.i(LOG_TAG + " mPulse initialized.");
    }
    /**
     * Guards _initialized, the executor and the reinitialize branch; shutdown takes the same lock,
     * so it cannot interleave with initialization.
     */
    private static final Object _initializeLockObject = new Object();
    /**
     * Guards both dimension stores between setDimension, resetAllDimensions and the config-refresh
     * callback, which runs on whatever thread posts the notification.
     */
    private final Object _dimensionsLockObject = new Object();
    /**
     * Single worker that runs config refreshes one at a time; it is null before initialization and
     * after shutdown, which setAPIKey checks.
     */
    private static ExecutorService _threadExecutionScheduler = null;

    /**
     * Defaults used until settings override them; the constructor assigns the same values again.
     */
    static final long ACTION_TIMEOUT_DEFAULT = 1000;
    static final int MAX_ACTION_RESOURCES_DEFAULT = 250;
    static final MPulseSettings.ActionCollectionBehavior ACTION_COLLECTION_BEHAVIOR_DEFAULT = MPulseSettings.ActionCollectionBehavior.TIMEOUT;

    private long _actionTimeout = ACTION_TIMEOUT_DEFAULT;
    private int _maxActionResources = MAX_ACTION_RESOURCES_DEFAULT;
    private MPulseSettings.ActionCollectionBehavior _actionCollectionBehavior = ACTION_COLLECTION_BEHAVIOR_DEFAULT;

    /**
     * Static, so one flag covers the whole process; it is read and written under
     * _initializeLockObject.
     */
    protected static boolean _initialized = false;
    /**
     * Last key stored by the reinitialize branch, compared there to detect a changed key.
     */
    private static String _apiKey = new String();
    /**
     * Ten value slots addressed by the index the config gives each named dimension; a null slot
     * means unset.
     */
    private String [] _customDimensions = new String [10];
    /**
     * Dimension values set by name before any config was loaded, waiting for onNotification to map
     * them to slots.
     */
    private Map<String, String> _deferredCustomDimensions = new HashMap<String, String>();

    /**
     * Running timers keyed by the id startTimer returns; entries leave on stop or cancel.
     */
    private Map<String, MPApiCustomTimerBeacon> _customTimerDictionary = new HashMap<String, MPApiCustomTimerBeacon>();
    /**
     * An empty string means no view group, which is what resetViewGroup sets.
     */
    private String _viewGroup = "";
    private String _abTest = "";

    protected MPulseInternal()
    {
        // Configure the default behavior
        _actionCollectionBehavior = ACTION_COLLECTION_BEHAVIOR_DEFAULT;

        // Configure the default timeout
        _actionTimeout = ACTION_TIMEOUT_DEFAULT;

        // Configure default maximum number of resources
        _maxActionResources = MAX_ACTION_RESOURCES_DEFAULT;

        // Registration is what lets onNotification apply deferred dimensions; the AkaCommon
        // listener leads to initializationStatus being called back.
        MPNotificationCenter.defaultCenter().addObserver(this, "BoomerangConfigRefreshed");

        AkaCommon.addListener(this);
    }

    /**
     * On a repeat call, updates the key only when a different non-null one is given, then
     * reapplies the server URL, dimensions and settings to the existing instance. Otherwise it
     * builds the executor and singletons, sets the key and settings if a key is given, and marks
     * the class initialized even if that setup threw.
     */
    public static MPulseBase initializeWithAPIKey(String apiKey, URL apiUrl, MPulseSettings settings)
    {
        synchronized (_initializeLockObject) {
            if(_initialized)
            {
                Logger.dd(LOG_TAG + " Already initialized");

                // Reinitialize with original behavior
                if (!_apiKey.equals(apiKey) && apiKey != null) {
                    Logger.dd(LOG_TAG + " Updating API Key" );
                    _apiKey = apiKey;
                    mPulseInstance.setAPIKey(apiKey);
                }
                try {
                    MPConfig.sharedInstance().setMPulseServerURL(apiUrl);
                }catch(Exception exp) {
                    exp.printStackTrace();
                }
                updateDimensions(mPulseInstance, settings);
                mPulseInstance.updateSettings(settings);

                return mPulseInstance;
            }

            // Must exist before setAPIKey below, which refuses to run without a live executor.
            _threadExecutionScheduler = Executors.newSingleThreadScheduledExecutor();

            sharedInstance();

            try
            {
                MPConfig.sharedInstance().setMPulseServerURL(apiUrl);

                MPBeaconCollector.sharedInstance();

                // With a null key the settings are skipped as well; a later initializeWithAPIKey
                // call applies them through the reinitialize branch.
                if (apiKey != null)
                {
                    MPulseInternal.mPulseInstance.setAPIKey(apiKey);
                    MPulseInternal.mPulseInstance.updateSettings(settings);
                }

            }
            catch (Exception exp)
            {
                Logger.w(LOG_TAG + " Unable to initialize mPulse Mobile with API Key. Exception occurred.", exp);
            }

            // Set after the catch, so a failed setup still counts as initialized and the next call
            // takes the reinitialize branch.
            _initialized = true;
        }

        return mPulseInstance;
    }

    public static MPulseBase initializeWithAPIKey(String apiKey, URL apiUrl) {
        return MPulseInternal.initializeWithAPIKey(apiKey, apiUrl, null);
    }

    public static void shutdown() {
        try
        {
            // The wait in seconds is the beacon interval plus 5; an interval of 60 gives 65.
            int maxInstanceTime = (int) MPConfig.sharedInstance().getBeaconInterval() + (5);
            shutdown(maxInstanceTime);
        }
        catch(Exception exp)
        {
            Logger.w(LOG_TAG + " Config shutdown failed.", exp);
        }
    }

    /**
     * Stops the executor first, so no queued refresh runs against the config being disposed. It
     * then drops all notification observers, stops and disposes the config, disposes the session,
     * and lets the beacon collector wait up to waitTimeInSec before disposing it.
     */
    public static void shutdown(int waitTimeInSec) {
        Logger.dd(LOG_TAG + " Shutting down");
        synchronized (_initializeLockObject)
        {
            if (_threadExecutionScheduler != null)
            {
                // shutdownNow drops refreshes still queued and interrupts one already running.
                _threadExecutionScheduler.shutdownNow();
                _threadExecutionScheduler = null;
            }

            if (MPNotificationCenter.defaultCenter() != null) {
                // This also removes the BoomerangConfigRefreshed registration the constructor
                // made.
                MPNotificationCenter.defaultCenter().clearObservers();
            }

            try {
                if (MPConfig.sharedInstance() != null) {
                    MPConfig.sharedInstance().setRefreshDisabled(true);
                    MPConfig.sharedInstance().shutdown();
                    MPConfig.dispose();
                }
            }
            catch(Exception exp) {
                Logger.w(LOG_TAG + " Config shutdown failed.", exp);
            }

            MPSession.dispose();

            if (MPBeaconCollector.sharedInstance() != null) {
                MPBeaconCollector.sharedInstance().shutdown(waitTimeInSec);
                MPBeaconCollector.dispose();
            }

            // Lets the next initializeWithAPIKey take the full setup path.
            _initialized = false;

        }

    }

    /**
     * Does nothing for null settings or an empty map; otherwise each entry goes through
     * setDimension, so a name is put in its slot now or deferred until the config arrives.
     */
    private static void updateDimensions(MPulseBase api, MPulseSettings settings) {
        if(settings == null || settings.getCustomDimensions() == null || settings.getCustomDimensions().size() <= 0) {
            return;
        }

        Iterator<Map.Entry<String, String>> customDimensions = settings.getCustomDimensions().entrySet().iterator();
        while (customDimensions.hasNext()) {
            Map.Entry<String, String> dimension = customDimensions.next();
            api.setDimension(dimension.getKey(), dimension.getValue());
        }
    }

    @Override
    public void updateSettings(MPulseSettings settings) {
        // Null settings change nothing; each field below is applied only when set, so a null or
        // empty value keeps the current one.
        if(settings == null) {
            return;
        }

        // An exception stops the remaining steps, and the steps already done stay applied.
        try {

            // Apply current View Group and AB Test to this instance
            if(settings.getViewGroup() != null && !settings.getViewGroup().equals("")) {
                mPulseInstance.setViewGroup(settings.getViewGroup());
            }
            if(settings.getABTest() != null && !settings.getABTest().equals("")) {
                mPulseInstance.setABTest(settings.getABTest());
            }

            // Apply current dimension settings
            updateDimensions(mPulseInstance, settings);

            // Configure network monitoring
            MPConfig config = MPConfig.sharedInstance();
            if(config != null) {

                MPConfigPageParams.NetworkRequestFilterOptions networkRequestFilterOptions = settings.getNetworkRequestFilterOptions();

                // A null option leaves network monitoring as it is.
                if (networkRequestFilterOptions != null) {
                    if (networkRequestFilterOptions == MPConfigPageParams.NetworkRequestFilterOptions.ALL) {
                        config.enableNetworkMonitoring();
                    } else if (networkRequestFilterOptions == MPConfigPageParams.NetworkRequestFilterOptions.MATCH) {
                        config.enableFilteredNetworkMonitoring();
                    } else if (networkRequestFilterOptions == MPConfigPageParams.NetworkRequestFilterOptions.NONE) {
                        config.disableNetworkMonitoring();
                    }
                }
            }

            // Reset filters
            if(settings.getBlacklistFilters() != null) {
                MPConfig.sharedInstance().getFilterManager().clearUserBlackListFilters();
                Iterator<String> blacklistFilters = settings.getBlacklistFilters().keySet().iterator();
                while (blacklistFilters.hasNext()) {
                    String blacklistFilterKey = blacklistFilters.next();
                    MPConfig.sharedInstance().getFilterManager().addUserBlackListFilter(null, (MPFilter) settings.getBlacklistFilters().get(blacklistFilterKey));
                }
            }

            // Same replacement rule for the whitelist.
            if(settings.getWhitelistFilters() != null) {
                MPConfig.sharedInstance().getFilterManager().clearUserWhiteListFilters();
                Iterator<String> whitelistFilters = settings.getWhitelistFilters().keySet().iterator();
                while (whitelistFilters.hasNext()) {
                    String whitelistFilterKey= whitelistFilters.next();
                    MPConfig.sharedInstance().getFilterManager().addUserWhiteListFilter(null, (MPFilter) settings.getWhitelistFilters().get(whitelistFilterKey));
                }
            }

            if (settings.getActionCollectionBehavior() != null) {
                mPulseInstance.setActionCollectionBehavior(settings.getActionCollectionBehavior());
            }

            if (settings.getActionTimeout() != null) {
                mPulseInstance.setActionTimeout(settings.getActionTimeout());
            }

            if (settings.getActionMaxResources() != null) {
                mPulseInstance.setActionMaxResources(settings.getActionMaxResources());
            }
        } catch(Exception exp) {
            Logger.w(LOG_TAG + " Unable to apply settings:", exp);
            return;
        }
    }

    /**
     * True when the shared instance exists; the static _initialized flag is not read here.
     */
    public boolean isInstanceInitialized() {
        return (sharedInstance() != null);
    }


    @Override
    public String getViewGroup() {
        return _viewGroup;
    }

    @Override
    public void setViewGroup(String viewGroup) {
        _viewGroup = viewGroup;
    }

    @Override
    public void resetViewGroup() {
        _viewGroup = "";
    }

    @Override
    public long getActionTimeout() {
        return _actionTimeout;
    }

    @Override
    public void setActionTimeout(long timeout) {
        _actionTimeout = timeout;
    }

    @Override
    public int getActionMaxResources() {
        return _maxActionResources;
    }

    @Override
    public void setActionMaxResources(int maxResources) {
        _maxActionResources = maxResources;
    }

    @Override
    public MPulseSettings.ActionCollectionBehavior getActionCollectionBehavior() {
        return _actionCollectionBehavior;
    }

    @Override
    public void setActionCollectionBehavior(MPulseSettings.ActionCollectionBehavior behavior) {
        _actionCollectionBehavior = behavior;
    }

    @Override
    public void enable() {
        try {
            MPConfig.sharedInstance().setUserEnabledBeacons(true);
        } catch (Exception e) {
            Logger.w(LOG_TAG + " Unable to enable mPulse Mobile. Exception occurred.", e);
        }
    }

    @Override
    public void disable() {
        try {
            MPConfig.sharedInstance().setUserEnabledBeacons(false);
        } catch (Exception e) {
            Logger.w(LOG_TAG + " Unable to disable mPulse Mobile. Exception occurred.", e);
        }
    }

    @Override
    public String startTimer(String metric_name) {
        return startTimer(metric_name,null);
    }

    @Override
    public String startTimer(String metric_name, MPulseMetricTimerOptions options) {
        try
        {
            // Returns an empty id before initialization and null if building the timer throws, so
            // the caller gets no usable id in either case.
            if (!this.isInstanceInitialized()) {
                return "";
            }

            MPApiCustomTimerBeacon timer = new MPApiCustomTimerBeacon(metric_name, options);
            // The random suffix lets one metric run several timers at once, for example "load-"
            // followed by a fresh UUID each call.
            String timerKey = metric_name + "-" + UUID.randomUUID();
            Logger.dd(LOG_TAG + " TimerKey " + timerKey);
            _customTimerDictionary.put(timerKey, timer);
            return timerKey;
        } catch(Exception exp) {
            Logger.w(LOG_TAG + " Unable to start Timer. Exception occurred.", exp);
        }

        return null;
    }

    @Override
    public void cancelTimer(String timer_id) {
        try {
            if (!this.isInstanceInitialized()) {
                return;
            }

            _customTimerDictionary.remove(timer_id);
        } catch(Exception exp) {
            Logger.w(LOG_TAG + " Unable to cancel Timer. Exception occurred.", exp);
        }
    }

    @Override
    public void stopTimer(String timer_id, boolean updateDimensions) {
        try {
            if(!isInstanceInitialized()) {
                return;
            }

            // An unknown or already-stopped id does nothing.
            MPApiCustomTimerBeacon timerBeacon = _customTimerDictionary.get(timer_id);
            if(timerBeacon != null) {
                if (updateDimensions) {
                    Logger.dd(LOG_TAG + " Updating dimensions for " + timer_id);
                    timerBeacon.updatePageDimensions();
                }
                timerBeacon.endTimer();
                // Removed after ending, so the same id cannot end the timer twice.
                _customTimerDictionary.remove(timer_id);
            }
        } catch(Exception exp) {
            Logger.w(LOG_TAG + " Unable to stop Timer. Exception occurred.", exp);
        }
    }

    @Override
    public void stopTimer(String timer_id) {
        // SDK will not update the dimensions by default. This option can be passed as a parameter.
        stopTimer(timer_id, false);
    }


    @Override
    public void sendTimer(String metric_name, long time) {

        this.sendTimer(metric_name, time, null);
    }

    @Override
    public void sendTimer(String metric_name, long time, MPulseMetricTimerOptions options) {
        try {
            if (!this.isInstanceInitialized()) {
                return;
            }

            // Clamp to the int range expected by the beacon
            long value = time > Integer.MAX_VALUE ? Integer.MAX_VALUE : time;
            // Example: 3,000,000,000 is clamped to 2,147,483,647 before the cast, so a large
            // positive value cannot wrap. The beacon is built and not kept; nothing here holds a
            // reference to it.
            new MPApiCustomTimerBeacon(metric_name, (int) value, options);
        } catch(Exception exp) {
            Logger.w(LOG_TAG + " Unable to send Timer. Exception occurred.", exp);
        }

    }

    @Override
    public void sendMetric(String metric_name, Number time) {
        this.sendMetric(metric_name, time, null);
    }

    @Override
    public void sendMetric(String metric_name, Number time, MPulseMetricTimerOptions options) {
        try {
            if (!this.isInstanceInitialized()) {
                return;
            }
            // As in sendTimer, the beacon is only constructed here; the value passes through as a
            // Number without clamping.
            new MPApiCustomMetricBeacon(metric_name, time, options);
        } catch(Exception exp) {
            Logger.w(LOG_TAG + " Unable to send metric. Exception occurred.", exp);
        }
    }

    @Override
    public void setDimension(String name, String value) {
        try
        {
            if (!isInstanceInitialized()) {
                return;
            }

            // Locked so the refresh callback cannot move deferred values while this one is being
            // stored.
            synchronized (_dimensionsLockObject)
            {
                MPConfigPageParams configPageParams = MPConfig.sharedInstance().getConfig();
                if (configPageParams != null)
                {
                    // Example: if the config maps "plan" to index 2, setDimension("plan", "gold")
                    // stores "gold" in slot 2 and setDimension("plan", "") nulls it. An index
                    // outside 0 to 9 throws, and the catch below logs it.
                    MPConfigDimension configDimension = configPageParams.getDimension(name);
                    if (configDimension != null)
                    {
                        if (value == null || value.length() <= 0)
                        {
                            _customDimensions[configDimension.getIndex()] = null;
                        }
                        else
                        {
                            _customDimensions[configDimension.getIndex()] = value;
                        }
                    }
                    else
                    {
                        Logger.w(LOG_TAG + " Dimension '" + name + "' not found in config, ignoring");
                    }
                }
                else
                {
                    // No config yet: keep the value until the config has been refreshed
                    if (value == null || value.length() == 0)
                    {
                        Logger.dd(LOG_TAG + " Deferred Dimension, '" + name + "' reset");
                        _deferredCustomDimensions.remove(name);
                    }
                    else
                    {
                        Logger.dd(LOG_TAG + " Deferring set Dimension, '" + name + "' = '" + value + "'");
                        _deferredCustomDimensions.put(name, value);
                    }
                }
            }
        }
        catch (Exception exp)
        {
            Logger.w(LOG_TAG + " Unable to set Dimension. Exception occurred.", exp);
        }
    }

    @Override
    public void resetDimension(String name) {
        // Null takes the clearing path of setDimension, both for slots and for pending entries.
        this.setDimension(name, null);
    }

    @Override
    public void resetAllDimensions() {
        // Clears pending and slotted values under one lock, so no refresh can apply old deferred
        // values afterwards.
        synchronized (_dimensionsLockObject) {
            _deferredCustomDimensions.clear();
            for (int i = 0; i < _customDimensions.length; i++) {
                _customDimensions[i] = null;
            }
        }
    }

    @Override
    public String[] getDimensions() {
        // Returns a copy, so callers cannot write into the slots.
        return _customDimensions.clone();
    }

    @Override
    public Map<String, String> getDeferredDimensions() {
        // Also a copy; edits to it do not reach the pending map.
        return new HashMap<String, String>(_deferredCustomDimensions);
    }

    @Override
    public String getAPIKey() {
        // Reads the key from the config, not from the static _apiKey; returns null if that call
        // throws.
        try {
            return MPConfig.sharedInstance().getAPIKey();
        } catch(Exception exp) {
            Logger.w(LOG_TAG + " Unable to get API Key. Exception occurred.", exp);
        }

        return null;
    }

    @Override
    protected void setAPIKey(final String apiKey)
    {
        try
        {
            // Requires a running executor, so during or after shutdown the key is not set; if the
            // bundle has no entry for this text, MPulseException uses the text itself as the
            // message.
            if (_threadExecutionScheduler ==  null || _threadExecutionScheduler.isShutdown() || _threadExecutionScheduler.isTerminated())
            {
                throw new MPulseException("Cannot set API key during shutdown.");
            }

            MPSession.sharedInstance();

            final MPConfig config = MPConfig.sharedInstance();

            // Key and request URL are set on the calling thread and only the refresh is queued, so
            // this method returns without waiting for it; a failed refresh is only logged.
            config.setAPIKey(apiKey);
            config.buildConfigRequestURL();

            _threadExecutionScheduler.submit(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        config.refresh();
                    }
                    catch(Exception exp)
                    {
                        Logger.w(LOG_TAG + " Unable to refresh Config.", exp);
                    }
                }
            });
        }
        catch(Exception exp)
        {
            Logger.w(LOG_TAG + " Unable to set API Key. Exception occurred.", exp);
        }
    }

    @Override
    public URL getServerURL() {
        try {
            return MPConfig.sharedInstance().getMPulseServerURL();
        } catch(Exception exp) {
            Logger.w(LOG_TAG + " Unable to get Server URL. Exception occurred.", exp);
        }

        return null;
    }

    @Override
    public String getABTest() {
        return _abTest;
    }

    @Override
    public void setABTest(String abTest) {
        _abTest = abTest;
    }

    @Override
    public void resetABTest() {
        _abTest = "";
    }

    public void disableNetworkMonitoring() {
        try
        {
            MPConfig.sharedInstance().disableNetworkMonitoring();
        }
        catch (Exception e) {
            Logger.dd(LOG_TAG + " An exception occured when disabling network monitoring", e);
        }
    }

    public void enableNetworkMonitoring() {
        try
        {
            MPConfig.sharedInstance().enableNetworkMonitoring();
        }
        catch (Exception e) {
            Logger.dd(LOG_TAG + " An exception occured when enabling network monitoring", e);
        }
    }

    public void enableFilteredNetworkMonitoring() {
        try {
            MPConfig.sharedInstance().enableFilteredNetworkMonitoring();
        } catch(Exception exp) {
            Logger.dd(LOG_TAG + " An exception occured when enabling filtered network monitoring", exp);
        }
    }

    public MPFilterManager getFilterManager() {
        try {
            return MPConfig.sharedInstance().getFilterManager();
        } catch(Exception exp) {
            Logger.dd(LOG_TAG + " An exception occured when getting filtermanager instance", exp);
        }
        return null;
    }

    public void clearBlackListFilters() {
        try
        {
            MPConfig.sharedInstance().getFilterManager().clearUserBlackListFilters();
        }
        catch (Exception e) {
            Logger.dd(LOG_TAG + " An exception occured clearing blacklist filters", e);
        }
    }

    public void clearWhiteListFilters() {
        try
        {
            MPConfig.sharedInstance().getFilterManager().clearUserWhiteListFilters();
        }
        catch (Exception e) {
            Logger.dd(LOG_TAG + " An exception occured clearing whitelist filters", e);
        }
    }

    @Override
    public void startAction() {
        try {
            // Starts an action with default settings.
            this.startAction(new MPulseSettings());
        } catch(Exception exp) {
            Logger.dd(LOG_TAG + " An exception occured starting action", exp);
        }
    }

    @Override
    public void startAction(String actionName) {
        try {
            MPulseSettings settings = new MPulseSettings();
            // Only the action name differs from the defaults.
            settings.setActionName(actionName);
            this.startAction(settings);
        } catch(Exception exp)
        {
            Logger.dd(LOG_TAG + " An exception occurred starting an action", exp);
        }
    }

    @Override
    public void startAction(MPulseSettings settings) {
        try
        {
            // The beacon collector owns the action lifecycle; failures here are logged, not
            // thrown.
            MPBeaconCollector.sharedInstance().startAction(settings);
        }
        catch(Exception exp)
        {
            Logger.dd(LOG_TAG + " An exception occurred when starting action: " + settings.getActionName(), exp);
        }
    }

    @Override
    public void stopAction() {
        try {
            MPBeaconCollector.sharedInstance().stopAction(false);
        } catch (Exception e) {
            Logger.dd(LOG_TAG + " An exception occured stopping action", e);
        }
    }

    @Override
    public void onNotification(MPNotificationCenter.MPNotification notification)
    {
        if (notification != null)
        {
            // Only BoomerangConfigRefreshed, the name the constructor registers for, is handled.
            if (notification.getName().equals("BoomerangConfigRefreshed"))
            {
                // No reason to continue unless there are custom dimensions to be applied
                synchronized (_dimensionsLockObject)
                {
                if (!_deferredCustomDimensions.isEmpty())
                {
                    try
                    {
                        MPConfigPageParams configPageParams = MPConfig.sharedInstance().getConfig();
                        // While the config is still missing, the pending values stay for the next
                        // refresh.
                        if (configPageParams != null)
                        {
                            Iterator<Map.Entry<String, String>> iterator = _deferredCustomDimensions.entrySet().iterator();
                            while(iterator.hasNext())
                            {
                                Map.Entry<String, String> entry = iterator.next();

                                String dimensionKey = entry.getKey();

                                MPConfigDimension configDimension = configPageParams.getDimension(dimensionKey);
                                if (configDimension != null)
                                {
                                    // Example: pending "plan"="gold", with "plan" at index 2,
                                    // lands in slot 2.
                                    _customDimensions[configDimension.getIndex()] = entry.getValue();
                                }
                                else
                                {
                                    Logger.w(LOG_TAG + " Dimension '" + dimensionKey + "' not found in config, removing");
                                }

                                // Each entry leaves the pending map whether or not the config knew
                                // its name, so unknown names are dropped rather than retried;
                                // Iterator.remove deletes it without disturbing the iteration.
                                iterator.remove();
                            }
                        }
                    }
                    catch (Exception exp)
                    {
                        Logger.w(LOG_TAG + " Applying deferred custom dimensions failed.", exp);
                    }
                }
                }
            }
        }
    }

    @Override
    public void initializationStatus(final boolean status) {
        // The status argument is not read; every callback initializes the intercept delegate.
        MPInterceptDelegate.sharedInstance().init();
    }
}
