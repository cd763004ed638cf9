/*
 * Forwards a Google Play services task failure to a .NET peer: construction binds this Java object
 * to its managed type, onFailure passes the exception across, and the reference list keeps objects
 * the peer uses reachable.
 */
package bellera;

import java.util.ArrayList;

public class FcmOnFailureListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.google.android.gms.tasks.OnFailureListener
{
	private ArrayList refList;
	public FcmOnFailureListener ()
	{
		super ();
		// Only the exact type activates here, so a subclass constructor can bind its own managed
		// type instead.
		if (getClass () == FcmOnFailureListener.class)
			mono.android.TypeManager.Activate ("DeskMonitor.Mobile.FcmOnFailureListener, DeskMonitor.Mobile", "", this, new java.lang.Object[] {  });
	}

	public void onFailure (java.lang.Exception e)
	{
		n_onFailure (e);
	}

	private native void n_onFailure (java.lang.Exception p0);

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
