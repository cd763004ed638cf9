// Stand-in for the .NET for Android runtime's IGCUserPeer: the two members each peer overrides.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
