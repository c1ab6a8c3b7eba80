/*
 * Bridges the Java messaging listener interface to managed code on the Mono Android runtime. A
 * static initializer hands the class and its native method table to the runtime. The constructor
 * then asks the runtime to activate the managed peer, but only when this exact class is being
 * built. Each public listener method calls a private native counterpart, backed by the managed
 * handler named in the table, and returns its result unchanged. A reference list keeps Java
 * objects reachable for the managed side until it is cleared.
 */
package mono.com.localytics.android;

public class MessagingListenerV2Implementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.localytics.android.MessagingListenerV2
{
	/**
	 * Newline-separated table with one entry per native method: the Java method name, its JNI
	 * signature, the managed getter that supplies the handler, and the managed type and assembly
	 * that hold it. Each entry's name and signature correspond to a private native declaration
	 * below.
	 */
	public static final String __md_methods;
	static {
		// The trailing empty string closes the concatenation, so every entry line can end with "+"
		// in the same way.
		__md_methods = 
			"n_localyticsDidDismissInAppMessage:()V:GetLocalyticsDidDismissInAppMessageHandler:LocalyticsXamarin.Android.IMessagingListenerV2Invoker, LocalyticsXamarin.Android\n" +
			"n_localyticsDidDisplayInAppMessage:()V:GetLocalyticsDidDisplayInAppMessageHandler:LocalyticsXamarin.Android.IMessagingListenerV2Invoker, LocalyticsXamarin.Android\n" +
			"n_localyticsShouldDeeplink:(Ljava/lang/String;)Z:GetLocalyticsShouldDeeplink_Ljava_lang_String_Handler:LocalyticsXamarin.Android.IMessagingListenerV2Invoker, LocalyticsXamarin.Android\n" +
			"n_localyticsShouldDelaySessionStartInAppMessages:()Z:GetLocalyticsShouldDelaySessionStartInAppMessagesHandler:LocalyticsXamarin.Android.IMessagingListenerV2Invoker, LocalyticsXamarin.Android\n" +
			"n_localyticsShouldShowInAppMessage:(Lcom/localytics/android/InAppCampaign;)Z:GetLocalyticsShouldShowInAppMessage_Lcom_localytics_android_InAppCampaign_Handler:LocalyticsXamarin.Android.IMessagingListenerV2Invoker, LocalyticsXamarin.Android\n" +
			"n_localyticsShouldShowPlacesPushNotification:(Lcom/localytics/android/PlacesCampaign;)Z:GetLocalyticsShouldShowPlacesPushNotification_Lcom_localytics_android_PlacesCampaign_Handler:LocalyticsXamarin.Android.IMessagingListenerV2Invoker, LocalyticsXamarin.Android\n" +
			"n_localyticsShouldShowPushNotification:(Lcom/localytics/android/PushCampaign;)Z:GetLocalyticsShouldShowPushNotification_Lcom_localytics_android_PushCampaign_Handler:LocalyticsXamarin.Android.IMessagingListenerV2Invoker, LocalyticsXamarin.Android\n" +
			"n_localyticsWillDismissInAppMessage:()V:GetLocalyticsWillDismissInAppMessageHandler:LocalyticsXamarin.Android.IMessagingListenerV2Invoker, LocalyticsXamarin.Android\n" +
			"n_localyticsWillDisplayInAppMessage:(Lcom/localytics/android/InAppCampaign;Lcom/localytics/android/InAppConfiguration;)Lcom/localytics/android/InAppConfiguration;:GetLocalyticsWillDisplayInAppMessage_Lcom_localytics_android_InAppCampaign_Lcom_localytics_android_InAppConfiguration_Handler:LocalyticsXamarin.Android.IMessagingListenerV2Invoker, LocalyticsXamarin.Android\n" +
			"n_localyticsWillShowPlacesPushNotification:(Landroid/support/v4/app/NotificationCompat$Builder;Lcom/localytics/android/PlacesCampaign;)Landroid/support/v4/app/NotificationCompat$Builder;:GetLocalyticsWillShowPlacesPushNotification_Landroid_support_v4_app_NotificationCompat_Builder_Lcom_localytics_android_PlacesCampaign_Handler:LocalyticsXamarin.Android.IMessagingListenerV2Invoker, LocalyticsXamarin.Android\n" +
			"n_localyticsWillShowPushNotification:(Landroid/support/v4/app/NotificationCompat$Builder;Lcom/localytics/android/PushCampaign;)Landroid/support/v4/app/NotificationCompat$Builder;:GetLocalyticsWillShowPushNotification_Landroid_support_v4_app_NotificationCompat_Builder_Lcom_localytics_android_PushCampaign_Handler:LocalyticsXamarin.Android.IMessagingListenerV2Invoker, LocalyticsXamarin.Android\n" +
			"";
		// Runs once when the class is initialized, before any instance exists, so the table is
		// handed to the runtime before any native method here can be called.
		mono.android.Runtime.register ("LocalyticsXamarin.Android.Localytics+IMessagingListenerV2Implementor, LocalyticsXamarin.Android", MessagingListenerV2Implementor.class, __md_methods);
	}
	
	public MessagingListenerV2Implementor ()
	{
		super ();
		// For a subclass the comparison is false and no activation happens in this constructor.
		// The empty string and empty array mean no constructor arguments are passed to the managed
		// type.
		if (getClass () == MessagingListenerV2Implementor.class)
			mono.android.TypeManager.Activate ("LocalyticsXamarin.Android.Localytics+IMessagingListenerV2Implementor, LocalyticsXamarin.Android", "", this, new java.lang.Object[] {  });
	}
	
	/**
	 * The native call runs the managed handler on the calling thread and returns only after it
	 * finishes.
	 */
	public void localyticsDidDismissInAppMessage ()
	{
		n_localyticsDidDismissInAppMessage ();
	}
	
	/**
	 * Has no Java body; its implementation is the managed handler registered in the static
	 * initializer under this name and signature.
	 */
	private native void n_localyticsDidDismissInAppMessage ();
	
	public void localyticsDidDisplayInAppMessage ()
	{
		n_localyticsDidDisplayInAppMessage ();
	}
	
	private native void n_localyticsDidDisplayInAppMessage ();
	
	/**
	 * The boolean from the managed handler is returned as is, and p0 is passed through untouched,
	 * including when it is null.
	 */
	public boolean localyticsShouldDeeplink (java.lang.String p0)
	{
		return n_localyticsShouldDeeplink (p0);
	}
	
	private native boolean n_localyticsShouldDeeplink (java.lang.String p0);
	
	public boolean localyticsShouldDelaySessionStartInAppMessages ()
	{
		return n_localyticsShouldDelaySessionStartInAppMessages ();
	}
	
	private native boolean n_localyticsShouldDelaySessionStartInAppMessages ();
	
	public boolean localyticsShouldShowInAppMessage (com.localytics.android.InAppCampaign p0)
	{
		return n_localyticsShouldShowInAppMessage (p0);
	}
	
	private native boolean n_localyticsShouldShowInAppMessage (com.localytics.android.InAppCampaign p0);
	
	public boolean localyticsShouldShowPlacesPushNotification (com.localytics.android.PlacesCampaign p0)
	{
		return n_localyticsShouldShowPlacesPushNotification (p0);
	}
	
	private native boolean n_localyticsShouldShowPlacesPushNotification (com.localytics.android.PlacesCampaign p0);
	
	public boolean localyticsShouldShowPushNotification (com.localytics.android.PushCampaign p0)
	{
		return n_localyticsShouldShowPushNotification (p0);
	}
	
	private native boolean n_localyticsShouldShowPushNotification (com.localytics.android.PushCampaign p0);
	
	public void localyticsWillDismissInAppMessage ()
	{
		n_localyticsWillDismissInAppMessage ();
	}
	
	private native void n_localyticsWillDismissInAppMessage ();
	
	/**
	 * The configuration returned is whatever the managed handler returns. This wrapper neither
	 * copies nor checks it, so a null from the handler reaches the caller as null.
	 */
	public com.localytics.android.InAppConfiguration localyticsWillDisplayInAppMessage (com.localytics.android.InAppCampaign p0, com.localytics.android.InAppConfiguration p1)
	{
		return n_localyticsWillDisplayInAppMessage (p0, p1);
	}
	
	private native com.localytics.android.InAppConfiguration n_localyticsWillDisplayInAppMessage (com.localytics.android.InAppCampaign p0, com.localytics.android.InAppConfiguration p1);
	
	/**
	 * Passes the builder and campaign straight to the managed handler and returns its builder
	 * unchanged, with no null check. The same holds for the push variant below.
	 */
	public android.support.v4.app.NotificationCompat.Builder localyticsWillShowPlacesPushNotification (android.support.v4.app.NotificationCompat.Builder p0, com.localytics.android.PlacesCampaign p1)
	{
		return n_localyticsWillShowPlacesPushNotification (p0, p1);
	}
	
	private native android.support.v4.app.NotificationCompat.Builder n_localyticsWillShowPlacesPushNotification (android.support.v4.app.NotificationCompat.Builder p0, com.localytics.android.PlacesCampaign p1);
	
	public android.support.v4.app.NotificationCompat.Builder localyticsWillShowPushNotification (android.support.v4.app.NotificationCompat.Builder p0, com.localytics.android.PushCampaign p1)
	{
		return n_localyticsWillShowPushNotification (p0, p1);
	}
	
	private native android.support.v4.app.NotificationCompat.Builder n_localyticsWillShowPushNotification (android.support.v4.app.NotificationCompat.Builder p0, com.localytics.android.PushCampaign p1);
	
	/**
	 * Created lazily on the first add, so an instance that never receives a reference allocates no
	 * list.
	 */
	private java.util.ArrayList refList;
	/**
	 * Appends obj without any duplicate check, so adding the same object twice stores it twice.
	 * Each entry is a strong reference that keeps the object alive as long as this instance holds
	 * the list.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	
	/**
	 * Empties the list but keeps it allocated for later adds. It does nothing if no reference was
	 * ever added, because refList is still null then.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
