/*
 * Firebase messaging service that hands new registration tokens and incoming remote messages to a
 * .NET peer through native methods. The no-argument constructor, which Android uses to create
 * services, activates that peer.
 */
package gallevo;

import java.util.ArrayList;

public class DeskMonitorFirebaseMessagingService
	extends com.google.firebase.messaging.FirebaseMessagingService
	implements
		mono.android.IGCUserPeer
{
	private ArrayList refList;
	public DeskMonitorFirebaseMessagingService ()
	{
		super ();
		if (getClass () == DeskMonitorFirebaseMessagingService.class)
			mono.android.TypeManager.Activate ("DeskMonitor.Mobile.Platforms.Android.DeskMonitorFirebaseMessagingService, DeskMonitor.Mobile", "", this, new java.lang.Object[] {  });
	}

	public void onNewToken (java.lang.String token)
	{
		n_onNewToken (token);
	}

	private native void n_onNewToken (java.lang.String p0);


	public void onMessageReceived (com.google.firebase.messaging.RemoteMessage message)
	{
		n_onMessageReceived (message);
	}

	private native void n_onMessageReceived (com.google.firebase.messaging.RemoteMessage p0);

	/**
	 * Each added object stays strongly reachable from this service until monodroidClearReferences
	 * empties the list.
	 */
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
