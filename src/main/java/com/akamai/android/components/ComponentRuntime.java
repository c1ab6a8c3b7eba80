package com.akamai.android.components;

import com.akamai.android.exception.MainComponentsMissingException;
import com.akamai.android.exception.MissingDependencyException;
import com.akamai.android.sdk.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runtime implementation for Components
 * creates instances for all components used by Akamai SDKs
 * Loads all the required components using registrar
 */
public class ComponentRuntime implements ComponentContainer {
    /**
     * Keyed by provided interface. A later put for the same interface replaces the earlier
     * instance.
     */
    private final Map<Class<?>, InstanceWrapper<?>> instances;

    /**
     * initiates all SDK components mentioned using registrar
     * checks for all dependencies for components
     *
     * @param registrars          registrar for SDK
     * @param eagerComponentArray eager components
     */
    public ComponentRuntime(Iterable<ComponentRegistrar> registrars,
                            Component<?>... eagerComponentArray) {
        instances = new HashMap<>();
        final List<Component<?>> modelComponents = new ArrayList<>();

        // this let's the component container to load the components from the SDK
        for (ComponentRegistrar registrar : registrars) {
            modelComponents.add(registrar.getComponent());
        }
        // At least one registrar is required.
        if (modelComponents.isEmpty() == true) {
            throw new MainComponentsMissingException("Main components are empty");
        }

        // now the eager components
        Map<Class<?>, Component<?>> interfaceToComponent = new HashMap<>();
        for (Component<?> component : eagerComponentArray) {
            // If two eager components provide the same interface, the later one wins.
            interfaceToComponent.put(component.getProvidedInterface(), component);
        }

        // now register the dependencies of the model components
        for (final Component<?> component : modelComponents) {
            for (final Dependency dependency : component.getDependencies()) {
                // Only eager components that a model component depends on are created, at most
                // once per interface. Eager components nobody depends on are never instantiated.
                if (instances.get(dependency.getInterface()) == null) {
                    Component<?> dependencyComponent = interfaceToComponent.get((Class<?>)dependency.getInterface());
                    if(dependencyComponent != null) {
                        // The factory receives this container while it is only partly filled, so
                        // it can see only instances created before it.
                        final InstanceWrapper<?> instanceWrapper =
                                new InstanceWrapper<>(dependencyComponent
                                        .getFactory()
                                        .create(this));
                        instances.put(dependencyComponent.getProvidedInterface(), instanceWrapper);
                    } else {
                        throw new MissingDependencyException(String.format(
                                "AkaCommon did not provide all the SDK dependencies."
                                        + " Unsatisfied dependency for component %s: %s",
                                component,
                                dependency.getInterface()));
                    }
                }
            }
        }

        // Now register all the model components
        for (Component<?> component : modelComponents) {
            // Model components are created after all their dependencies, in registrar order. An
            // instance stored here replaces an eager one under the same interface.
            final InstanceWrapper<?> instanceWrapper = new InstanceWrapper<>(
                    component.getFactory().create(this));
            Logger.d("ComponentContainer", "Initialized" + component.getComponentInfo());
            instances.put(component.getProvidedInterface(), instanceWrapper);
        }
    }

    /**
     * gets the instance of the component from container using the iface
     * @param iface   component interface
     * @param <T> type of the component
     * @return instance of iface mentioned
     */
    @Override
    public <T> T get(Class<T> iface) {
        Object instance = null;
        try {
            // An unregistered interface makes instances.get return null. The NullPointerException
            // is caught, and the null set above is returned.
            instance = instances.get(iface).get();
        } catch (NullPointerException e) {
            Logger.e("ComponentContainer" +
                    String.format("interface %s is empty", iface));
        }

        // Unchecked cast: a mismatch surfaces as ClassCastException in the caller, not here.
        return (T) instance;
    }

    /**
     * Returns the live internal map, not a copy.
     */
    public Map<Class<?>, InstanceWrapper<?>> getComponents() {
        return instances;
    }
}
