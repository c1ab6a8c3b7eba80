/*
 * Connects call-to-action callbacks, covering opt-out, privacy opt-out, deep-link and
 * location-permission decisions, to a managed listener in the Mono runtime. Registration at class
 * load binds four native methods, and the constructor activates the managed peer. The public
 * methods forward their arguments, and the two boolean methods return whatever the managed handler
 * returns.
 */
package mono.com.localytics.android;

public class CallToActionListenerImplementor
	extends Object
	implements
		mono.android.IGCUserPeer,
		com.localytics.android.CallToActionListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The trailing Z in the last two descriptors marks a boolean result. The two opt-out
		// entries each take a boolean and a Campaign and return void.
		__md_methods = 
			"n_localyticsDidOptOut:(ZLcom/localytics/android/Campaign;)V:GetLocalyticsDidOptOut_ZLcom_localytics_android_Campaign_Handler:LocalyticsXamarin.Android.ICallToActionListenerInvoker, LocalyticsXamarin.Android\n" +
			"n_localyticsDidPrivacyOptOut:(ZLcom/localytics/android/Campaign;)V:GetLocalyticsDidPrivacyOptOut_ZLcom_localytics_android_Campaign_Handler:LocalyticsXamarin.Android.ICallToActionListenerInvoker, LocalyticsXamarin.Android\n" +
			"n_localyticsShouldDeeplink:(Ljava/lang/String;Lcom/localytics/android/Campaign;)Z:GetLocalyticsShouldDeeplink_Ljava_lang_String_Lcom_localytics_android_Campaign_Handler:LocalyticsXamarin.Android.ICallToActionListenerInvoker, LocalyticsXamarin.Android\n" +
			"n_localyticsShouldPromptForLocationPermissions:(Lcom/localytics/android/Campaign;)Z:GetLocalyticsShouldPromptForLocationPermissions_Lcom_localytics_android_Campaign_Handler:LocalyticsXamarin.Android.ICallToActionListenerInvoker, LocalyticsXamarin.Android\n" +
			"";
		mono.android.Runtime.register ("LocalyticsXamarin.Android.ICallToActionListenerImplementor, LocalyticsXamarin.Android", CallToActionListenerImplementor.class, __md_methods);
	}


	public CallToActionListenerImplementor ()
	{
		super ();
		// Comparing getClass to this class keeps subclass instances from activating the managed
		// type under this name. A direct instance activates it with no constructor arguments.
		if (getClass () == CallToActionListenerImplementor.class)
			mono.android.TypeManager.Activate ("LocalyticsXamarin.Android.ICallToActionListenerImplementor, LocalyticsXamarin.Android", "", this, new java.lang.Object[] {  });
	}


	public void localyticsDidOptOut (boolean p0, com.localytics.android.Campaign p1)
	{
		n_localyticsDidOptOut (p0, p1);
	}

	private native void n_localyticsDidOptOut (boolean p0, com.localytics.android.Campaign p1);


	public void localyticsDidPrivacyOptOut (boolean p0, com.localytics.android.Campaign p1)
	{
		n_localyticsDidPrivacyOptOut (p0, p1);
	}

	private native void n_localyticsDidPrivacyOptOut (boolean p0, com.localytics.android.Campaign p1);


	public boolean localyticsShouldDeeplink (java.lang.String p0, com.localytics.android.Campaign p1)
	{
		// The answer comes straight from the native call; this method adds no default or fallback
		// of its own.
		return n_localyticsShouldDeeplink (p0, p1);
	}

	private native boolean n_localyticsShouldDeeplink (java.lang.String p0, com.localytics.android.Campaign p1);


	public boolean localyticsShouldPromptForLocationPermissions (com.localytics.android.Campaign p0)
	{
		return n_localyticsShouldPromptForLocationPermissions (p0);
	}

	private native boolean n_localyticsShouldPromptForLocationPermissions (com.localytics.android.Campaign p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the held references without discarding the list. If nothing was ever added, refList
	 * is still null and the call does nothing.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
