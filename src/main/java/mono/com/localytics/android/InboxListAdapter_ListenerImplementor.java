/*
 * Forwards the inbox list adapter's notice that campaigns have finished loading, which carries no
 * arguments, from Java to a managed listener in the Mono runtime.
 */
package mono.com.localytics.android;

public class InboxListAdapter_ListenerImplementor
	extends Object
	implements
		mono.android.IGCUserPeer,
		com.localytics.android.InboxListAdapter.Listener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The ()V descriptor means no parameters and a void result. The listed invoker is the
		// nested managed type that supplies the handler.
		__md_methods = 
			"n_didFinishLoadingCampaigns:()V:GetDidFinishLoadingCampaignsHandler:LocalyticsXamarin.Android.InboxListAdapter/IListenerInvoker, LocalyticsXamarin.Android\n" +
			"";
		mono.android.Runtime.register ("LocalyticsXamarin.Android.InboxListAdapter+IListenerImplementor, LocalyticsXamarin.Android", InboxListAdapter_ListenerImplementor.class, __md_methods);
	}


	public InboxListAdapter_ListenerImplementor ()
	{
		super ();
		if (getClass () == InboxListAdapter_ListenerImplementor.class)
			mono.android.TypeManager.Activate ("LocalyticsXamarin.Android.InboxListAdapter+IListenerImplementor, LocalyticsXamarin.Android", "", this, new java.lang.Object[] {  });
	}


	public void didFinishLoadingCampaigns ()
	{
		n_didFinishLoadingCampaigns ();
	}

	private native void n_didFinishLoadingCampaigns ();

	private java.util.ArrayList refList;
	/**
	 * Creates the list lazily on first use and appends without checking for duplicates, so adding
	 * one object twice keeps two entries.
	 */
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
