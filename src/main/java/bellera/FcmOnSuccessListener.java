/*
 * Forwards a Google Play services task result to a .NET peer: construction binds this Java object
 * to its managed type, onSuccess passes the untyped result across, and the reference list keeps
 * objects the peer uses reachable.
 */
package bellera;

import java.util.ArrayList;

public class FcmOnSuccessListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.google.android.gms.tasks.OnSuccessListener
{
	private ArrayList refList;
	public FcmOnSuccessListener ()
	{
		super ();
		// Activation runs only for this exact class, so a subclass is not bound as this managed
		// type.
		if (getClass () == FcmOnSuccessListener.class)
			mono.android.TypeManager.Activate ("DeskMonitor.Mobile.FcmOnSuccessListener, DeskMonitor.Mobile", "", this, new java.lang.Object[] {  });
	}

	public void onSuccess (java.lang.Object result)
	{
		n_onSuccess (result);
	}

	private native void n_onSuccess (java.lang.Object p0);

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
