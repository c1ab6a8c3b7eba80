/*
 * Relays analytics lifecycle callbacks, covering event tagging and session open and close, from
 * Java to a managed listener in the Mono runtime. Loading the class registers four native methods,
 * the constructor activates the managed peer, and each public method forwards its arguments
 * unchanged to its native twin.
 */
package mono.com.localytics.android;

public class AnalyticsListenerImplementor
	extends Object
	implements
		mono.android.IGCUserPeer,
		com.localytics.android.AnalyticsListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// In JNI form, (Ljava/lang/String;Ljava/util/Map;J)V is a String, a Map and a long
		// returning void, (ZZZ)V is three booleans returning void, and ()V takes nothing. Each
		// descriptor has to match the native declaration below it.
		__md_methods = 
			"n_localyticsDidTagEvent:(Ljava/lang/String;Ljava/util/Map;J)V:GetDidTagEvent_Ljava_lang_String_Ljava_util_Map_JHandler:LocalyticsXamarin.Android.IAnalyticsListenerInvoker, LocalyticsXamarin.Android\n" +
			"n_localyticsSessionDidOpen:(ZZZ)V:GetSessionDidOpen_ZZZHandler:LocalyticsXamarin.Android.IAnalyticsListenerInvoker, LocalyticsXamarin.Android\n" +
			"n_localyticsSessionWillClose:()V:GetSessionWillCloseHandler:LocalyticsXamarin.Android.IAnalyticsListenerInvoker, LocalyticsXamarin.Android\n" +
			"n_localyticsSessionWillOpen:(ZZZ)V:GetSessionWillOpen_ZZZHandler:LocalyticsXamarin.Android.IAnalyticsListenerInvoker, LocalyticsXamarin.Android\n" +
			"";
		// Registration ties this class to the named managed implementor type. It runs once, when
		// the class is initialized, before any constructor.
		mono.android.Runtime.register ("LocalyticsXamarin.Android.IAnalyticsListenerImplementor, LocalyticsXamarin.Android", AnalyticsListenerImplementor.class, __md_methods);
	}


	public AnalyticsListenerImplementor ()
	{
		super ();
		if (getClass () == AnalyticsListenerImplementor.class)
			mono.android.TypeManager.Activate ("LocalyticsXamarin.Android.IAnalyticsListenerImplementor, LocalyticsXamarin.Android", "", this, new java.lang.Object[] {  });
	}


	public void localyticsDidTagEvent (java.lang.String p0, java.util.Map p1, long p2)
	{
		n_localyticsDidTagEvent (p0, p1, p2);
	}

	private native void n_localyticsDidTagEvent (java.lang.String p0, java.util.Map p1, long p2);


	public void localyticsSessionDidOpen (boolean p0, boolean p1, boolean p2)
	{
		n_localyticsSessionDidOpen (p0, p1, p2);
	}

	private native void n_localyticsSessionDidOpen (boolean p0, boolean p1, boolean p2);


	public void localyticsSessionWillClose ()
	{
		n_localyticsSessionWillClose ();
	}

	private native void n_localyticsSessionWillClose ();


	public void localyticsSessionWillOpen (boolean p0, boolean p1, boolean p2)
	{
		n_localyticsSessionWillOpen (p0, p1, p2);
	}

	private native void n_localyticsSessionWillOpen (boolean p0, boolean p1, boolean p2);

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
