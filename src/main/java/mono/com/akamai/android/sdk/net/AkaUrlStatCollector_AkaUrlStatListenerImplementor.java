/*
 * Bridges the Java listener callbacks for URL request start and end to a managed implementation
 * running in the Mono runtime. Loading the class registers its method table, the constructor
 * activates the managed peer, and each public callback passes its arguments unchanged to a native
 * method bound through that table. A reference list keeps Java objects reachable for as long as
 * this peer holds them.
 */
package mono.com.akamai.android.sdk.net;

public class AkaUrlStatCollector_AkaUrlStatListenerImplementor
	extends Object
	implements
		mono.android.IGCUserPeer,
		com.akamai.android.sdk.net.AkaUrlStatCollector.AkaUrlStatListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-terminated entry gives a native method name, its JNI signature, the managed
		// handler that serves it and the invoker type with its assembly. Both entries here take an
		// Object and an AkaUrlStat and return void.
		__md_methods = 
			"n_onHandleUrlReqEnd:(Ljava/lang/Object;Lcom/akamai/android/sdk/net/AkaUrlStat;)V:GetOnHandleUrlReqEnd_Ljava_lang_Object_Lcom_akamai_android_sdk_net_AkaUrlStat_Handler:Com.Akamai.Android.Sdk.Net.AkaUrlStatCollector/IAkaUrlStatListenerInvoker, mPulse_Core\n" +
			"n_onHandleUrlReqStart:(Ljava/lang/Object;Lcom/akamai/android/sdk/net/AkaUrlStat;)V:GetOnHandleUrlReqStart_Ljava_lang_Object_Lcom_akamai_android_sdk_net_AkaUrlStat_Handler:Com.Akamai.Android.Sdk.Net.AkaUrlStatCollector/IAkaUrlStatListenerInvoker, mPulse_Core\n" +
			"";
		mono.android.Runtime.register ("Com.Akamai.Android.Sdk.Net.AkaUrlStatCollector+IAkaUrlStatListenerImplementor, mPulse_Core", AkaUrlStatCollector_AkaUrlStatListenerImplementor.class, __md_methods);
	}


	public AkaUrlStatCollector_AkaUrlStatListenerImplementor ()
	{
		super ();
		if (getClass () == AkaUrlStatCollector_AkaUrlStatListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Akamai.Android.Sdk.Net.AkaUrlStatCollector+IAkaUrlStatListenerImplementor, mPulse_Core", "", this, new java.lang.Object[] {  });
	}


	public void onHandleUrlReqEnd (java.lang.Object p0, com.akamai.android.sdk.net.AkaUrlStat p1)
	{
		n_onHandleUrlReqEnd (p0, p1);
	}

	private native void n_onHandleUrlReqEnd (java.lang.Object p0, com.akamai.android.sdk.net.AkaUrlStat p1);


	public void onHandleUrlReqStart (java.lang.Object p0, com.akamai.android.sdk.net.AkaUrlStat p1)
	{
		n_onHandleUrlReqStart (p0, p1);
	}

	private native void n_onHandleUrlReqStart (java.lang.Object p0, com.akamai.android.sdk.net.AkaUrlStat p1);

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
