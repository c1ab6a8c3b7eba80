package com.akamai.android.components;

import com.akamai.android.validation.Preconditions;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Define Akamai SDK components
 * Interfaces that Akamai SDK might want to provide
 * This class is used to provide an interface to other SDKs or application
 *
 * @param <T> type of interface
 */
public final class Component<T> {
    private final Class<? super T> providedInterface;
    private final Set<Dependency> dependencies;
    private final ComponentFactory<T> factory;
    private final ComponentInfo componentInfo;

    private Component(Class<? super T> providedInterface,
                      Set<Dependency> dependencies,
                      ComponentFactory<T> factory,
                      ComponentInfo componentInfo) {
        this.providedInterface = providedInterface;
        // An unmodifiable view. build passes a fresh copy, so later adds to the Builder do not
        // reach an already built Component.
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.factory = factory;
        this.componentInfo = componentInfo;
    }

    /**
     * returns an intermediate builder for a specific component initializer
     *
     * @param anInterface interface to register using returned intermediate builder
     * @param <T>         interface type
     * @return an intermediate builder
     */
    public static <T> Builder<T> builder(Class<T> anInterface) {
        return new Builder<T>(anInterface);
    }

    /**
     * Creates a {@link Component} that directly provides an instance without any dependencies.
     *
     * @param anObject an object instance
     * @param iface    the {@link Class} of the implemented interface
     * @param <T>      the type of the interface
     * @return a {@link Component} that returns an instance directly
     */
    public static <T> Component<T> of(final T anObject, Class<T> iface) {
        // The factory ignores the container and returns the same object on every call. No
        // componentInfo is set, so it stays null.
        return builder(iface).factory(new ComponentFactory<T>() {
            @Override
            public T create(ComponentContainer container) {
                return anObject;
            }
        }).build();
    }

    public ComponentInfo getComponentInfo() {
        return componentInfo;
    }

    /**
     * @return set of dependencies of the component
     */
    public Set<Dependency> getDependencies() {
        return dependencies;
    }

    /**
     * @return the component instance factory
     */
    public ComponentFactory<T> getFactory() {
        return factory;
    }

    /**
     * @return the interface implemented by the component
     */
    public Class<? super T> getProvidedInterface() {
        return providedInterface;
    }

    /**
     * Print Component info as a string
     * @return component info
     */
    @Override
    public String toString() {
        return "Component{" +
                "providedInterface=" + providedInterface.toString() +
                ", dependencies=" + Arrays.toString(dependencies.toArray()) +
                ", componentInfo=" + componentInfo +
                "}";
    }

    /**
     * Class used for component registration
     * also checks some basic validations on components
     *
     * @param <T> interface type to register
     */
    public static class Builder<T> {
        private final Set<Dependency> dependencies;
        private Class<? super T> providedInterface;
        private ComponentFactory<T> factory;
        private ComponentInfo componentInfo;

        private Builder(Class<T> anInterface) {
            dependencies = new HashSet<Dependency>();
            providedInterface = null;
            // Checks for null Class input
            Preconditions.checkNotNull(anInterface, "Null interface");
            providedInterface = anInterface;
        }

        /**
         * check that the component does not depend on the interface it provides
         * @param anInterface interface of the dependency
         */
        private void checkNotProvidedInterface(Class<?> anInterface) {
            // Only the exact provided interface is rejected, not its supertypes or subtypes.
            Preconditions.checkArgument(!providedInterface.equals(anInterface),
                    "Components are not allowed to depend on interfaces they themselves provide.");
        }

        /**
         * Add a dependency to this Component.
         *
         * @param dependency a dependency.
         * @return this Builder.
         */
        public Builder<T> add(Dependency dependency) {
            // Dependencies are held in a set, so a duplicate (by Dependency equality) is stored
            // once.
            checkNotProvidedInterface(dependency.getInterface());
            dependencies.add(dependency);
            return this;
        }

        /**
         * Create a Component from the current state of this Builder.
         * @return a created Component
         */
        public Component<T> build() {
            // factory is the only required property; componentInfo may still be null here.
            Preconditions.checkState(factory != null, "Missing required property: factory.");
            return new Component<T>(
                    providedInterface, new HashSet<Dependency>(dependencies), factory, componentInfo);
        }

        /**
         * Set the componentInfo for this Component
         *
         * @param componentInfo version info for this Component
         * @return this Builder
         */
        public Builder<T> componentInfo(ComponentInfo componentInfo) {
            Preconditions.checkNotNull(componentInfo, "Version information missing");
            this.componentInfo = componentInfo;
            return this;
        }

        /**
         * Set the ComponentFactory for this Component
         *
         * @param factory the ComponentFactory instance to be used to create the Component instance
         * @return this Builder
         */
        public Builder<T> factory(ComponentFactory<T> factory) {
            // Throws on null; otherwise the checked factory is stored.
            this.factory = Preconditions.checkNotNull(factory, "Null factory");
            return this;
        }
    }
}
