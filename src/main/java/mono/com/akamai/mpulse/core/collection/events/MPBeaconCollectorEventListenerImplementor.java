/*
 * Forwards the beacon-added callback from Java to a managed listener in the Mono runtime. The
 * static block registers the class and its one-method table before any instance exists, the
 * constructor activates the managed peer, and beaconAdded hands its event object straight to the
 * bound native method.
 */
package mono.com.akamai.mpulse.core.collection.events;

public class MPBeaconCollectorEventListenerImplementor
	extends Object
	implements
		mono.android.IGCUserPeer,
		com.akamai.mpulse.core.collection.events.MPBeaconCollectorEventListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_beaconAdded:(Lcom/akamai/mpulse/core/collection/events/MPBeaconCollectorEventObject;)V:GetBeaconAdded_Lcom_akamai_mpulse_core_collection_events_MPBeaconCollectorEventObject_Handler:Com.Akamai.Mpulse.Core.Collection.Events.IMPBeaconCollectorEventListenerInvoker, mPulse_Droid\n" +
			"";
		mono.android.Runtime.register ("Com.Akamai.Mpulse.Core.Collection.Events.IMPBeaconCollectorEventListenerImplementor, mPulse_Droid", MPBeaconCollectorEventListenerImplementor.class, __md_methods);
	}


	public MPBeaconCollectorEventListenerImplementor ()
	{
		super ();
		// The exact-class test means only a direct instance activates the managed peer here, with
		// an empty signature and no arguments to match this parameterless constructor. A subclass
		// instance skips the call.
		if (getClass () == MPBeaconCollectorEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Akamai.Mpulse.Core.Collection.Events.IMPBeaconCollectorEventListenerImplementor, mPulse_Droid", "", this, new java.lang.Object[] {  });
	}


	public void beaconAdded (com.akamai.mpulse.core.collection.events.MPBeaconCollectorEventObject p0)
	{
		n_beaconAdded (p0);
	}

	private native void n_beaconAdded (com.akamai.mpulse.core.collection.events.MPBeaconCollectorEventObject p0);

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
