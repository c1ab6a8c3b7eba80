// Stand-in for the Xamarin.Android (Mono) runtime's registration entry point, which a Java callable
// wrapper calls when its class loads. No Mono runtime runs here: the registration is kept, by Java
// class, and no native method is bound, so a wrapper's managed callbacks are never reached.
package mono.android;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Runtime {
    /** The managed type name each registered wrapper class names. */
    public static final Map<Class<?>, String> registered = new ConcurrentHashMap<>();

    private Runtime() {
    }

    public static void register(String managedType, Class<?> javaClass, String methods) {
        registered.put(javaClass, managedType);
    }
}
