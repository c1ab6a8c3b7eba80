/*
 * Delivers the refreshed list of inbox campaigns from Java to a managed listener in the Mono
 * runtime through one native method bound when the class loads.
 */
package mono.com.localytics.android;

public class InboxRefreshListenerImplementor
	extends Object
	implements
		mono.android.IGCUserPeer,
		com.localytics.android.InboxRefreshListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_localyticsRefreshedInboxCampaigns:(Ljava/util/List;)V:GetLocalyticsRefreshedInboxCampaigns_Ljava_util_List_Handler:LocalyticsXamarin.Android.IInboxRefreshListenerInvoker, LocalyticsXamarin.Android\n" +
			"";
		mono.android.Runtime.register ("LocalyticsXamarin.Android.IInboxRefreshListenerImplementor, LocalyticsXamarin.Android", InboxRefreshListenerImplementor.class, __md_methods);
	}


	public InboxRefreshListenerImplementor ()
	{
		super ();
		// Only an instance of exactly this class activates the managed peer. The empty signature
		// string and empty argument array match the no-argument constructor.
		if (getClass () == InboxRefreshListenerImplementor.class)
			mono.android.TypeManager.Activate ("LocalyticsXamarin.Android.IInboxRefreshListenerImplementor, LocalyticsXamarin.Android", "", this, new java.lang.Object[] {  });
	}


	public void localyticsRefreshedInboxCampaigns (java.util.List p0)
	{
		// The List goes to the native method as received. Nothing here copies or checks it, so a
		// null list passes through as well.
		n_localyticsRefreshedInboxCampaigns (p0);
	}

	private native void n_localyticsRefreshedInboxCampaigns (java.util.List p0);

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
