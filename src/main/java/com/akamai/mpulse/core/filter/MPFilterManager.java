package com.akamai.mpulse.core.filter;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.config.MPConfig;
import com.akamai.mpulse.core.config.MPConfigPageParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The Filter Manager keeps black list, white list and view group name filters
 * in memory and matches beacons against them.
 */
public class MPFilterManager
{
    private static final String LOG_TAG = "MPFilterManager";

    // Filters from the page params
    protected List<MPulseFilterInstance> _blackListFilters = new ArrayList<>();       // Black List filters
    protected List<MPulseFilterInstance> _whiteListFilters = new ArrayList<>();       // White List filters

    protected List<MPulseFilterInstance> _userBlackListFilters = new ArrayList<>();
    protected List<MPulseFilterInstance> _userWhiteListFilters = new ArrayList<>();

    // List of ViewGroupName's
    protected List<MPulseFilterInstance> _viewGroupNameFilters = new ArrayList<>();

    private List<MPFilterEventListener> _listeners = new ArrayList<>();

    public boolean hasBlackListFilters()
    {
        return !_blackListFilters.isEmpty();
    }

    public boolean hasWhiteListFilters()
    {
        return !_whiteListFilters.isEmpty();
    }

    public boolean hasUserBlackListFilters()
    {
        return !_userBlackListFilters.isEmpty();
    }

    public boolean hasUserWhiteListFilters()
    {
        return !_userWhiteListFilters.isEmpty();
    }

    public boolean hasViewGroupNameFilters()
    {
        return !_viewGroupNameFilters.isEmpty();
    }

    /**
     * Internal method for adding filters
     *
     * @param filters
     * @param filter
     * @param replaceIfExists
     */
    private void addFilter(List<MPulseFilterInstance> filters, MPulseFilterInstance filter, boolean replaceIfExists)
    {
        // With replacement on, the first entry with the same name is overwritten in place, so it
        // keeps its position in match order. Null entries are skipped. With replacement off,
        // duplicates by name are appended and all of them are tried.
        if (replaceIfExists == true)
        {
            for (int i = 0; i < filters.size(); i++)
            {
                if (filters.get(i) != null)
                {
                    String name = filters.get(i).getName();
                    if ( filter.getName().equals(name) )
                    {
                        filters.set(i, filter);
                        return;
                    }
                }
            }
        }

        filters.add(filter);
    }

    /**
     * Adds a black list pattern for filtering
     * @param filterName The filter description
     * @param filter Your filtering object
     */
    public void addBlackListFilter(String filterName, MPFilter filter)
    {
        // This public overload stores the filter in the user black list, the same as
        // addUserBlackListFilter, not in the page-params list.
        addBlackListFilter(filterName, filter, true);
    }


    /**
     * Protected internal method for adding filters
     *
     * @param filterName
     * @param filter
     * @param addByUser
     */
    protected void addBlackListFilter(String filterName, MPFilter filter, boolean addByUser)
    {
        // User-added filters replace an existing filter with the same name. Page-param filters are
        // always appended.
        MPulseFilterInstance filterInstance = new MPulseFilterInstance(filterName, filter);
        if (addByUser)
        {
            addFilter(_userBlackListFilters, filterInstance, true);
        }
        else
        {
            addFilter(_blackListFilters, filterInstance, false);
        }
    }

    /**
     * Adds a whitelist pattern for filtering
     * @param filterName
     * @param filter
     */
    public void addWhiteListFilter(String filterName, MPFilter filter)
    {
        // This public overload stores the filter in the user white list, the same as
        // addUserWhiteListFilter.
        addWhiteListFilter(filterName, filter, true);
    }

    /**
     * Internal method for adding filters
     *
     * @param filterName
     * @param filter
     * @param addByUser
     */
    protected void addWhiteListFilter(String filterName, MPFilter filter, boolean addByUser)
    {
        MPulseFilterInstance filterInstance = new MPulseFilterInstance(filterName, filter);
        if (addByUser)
        {
            addFilter(_userWhiteListFilters, filterInstance, true);
        }
        else
        {
            addFilter(_whiteListFilters, filterInstance, false);
        }
    }

    /**
     * Adds a black list pattern for filtering by user.
     * @param filterName The filter description
     * @param filter Your filtering object
     */
    public void addUserBlackListFilter(String filterName, MPFilter filter)
    {
        MPulseFilterInstance filterInstance = new MPulseFilterInstance(filterName, filter);
        addFilter(_userBlackListFilters, filterInstance, true);
    }

    /**
     * Adds a whitelist pattern for filtering by user.
     * @param filterName
     * @param filter
     */
    public void addUserWhiteListFilter(String filterName, MPFilter filter)
    {
        MPulseFilterInstance filterInstance = new MPulseFilterInstance(filterName, filter);
        addFilter(_userWhiteListFilters, filterInstance, true);
    }

    /**
     * Add a MPFilterEventListener to be called upon match filter
     * @param listener
     */
    public void addMatchEventListener(MPFilterEventListener listener)
    { _listeners.add(listener); }

    /**
     * Attempts to match black list against a beacon
     * @param beacon
     * @return
     */
    public boolean matchBlackListFilter(MPBeacon beacon)
    {
        Logger.dd("MPFilterManager Matching against Blacklist PageParams Filters...");
        return matchFilter(beacon, _blackListFilters, true, "PageParams BlackList Filters");
    }

    /**
     * Attempts to match white list against a beacon
     * @param beacon
     * @return
     */
    public boolean matchWhiteListFilter(MPBeacon beacon)
    {
        Logger.dd("MPFilterManager Matching against Whitelist PageParams Filters...");
        return matchFilter(beacon, _whiteListFilters, true, "PageParams Whitelist Filters");
    }

    /**
     * Attempts to match ViewGroupName list against the NetworkRequestBeacons
     * @param beacon
     * @return
     */
    public boolean matchViewGroupNameFilter(MPBeacon beacon)
    {
        // Passing false means listeners are not notified when a view group filter matches; only
        // the beacon's view group is set.
        return matchFilter(beacon, _viewGroupNameFilters, false, "ViewGroup Names Filters");
    }

    /**
     * Clear white list filters - Remove all registered white list filters.
     */
    public void clearWhiteListFilters()
    {
        // The field gets a fresh list instead of clear(), so any reference to the old list still
        // holds its filters.
        _whiteListFilters = new ArrayList<>();
    }

    /**
     * Clear black list filters - Remove all registered black list filters.
     */
    public void clearBlackListFilters()
    {
        _blackListFilters = new ArrayList<>();
    }

    /**
     * Clear user white list filters - Remove all registered user white list filters.
     */
    public void clearUserWhiteListFilters()
    {
        _userWhiteListFilters = new ArrayList<>();
    }

    /**
     * Clear user black list filters - Remove all registered user black list filters.
     */
    public void clearUserBlackListFilters()
    {
        _userBlackListFilters = new ArrayList<>();
    }

    /**
     * Hook for page params; does nothing in this class.
     * @param configPageParams
     */
    public void consumePageParams(MPConfigPageParams configPageParams)
    {

    }

    /**
     * Method for private use of filters
     * @param beacon
     * @return
     */
    public boolean matchUserBlackListFilter(MPBeacon beacon)
    {
        Logger.dd("MPFilterManager Matching against User Blacklist Filters...");
        return matchFilter(beacon, _userBlackListFilters, true, "User supplied Blacklist Filters");
    }

    /**
     * Method for private use of filters
     * @param beacon
     * @return
     */
    public boolean matchUserWhiteListFilter(MPBeacon beacon)
    {
        Logger.dd("MPFilterManager Matching against User Whitelist Filters...");
        return matchFilter(beacon, _userWhiteListFilters, true, "User supplied Whitelist Filters");
    }


    /**
     * Internal method to match filters
     * @param beacon
     * @param filters
     * @param checkViewGroupName whether listeners are notified on a match
     * @param filterName
     * @return
     */
    private boolean matchFilter(MPBeacon beacon, List<MPulseFilterInstance> filters, boolean checkViewGroupName, String filterName)
    {
        // A null beacon never matches and is never handed to a filter or listener.
        if (beacon == null)
        {
            return false;
        }

        // This holds the name of the filter being tested so the catch block below can report it.
        String filterItemName = "<emtpy>";
        try
        {
            if (filters.isEmpty())
            {
                Logger.dd("MPFilterManager List of filters was empty");
                return false;
            }

            // Filters are tried in list order and the first match returns. A later filter is not
            // consulted once an earlier one matches.
            for (int i=0; i<filters.size(); i++)
            {
                MPulseFilterInstance filterInstance = filters.get(i);
                Logger.dd("MPFilterManager Testing beacon(" + beacon.toString() + ") with filter: " + filterInstance.getName());
                MPFilter filter = filterInstance.getFilter();
                filterItemName = filterInstance.getName();
                MPFilterResult filterResult = filter.match((MPBeacon)beacon);
                // A null result counts as no match and moves on to the next filter.
                if (filterResult != null)
                {
                    // With the ALL option, any non-null result's view group is written to the
                    // beacon even if it did not match, so a later filter can overwrite it.
                    if (MPConfig.sharedInstance().getConfig() != null &&
                            MPConfig.sharedInstance().getConfig().getNetworkRequestFilterOptions() ==
                                    MPConfigPageParams.NetworkRequestFilterOptions.ALL)
                    {

                        // Copy the filter's view group name onto the beacon
                        String viewGroupName = filterResult.getViewGroup();
                        if ( viewGroupName != null && !viewGroupName.equals("") )
                        {
                            Logger.dd("MPFilterManager BlackList Filter (" + filterItemName + ") had ViewGroupName: " + viewGroupName);
                            beacon.setViewGroup(viewGroupName);
                        }
                    }

                    // Only a matched result notifies listeners and ends the loop with true.
                    if (filterResult.matched())
                    {
                        // Notify listeners when we detect a match
                        if (!_listeners.isEmpty() && checkViewGroupName == true)
                        {
                            // Each listener gets its own event. An exception from one listener is
                            // logged and does not stop the others or change the result.
                            for (MPFilterEventListener listener : _listeners)
                            {
                                try {
                                    MPFilterMatchEvent event = new MPFilterMatchEvent(this, beacon);
                                    listener.onMatched(event);
                                } catch (Exception e)
                                {
                                    Logger.e("MPFilterManager Filter listener caused an exception", e);
                                }
                            }
                        }

                        String viewGroupName = filterResult.getViewGroup();
                        Logger.dd("MPFilterManager Filter (" + filterItemName + ") had ViewGroupName: " + viewGroupName);

                        // Set the view group name on the Beacon
                        if (viewGroupName != null && !viewGroupName.equals(""))
                        {
                            beacon.setViewGroup(viewGroupName);
                        }

                        Logger.dd("MPFilterManager Filter (" + filterItemName + "): matched for beacon: " + beacon.toString());
                        return true;
                    }
                }
            }
        }
        catch (Exception e) {
            // Any other failure, such as a null entry in the list or a throwing filter, ends
            // matching with false. The remaining filters are not tried.
            Logger.e("MPFilterManager An exception occured when iterating match for filter: " + filterItemName + " matching with Beacon: " + beacon.toString() , e);
        }

        return false;
    }
}
