// Stand-in for the Xamarin.Android (Mono) runtime's peer interface: the tree's mono/* Java callable
// wrappers implement it. No Mono runtime runs here, so nothing calls these members but the wrappers.
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
