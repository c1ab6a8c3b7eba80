package com.akamai.android.components;

/**
 * InstanceWrapper to store instances of SDK components
 * @param <T> type of component
 */
public class InstanceWrapper<T> {
    /**
     * A private sentinel, so a null instance still counts as initialized.
     */
    private static final Object UNINITIALIZED = new Object();
    /**
     * volatile so a value written on one thread is visible to readers on other threads.
     */
    private volatile Object value = UNINITIALIZED;

    InstanceWrapper(T instance) {
        value = instance;
    }

    boolean isInitialized() {
        return value != UNINITIALIZED;
    }

    /**
     * gets the object of the component instance
     * @return instance of the component
     */
    public T get() {
        if (!isInitialized()) {
            throw new IllegalStateException("Instance is not intialized");
        }

        return (T) value;
    }
}
