/*
 * Relays location events, covering region triggers, location updates and changes to monitored
 * geofences, from Java to a managed listener in the Mono runtime. The static block registers three
 * native methods before first use, the constructor activates the managed peer, and each public
 * callback forwards its arguments unchanged.
 */
package mono.com.localytics.android;

public class LocationListenerImplementor
	extends Object
	implements
		mono.android.IGCUserPeer,
		com.localytics.android.LocationListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// In JNI form, Region$Event names the nested Event class that the Java code writes as
		// Region.Event. The geofence entry takes two Lists and the location entry one
		// android.location.Location, and every entry returns void.
		__md_methods = 
			"n_localyticsDidTriggerRegions:(Ljava/util/List;Lcom/localytics/android/Region$Event;)V:GetLocalyticsDidTriggerRegions_Ljava_util_List_Lcom_localytics_android_Region_Event_Handler:LocalyticsXamarin.Android.ILocationListenerInvoker, LocalyticsXamarin.Android\n" +
			"n_localyticsDidUpdateLocation:(Landroid/location/Location;)V:GetLocalyticsDidUpdateLocation_Landroid_location_Location_Handler:LocalyticsXamarin.Android.ILocationListenerInvoker, LocalyticsXamarin.Android\n" +
			"n_localyticsDidUpdateMonitoredGeofences:(Ljava/util/List;Ljava/util/List;)V:GetLocalyticsDidUpdateMonitoredGeofences_Ljava_util_List_Ljava_util_List_Handler:LocalyticsXamarin.Android.ILocationListenerInvoker, LocalyticsXamarin.Android\n" +
			"";
		mono.android.Runtime.register ("LocalyticsXamarin.Android.ILocationListenerImplementor, LocalyticsXamarin.Android", LocationListenerImplementor.class, __md_methods);
	}


	public LocationListenerImplementor ()
	{
		super ();
		if (getClass () == LocationListenerImplementor.class)
			mono.android.TypeManager.Activate ("LocalyticsXamarin.Android.ILocationListenerImplementor, LocalyticsXamarin.Android", "", this, new java.lang.Object[] {  });
	}


	public void localyticsDidTriggerRegions (java.util.List p0, com.localytics.android.Region.Event p1)
	{
		n_localyticsDidTriggerRegions (p0, p1);
	}

	private native void n_localyticsDidTriggerRegions (java.util.List p0, com.localytics.android.Region.Event p1);


	public void localyticsDidUpdateLocation (android.location.Location p0)
	{
		n_localyticsDidUpdateLocation (p0);
	}

	private native void n_localyticsDidUpdateLocation (android.location.Location p0);


	public void localyticsDidUpdateMonitoredGeofences (java.util.List p0, java.util.List p1)
	{
		n_localyticsDidUpdateMonitoredGeofences (p0, p1);
	}

	private native void n_localyticsDidUpdateMonitoredGeofences (java.util.List p0, java.util.List p1);

	/**
	 * References held here keep each added object reachable from Java for as long as this peer is,
	 * until monodroidClearReferences empties the list.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
