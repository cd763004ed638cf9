/*
 * Android activity whose lifecycle callbacks run in a .NET peer. Either constructor activates the
 * peer with matching arguments, and onCreate and onNewIntent pass their Bundle or Intent straight
 * to native methods with no Java-side work first.
 */
package bellera;

import java.util.ArrayList;

public class MainActivity
	extends crc6488302ad6e9e4df1a.MauiAppCompatActivity
	implements
		mono.android.IGCUserPeer
{
	private ArrayList refList;
	public MainActivity ()
	{
		super ();
		if (getClass () == MainActivity.class)
			mono.android.TypeManager.Activate ("DeskMonitor.Mobile.MainActivity, DeskMonitor.Mobile", "", this, new java.lang.Object[] {  });
	}

	public MainActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		// The signature string selects the managed Int32 constructor, so contentLayoutId reaches
		// the peer after the superclass has already received it.
		if (getClass () == MainActivity.class)
			mono.android.TypeManager.Activate ("DeskMonitor.Mobile.MainActivity, DeskMonitor.Mobile", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
	}

	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle p0);


	public void onNewIntent (android.content.Intent intent)
	{
		n_onNewIntent (intent);
	}

	private native void n_onNewIntent (android.content.Intent p0);

	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily, so an activity that never receives a reference allocates
		// none.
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
