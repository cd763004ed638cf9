/*
 * Uncaught-exception handler whose logic lives in a .NET peer. uncaughtException forwards the
 * thread and throwable to a native method, and the peer is activated at construction, either bare
 * or with another handler.
 */
package bratalin;

import java.util.ArrayList;

public class AndroidCrashHandler
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		java.lang.Thread.UncaughtExceptionHandler
{
	private ArrayList refList;
	public AndroidCrashHandler ()
	{
		super ();
		if (getClass () == AndroidCrashHandler.class)
			mono.android.TypeManager.Activate ("DeskMonitor.Mobile.Services.AndroidCrashHandler, DeskMonitor.Mobile", "", this, new java.lang.Object[] {  });
	}

	/**
	 * The handler is passed only to the managed constructor, typed as the .NET
	 * Thread.IUncaughtExceptionHandler binding. The Java side keeps no field for it, so any
	 * chaining to it happens in the peer.
	 */
	public AndroidCrashHandler (java.lang.Thread.UncaughtExceptionHandler handler)
	{
		super ();
		if (getClass () == AndroidCrashHandler.class)
			mono.android.TypeManager.Activate ("DeskMonitor.Mobile.Services.AndroidCrashHandler, DeskMonitor.Mobile", "Java.Lang.Thread+IUncaughtExceptionHandler, Mono.Android", this, new java.lang.Object[] { handler });
	}

	public void uncaughtException (java.lang.Thread thread, java.lang.Throwable e)
	{
		n_uncaughtException (thread, e);
	}

	private native void n_uncaughtException (java.lang.Thread p0, java.lang.Throwable p1);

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
