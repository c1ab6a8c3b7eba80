/*
 * Passes filter-match events from Java to a managed listener in the Mono runtime through one
 * native method registered when the class loads.
 */
package mono.com.akamai.mpulse.core.filter;

public class MPFilterEventListenerImplementor
	extends Object
	implements
		mono.android.IGCUserPeer,
		com.akamai.mpulse.core.filter.MPFilterEventListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The descriptor (Lcom/akamai/mpulse/core/filter/MPFilterMatchEvent;)V means n_onMatched
		// takes one MPFilterMatchEvent and returns void. Each entry ends with a newline, and the
		// trailing empty string adds nothing.
		__md_methods = 
			"n_onMatched:(Lcom/akamai/mpulse/core/filter/MPFilterMatchEvent;)V:GetOnMatched_Lcom_akamai_mpulse_core_filter_MPFilterMatchEvent_Handler:Com.Akamai.Mpulse.Core.Filter.IMPFilterEventListenerInvoker, mPulse_Droid\n" +
			"";
		mono.android.Runtime.register ("Com.Akamai.Mpulse.Core.Filter.IMPFilterEventListenerImplementor, mPulse_Droid", MPFilterEventListenerImplementor.class, __md_methods);
	}


	public MPFilterEventListenerImplementor ()
	{
		super ();
		if (getClass () == MPFilterEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Akamai.Mpulse.Core.Filter.IMPFilterEventListenerImplementor, mPulse_Droid", "", this, new java.lang.Object[] {  });
	}


	public void onMatched (com.akamai.mpulse.core.filter.MPFilterMatchEvent p0)
	{
		n_onMatched (p0);
	}

	private native void n_onMatched (com.akamai.mpulse.core.filter.MPFilterMatchEvent p0);

	/**
	 * Holds references added by the runtime so those objects stay reachable while this peer is
	 * alive. The list is created on first add, and a clear only empties it; it is never set back
	 * to null.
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
