/*
 * Keeps one shared instance that builds a component runtime on a background thread from discovered
 * registrars and options loaded from resources, then tells each registered listener whether setup
 * succeeded. Callers are expected to call initialize(Context) before getInstance; while setup has
 * not set the initialized flag, getInstance calls initialize again with the stored context. Once
 * the runtime exists, get returns components by class, getUrlStreamHandler picks the
 * highest-priority stream handler component for a protocol, and handlePushNotification passes a
 * message to every push-handling component. All static state is read and written under one lock
 * object.
 */
package com.akamai.android.sdk;

import android.content.Context;

import com.akamai.android.AkaOptions;
import com.akamai.android.AkaPushNotificationHandler;
import com.akamai.android.AkaStreamHandler;
import com.akamai.android.components.Component;
import com.akamai.android.components.ComponentDiscovery;
import com.akamai.android.components.ComponentInfo;
import com.akamai.android.components.ComponentRegistrar;
import com.akamai.android.components.ComponentRuntime;
import com.akamai.android.exception.MainComponentsMissingException;
import com.akamai.android.exception.MissingDependencyException;
import com.akamai.android.validation.Preconditions;

import java.net.URLStreamHandler;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AkaCommon implements AkaPushNotificationHandler {
    public interface AkaCommonInitialization {
        void initializationStatus(boolean status);
    }

    /**
     * The static fields below are read and written under lock.
     */
    private static AkaCommon instance = null;
    /**
     * Set to true only by the background thread after the runtime is built, and left false when
     * registration throws, so getInstance and initialize keep rebuilding the instance.
     */
    private static boolean initialized = false;
    private static List<ComponentRegistrar> componentRegistrars = null;
    /**
     * A set, so adding the same listener twice registers it once and it is notified once.
     */
    private static Set<AkaCommonInitialization> listeners = new HashSet<>();
    private static Context appContext = null;

    /**
     * Singleton lock
     */
    private final static Object lock = new Object();

    /**
     * Null until the background thread assigns it; get, getUrlStreamHandler and
     * handlePushNotification all depend on it.
     */
    ComponentRuntime componentRuntime = null;


    public static void addListener(AkaCommonInitialization l) {
        synchronized (lock) {
            listeners.add(l);
        }
    }

    public static void clearListener() {
        synchronized (lock) {
            if (listeners.isEmpty()) {
                Logger.dd("AkaCommon No registered sListeners");
                return;
            }
            listeners.clear();
        }
    }


    public static synchronized List<ComponentRegistrar> getComponentRegistrars() {
        synchronized (lock) {
            return componentRegistrars;
        }
    }

    /**
     * Without a prior initialize this logs and returns a new instance from the no-argument
     * constructor, whose runtime stays null. While the flag is false, each call builds a new
     * instance and starts another discovery thread.
     */
    public static synchronized AkaCommon getInstance() {
        synchronized (lock) {
            if (instance == null) {
                Logger.e("AkaCommon is not yet initialized.. Make sure to call AkaCommon.initialize(Context) first.");
            } else {
                if (!initialized) {
                    if (appContext != null) {
                        Logger.e("AkaCommon initialization is not yet complete. Reinitializing");
                        instance = initialize(appContext);
                    }
                }
            }
            return (instance != null) ? instance : new AkaCommon();
        }
    }

    public static synchronized AkaCommon initialize(Context context) {
        synchronized (lock) {
            // Builds a new instance whenever there is no instance or setup has not finished, so a
            // call made while a discovery thread is still running starts another one.
            if (!(instance != null & initialized)) {
                // Uses the given context itself when it has no application context.
                if (context.getApplicationContext() == null)
                    appContext = context;
                else
                    appContext = context.getApplicationContext();

                instance = new AkaCommon(appContext);
            }
        }
        return instance;
    }

    public static void removeListener(AkaCommonInitialization l) {
        synchronized (lock) {
            if (listeners.isEmpty()) {
                Logger.dd("AkaCommon No registered sListeners");
                return;
            }
            listeners.remove(l);
        }
    }

    private AkaCommon() {
    }

    private AkaCommon(final Context context) {
        synchronized (lock) {
            ComponentInfo akaCommonComponent = new ComponentInfo("com.akamai.android.aka_common", "20.32.19");
            Logger.d("Initialized" + akaCommonComponent.toString());
            // Components are discovered and registered off the calling thread; listeners are told the outcome
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        try {
                            List<ComponentRegistrar> discoveredComponents = ComponentDiscovery.forContext(context).discover();
                            componentRegistrars = discoveredComponents;
                            AkaOptions options = AkaOptions.fromResource(context);
                            componentRuntime = new ComponentRuntime(componentRegistrars,
                                    Component.of(options, AkaOptions.class),
                                    Component.of(context, Context.class));
                            // Reached only when discovery, option loading and runtime construction
                            // all succeed; any exception above leaves the flag false.
                            initialized = true;
                        } catch (MissingDependencyException ex) {
                            Logger.e("Registration failed.Missing component dependencies", ex);
                        } catch (MainComponentsMissingException mex) {
                            Logger.e("Registration failed. Main component list is empty", mex);
                        } catch (Exception ex) {
                            Logger.e("Registration failed.", ex);
                        }

                        // Iterates over a copy so that a listener calling addListener or
                        // removeListener, which re-enter the held lock, does not change the set
                        // during iteration. Listeners are called while the lock is held.
                        for (AkaCommonInitialization l : new HashSet<>(listeners)) {
                            l.initializationStatus(initialized);
                        }
                    }
                }
            }
            );
            thread.start();
        }
    }


    /**
     * Throws NullPointerException while the runtime is still null, for example before background
     * setup finishes.
     */
    public <T> T get(Class<T> component) {
        return componentRuntime.get(component);
    }

    public Context getContext() {
        return appContext;
    }

    /***
     * looks for the http handler that has the highest priority. Other wise returns null
     *
     * @param protocol http/https
     * @return the stream handler of the highest-priority component, or null if none handles the protocol
     */
    public URLStreamHandler getUrlStreamHandler(String protocol) {
        if (componentRuntime == null) {
            Logger.e("AkaCommon componentRuntime is NULL");
            return null;
        }

        //find the component with the highest priority

        try {
            AkaStreamHandler actualHandler = null;
            String actualHandlerName = null;
            // A component counts only if it returns a non-null handler for this protocol. The
            // strict comparison keeps the first of equal priorities: with priorities 3, 5, 5 in
            // map order, the first 5 wins.
            for (Map.Entry<Class<?>, ?> item : componentRuntime.getComponents().entrySet()) {
                Object object = componentRuntime.get(item.getKey());
                if (object instanceof AkaStreamHandler) {

                    AkaStreamHandler nextHandler = (AkaStreamHandler) componentRuntime.get(item.getKey());

                    if (nextHandler.getUrlStreamHandler(protocol) != null) {
                        if (actualHandler == null) {
                            actualHandler = nextHandler;
                            actualHandlerName = item.getKey().getName();
                        } else if (actualHandler.getStreamHandlerPriority() < nextHandler.getStreamHandlerPriority()) {
                            actualHandler = nextHandler;
                            actualHandlerName = item.getKey().getName();
                        }
                    }
                }

            }
            if (actualHandler == null) {
                Logger.d("AkaCommon", "No external URL handler to handle http/s stream");
                return null;
            } else {
                if (actualHandlerName != null) {
                    Logger.d("External Url Stream handler to handle http/s stream:", actualHandlerName);
                }
            }
            // Asks the chosen component a second time, so the handler returned is whatever that
            // call yields.
            return (actualHandler != null) ? actualHandler.getUrlStreamHandler(protocol) : null;
        } catch (Exception e) {
            Logger.e("AkaCommon Exception - " + e.getMessage());
            return null;
        }
    }

    @Override
    public boolean handlePushNotification(Map<String, String> message) {
        Preconditions.checkNotNull(message, "Firebase messageData cannot be null");
        Preconditions.checkNotNull(componentRuntime, "Component runtime cannot be null");

        boolean result = false;

        for (Map.Entry<Class<?>, ?> item : componentRuntime.getComponents().entrySet()) {
            Object object = componentRuntime.get(item.getKey());
            if (object instanceof AkaPushNotificationHandler) {
                AkaPushNotificationHandler nextHandler = (AkaPushNotificationHandler) componentRuntime.get(item.getKey());
                // The compound OR still calls every handler after one returns true; the result is
                // true if any handler returned true.
                result |= nextHandler.handlePushNotification(message);
            }
        }

        return result;
    }



}
