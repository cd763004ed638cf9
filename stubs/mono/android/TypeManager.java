// Stand-in for the .NET for Android runtime's TypeManager and for the managed side of every n_
// method: it records and prints what reaches the runtime, and does no managed work.
package mono.android;

public class TypeManager
{
	// An activation (name: the managed type) or an n_ call (name: the method; signature: null).
	public static final class Record
	{
		public java.lang.Object peer;
		public String name, signature;
		public java.lang.Object[] arguments;
	}

	public static final java.util.List<Record> records = new java.util.ArrayList<Record> ();

	static
	{
		// Binds the n_ methods of every peer; loaded before any peer exists.
		System.loadLibrary ("monodroid");
	}

	/**
	 * The real Activate has the runtime build a managed object through the constructor that
	 * signature names; this one only records the call.
	 */
	public static void Activate (String typeName, String signature, java.lang.Object instance, java.lang.Object[] arguments)
	{
		record (instance, typeName, signature, arguments, "activate " + typeName + " (" + signature + ")");
	}

	// Called by stubs/monodroid.c for each n_ method, with the peer and its arguments unchanged.
	static void Invoke (java.lang.Object peer, String method, java.lang.Object[] arguments)
	{
		record (peer, method, null, arguments, "call " + peer.getClass ().getName () + "." + method);
	}

	static void record (java.lang.Object peer, String name, String signature, java.lang.Object[] arguments, String line)
	{
		Record record = new Record ();
		record.peer = peer;
		record.name = name;
		record.signature = signature;
		record.arguments = arguments;
		records.add (record);
		System.out.println (line + " " + java.util.Arrays.toString (arguments));
	}
}
