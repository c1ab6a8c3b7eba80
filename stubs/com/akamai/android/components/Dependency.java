// Stand-in for a piece of the mPulse SDK's component runtime (the SDK is not served by any registry
// and the tree does not hold this class): only what com.akamai.android.components calls.
package com.akamai.android.components;

/** A required dependency on an interface; two are equal when they name the same interface. */
public final class Dependency {
    private final Class<?> anInterface;

    private Dependency(Class<?> anInterface) {
        this.anInterface = anInterface;
    }

    public static Dependency required(Class<?> anInterface) {
        return new Dependency(anInterface);
    }

    public Class<?> getInterface() {
        return anInterface;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Dependency && ((Dependency) o).anInterface.equals(anInterface);
    }

    @Override
    public int hashCode() {
        return anInterface.hashCode();
    }

    @Override
    public String toString() {
        return "Dependency{interface=" + anInterface + "}";
    }
}
