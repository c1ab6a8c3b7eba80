/*
 * Builds a RequestQueue backed by a disk cache in the app's cache directory and by a network layer
 * over HurlStack, then starts its dispatcher threads.
 */
package app.net;

import android.content.Context;

import network.CacheDispatcher;
import network.NetworkDispatcher;
import network.RequestQueue;

public final class Volley {
    public static RequestQueue newRequestQueue(Context context) {
        BasicNetwork basicNetwork = new BasicNetwork(new HurlStack());
        // Uses the application context so the cache provider does not keep a shorter-lived context
        // such as an activity.
        Context applicationContext = context.getApplicationContext();
        CacheDirectoryProvider cacheDirectoryProvider = new CacheDirectoryProvider(applicationContext);
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheDirectoryProvider), basicNetwork);
        CacheDispatcher cacheDispatcher = requestQueue.cacheDispatcher;
        // Any existing dispatchers are flagged to quit and interrupted before new ones start, so
        // two sets of threads never read the same queues.
        if (cacheDispatcher != null) {
            cacheDispatcher.quit = true;
            cacheDispatcher.interrupt();
        }
        NetworkDispatcher[] networkDispatcherArr = requestQueue.networkDispatchers;
        for (NetworkDispatcher networkDispatcher : networkDispatcherArr) {
            if (networkDispatcher != null) {
                networkDispatcher.quit = true;
                networkDispatcher.interrupt();
            }
        }
        // Creates one cache dispatcher plus one network dispatcher per slot of networkDispatchers,
        // all sharing the queue's cache, network and delivery. The number of network threads is
        // therefore the array length set by RequestQueue.
        CacheDispatcher cacheDispatcher2 = new CacheDispatcher(requestQueue.cacheQueue, requestQueue.networkQueue, requestQueue.cache, requestQueue.delivery);
        requestQueue.cacheDispatcher = cacheDispatcher2;
        cacheDispatcher2.start();
        int i = 0;
        while (i < requestQueue.networkDispatchers.length) {
            NetworkDispatcher networkDispatcher2 = new NetworkDispatcher(requestQueue.networkQueue, requestQueue.network, requestQueue.cache, requestQueue.delivery);
            requestQueue.networkDispatchers[i] = networkDispatcher2;
            networkDispatcher2.start();
            i++;
        }
        return requestQueue;
    }
}
