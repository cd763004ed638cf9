/*
 * Drives each Java peer of the app through the entry point Android or a caller uses: launch and
 * new intent, a layout-id constructor, task listeners, an uncaught-exception handler, a messaging
 * service and a broadcast receiver. Each test then reads TypeManager.records to check which
 * activations and n_ calls arrived, in what order and with which arguments. assertReached filters
 * that shared list, which no test clears, by peer identity, so earlier tests' records never
 * interfere. Activities and services are found through the manifest, as Android would find them,
 * rather than by naming a class.
 */
package deskmonitor.mobile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import bellera.*;
import bratalin.AndroidCrashHandler;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.*;
import gallevo.*;
import java.lang.ref.WeakReference;
import mono.android.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

/** Each job starts as Android or a caller starts it; the runtime stand-in shows what reached it. */
@RunWith (RobolectricTestRunner.class)
public class JobsTest
{
	// The Robolectric application; its package manager answers the launcher and service lookups
	// from the app's manifest.
	Context context = RuntimeEnvironment.getApplication ();

	/** The index-th activation or call that reached the runtime for this peer. */
	static void assertReached (java.lang.Object peer, int index, String name, String signature, java.lang.Object... arguments)
	{
		// Matches peers with ==, not equals, and skip counts only this peer's records, so index 0
		// is its activation and 1 its first n_ call; get throws NoSuchElementException when too
		// few exist, failing the test.
		TypeManager.Record record = TypeManager.records.stream ().filter (r -> r.peer == peer).skip (index).findFirst ().get ();
		assertEquals (name, record.name);
		assertEquals (signature, record.signature);
		assertArrayEquals (arguments, record.arguments);
	}

	ActivityController<? extends Activity> launch () throws Exception
	{
		Intent launch = context.getPackageManager ().getLaunchIntentForPackage (context.getPackageName ());
		// create() runs onCreate only, which produces the activation followed by n_onCreate.
		return Robolectric.buildActivity (Class.forName (launch.getComponent ().getClassName ()).asSubclass (Activity.class), launch).create ();
	}

	@Test
	public void launchHandsOnTheBundle () throws Exception
	{
		Activity activity = launch ().get ();
		assertReached (activity, 0, "DeskMonitor.Mobile.MainActivity, DeskMonitor.Mobile", "");
		// The cast makes the varargs an array holding one null, the absent saved state of a first
		// launch; uncast, Java would pass the array itself as null.
		assertReached (activity, 1, "n_onCreate", null, (java.lang.Object) null);
	}

	@Test
	public void newIntentReachesTheRunningActivity () throws Exception
	{
		ActivityController<? extends Activity> controller = launch ();
		Intent intent = new Intent ("deskmonitor.OPEN");
		controller.newIntent (intent);
		// Index 2 follows activation (0) and n_onCreate (1), so onNewIntent must be the very next
		// call to reach the runtime.
		assertReached (controller.get (), 2, "n_onNewIntent", null, intent);
	}

	@Test
	public void layoutConstructorActivatesWithTheBoxedId ()
	{
		// The id arrives boxed as an Integer, matching the System.Int32 parameter that the
		// signature names.
		assertReached (new MainActivity (0x7f0b001c), 0, "DeskMonitor.Mobile.MainActivity, DeskMonitor.Mobile", "System.Int32, System.Private.CoreLib", Integer.valueOf (0x7f0b001c));
	}

	@Test
	public void tokenTaskReachesItsListeners ()
	{
		TaskCompletionSource<java.lang.Object> succeeds = new TaskCompletionSource<java.lang.Object> (), fails = new TaskCompletionSource<java.lang.Object> ();
		FcmOnSuccessListener success = new FcmOnSuccessListener ();
		FcmOnFailureListener failure = new FcmOnFailureListener ();
		succeeds.getTask ().addOnSuccessListener (success);
		fails.getTask ().addOnFailureListener (failure);
		// StringBuilder does not override equals, so assertArrayEquals passes only if this very
		// object reaches the listener.
		java.lang.Object token = new StringBuilder ();
		Exception error = new java.io.IOException ();
		succeeds.setResult (token);
		fails.setException (error);
		// Task listeners added without an executor run on the main thread, so nothing reaches them
		// until the paused looper is idled.
		shadowOf (Looper.getMainLooper ()).idle ();
		// Index 0 for each listener is its own activation from its constructor.
		assertReached (success, 1, "n_onSuccess", null, token);
		assertReached (failure, 1, "n_onFailure", null, error);
	}

	@Test
	public void crashReachesTheHandler () throws Exception
	{
		// A no-op previous handler that must reach the activation as its only argument.
		Thread.UncaughtExceptionHandler previous = (thread, e) -> { };
		AndroidCrashHandler handler = new AndroidCrashHandler (previous);
		RuntimeException crash = new IllegalStateException ();
		Thread thread = new Thread (() -> { throw crash; });
		thread.setUncaughtExceptionHandler (handler);
		thread.start ();
		// join waits until the handler has run on the dying thread and makes its records visible
		// here.
		thread.join ();
		assertReached (handler, 0, "DeskMonitor.Mobile.Services.AndroidCrashHandler, DeskMonitor.Mobile", "Java.Lang.Thread+IUncaughtExceptionHandler, Mono.Android", previous);
		assertReached (handler, 1, "n_uncaughtException", null, thread, crash);
	}

	@Test
	public void pushReachesTheMessagingService () throws Exception
	{
		Intent event = new Intent ("com.google.firebase.MESSAGING_EVENT").setPackage (context.getPackageName ());
		// resolveService returns null if the manifest registers no service for this action, which
		// fails the test with a NullPointerException.
		Class<?> named = Class.forName (context.getPackageManager ().resolveService (event, 0).serviceInfo.name);
		FirebaseMessagingService service = Robolectric.buildService (named.asSubclass (FirebaseMessagingService.class)).create ().get ();
		service.handleIntent (new Intent ("com.google.firebase.messaging.NEW_TOKEN").putExtra ("token", "token-1"));
		service.handleIntent (new Intent ("com.google.android.c2dm.intent.RECEIVE").putExtra ("presence", "away"));
		assertReached (service, 0, "DeskMonitor.Mobile.Platforms.Android.DeskMonitorFirebaseMessagingService, DeskMonitor.Mobile", "");
		assertReached (service, 1, "n_onNewToken", null, "token-1");
		// The last record is the n_onMessageReceived call from the RECEIVE intent; its first
		// argument is the RemoteMessage built from the intent's extras.
		RemoteMessage message = (RemoteMessage) TypeManager.records.get (TypeManager.records.size () - 1).arguments[0];
		assertEquals ("away", message.getData ().get ("presence"));
	}

	@Test
	public void presenceAlarmReachesAReceiverThatAndroidCreated ()
	{
		// The explicit broadcast that the presence alarm's PendingIntent sends.
		Intent intent = new Intent (context, PresenceAlarmReceiver.class);
		context.sendBroadcast (intent);
		shadowOf (Looper.getMainLooper ()).idle ();
		// Android, not the test, creates the receiver, so its peer is taken from the last record.
		TypeManager.Record call = TypeManager.records.get (TypeManager.records.size () - 1);
		assertReached (call.peer, 0, "DeskMonitor.Mobile.Platforms.Android.PresenceAlarmReceiver, DeskMonitor.Mobile", "");
		assertEquals ("n_onReceive", call.name);
		// arguments[0] is the context and arguments[1] the intent; filterEquals compares action,
		// data, type, component and categories, not identity or extras.
		assertTrue (intent.filterEquals ((Intent) call.arguments[1]));
	}

	@Test
	public void referencesStayReachableUntilCleared ()
	{
		IGCUserPeer[] peers = { new MainActivity (), new FcmOnSuccessListener (), new FcmOnFailureListener (), new AndroidCrashHandler (), new DeskMonitorFirebaseMessagingService (), new PresenceAlarmReceiver () };
		for (IGCUserPeer peer : peers)
		{
			// Clears first, so earlier references cannot affect what the weak reference shows.
			peer.monodroidClearReferences ();
			java.lang.Object managed = new java.lang.Object ();
			WeakReference<java.lang.Object> reference = new WeakReference<java.lang.Object> (managed);
			peer.monodroidAddReference (managed);
			managed = null;
			System.gc ();
			// With the local nulled, only the peer's own list can keep the object alive, so a
			// surviving referent shows monodroidAddReference holds it strongly.
			assertNotNull (reference.get ());
			peer.monodroidClearReferences ();
			// System.gc is only a request, so it is retried up to ten times before the object is
			// expected to be gone.
			for (int i = 0; i < 10 && reference.get () != null; i++)
				System.gc ();
			assertNull (reference.get ());
		}
	}

	@Test
	public void subclassesDoNotActivateTheParentType ()
	{
		// Anonymous subclasses must add no record at all, so the count must be the same after
		// every constructor, including those taking arguments.
		int before = TypeManager.records.size ();
		new MainActivity () { };
		new MainActivity (1) { };
		new FcmOnSuccessListener () { };
		new FcmOnFailureListener () { };
		new AndroidCrashHandler () { };
		// Also covers the one-argument constructor when the previous handler is null.
		new AndroidCrashHandler (null) { };
		new DeskMonitorFirebaseMessagingService () { };
		new PresenceAlarmReceiver () { };
		assertEquals (before, TypeManager.records.size ());
	}
}
