// Stand-in for the Xamarin.Android (Mono) runtime's type manager, which a Java callable wrapper's
// constructor asks to create its managed peer. No Mono runtime runs here, so no peer is created.
package mono.android;

public final class TypeManager {
    private TypeManager() {
    }

    public static void Activate(String managedType, String signature, Object instance, Object[] arguments) {
    }
}
