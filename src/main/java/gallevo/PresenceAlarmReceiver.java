/*
 * Broadcast receiver that passes each received context and intent to a .NET peer. The Java side
 * only activates that peer when constructed and holds the references the peer asks it to keep.
 */
package gallevo;

import java.util.ArrayList;

public class PresenceAlarmReceiver
	extends android.content.BroadcastReceiver
	implements
		mono.android.IGCUserPeer
{
	private ArrayList refList;
	public PresenceAlarmReceiver ()
	{
		super ();
		if (getClass () == PresenceAlarmReceiver.class)
			mono.android.TypeManager.Activate ("DeskMonitor.Mobile.Platforms.Android.PresenceAlarmReceiver, DeskMonitor.Mobile", "", this, new java.lang.Object[] {  });
	}

	public void onReceive (android.content.Context context, android.content.Intent intent)
	{
		n_onReceive (context, intent);
	}

	private native void n_onReceive (android.content.Context p0, android.content.Intent p1);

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
		// Clearing keeps the list allocated, and does nothing if no reference was ever added.
		if (refList != null)
			refList.clear ();
	}
}
