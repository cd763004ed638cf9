// Stand-in for the MAUI framework's Java peer of its managed activity: an Activity with the two
// constructors that its subclasses call.
package crc6488302ad6e9e4df1a;

public class MauiAppCompatActivity
	extends android.app.Activity
{
	public MauiAppCompatActivity ()
	{
		super ();
	}

	public MauiAppCompatActivity (int contentLayoutId)
	{
		// contentLayoutId is ignored here; the real peer passes it to AppCompatActivity, which
		// sets it as the content view.
		super ();
	}
}
