/*
 * Builds and wires the agent's object graph in a single constructor pass, and the companion's
 * shutdown tears it down again. One coroutine scope on Dispatchers.IO is created first and handed
 * to storage, communication, the replay scheduler, agentConfig, agentEvents, cacheSync,
 * sessionManager and the touch handler registry, so cancelling it in shutdown stops work in all of
 * them. Storage is built right after the scope, since the client session and several stores are
 * read from it. Activity lifecycle callbacks are registered at the end of init only when config.d
 * is set. Shutdown unregisters them, starts communication termination, and then closes storage and
 * cancels the scope once that job ends.
 */
package uk

import android.app.Application
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AgentStarter(
    config: fk.a_2,
    clock: dm.i_2,
    featureFlags: dm.a_2,
    application: Application,
    featureMappers: dm.f_2,
) {
    companion object {
        @JvmField
        var instance: AgentStarter? = null

        /**
         * Teardown runs in a fixed order: lifecycle callbacks are removed first so no further
         * activity events reach the tracker, then termination is launched, and both the storage
         * close and the scope cancellation wait for that job.
         */
        @JvmStatic
        fun shutdown(agentStarter: AgentStarter) {
            val tracker = agentStarter.lifecycleTracker
            tracker.b.unregisterActivityLifecycleCallbacks(tracker)
            // Clearing the flag lets a later constructor pass register the callbacks again, since
            // init registers them only while it is false.
            tracker.c = false
            val communication = agentStarter.communication
            // The job runs in communication.f with communication.b as its context; the cast lets
            // kk.e_2 be passed as the suspend block.
            @Suppress("UNCHECKED_CAST")
            val termination = communication.f.launch(
                communication.b,
                block = kk.e_2(communication, null) as suspend CoroutineScope.() -> Unit,
            )
            em.e_2.a("dtxCommunication", "terminated agent communication")
            val storage = agentStarter.storage
            // This line is logged before the close actually happens, because the close waits for
            // the termination job.
            em.e_2.a("dtxStorage", "close DB connection")
            // Once termination completes, the database is closed before the scope is cancelled.
            termination.invokeOnCompletion {
                storage.b.close()
                agentStarter.scope.cancel()
            }
        }
    }

    val scope: CoroutineScope
    val storage: hl.a_2
    val communication: kk.d_2
    val lifecycleTracker: cl.d_2
    val cache: fl.c_2
    val agentConfig: fk.d_2
    val sessionManager: fk.i_2
    val sessionTracker: gk.a_2
    val eventTracker: gk.c_2

    init {
        val dispatcher = Dispatchers.IO
        // CoroutineScope adds a Job when the context has none, which is what lets shutdown cancel
        // every coroutine started in this scope.
        scope = CoroutineScope(dispatcher)
        storage = hl.a_2(application, scope)
        val serviceContext = ik.a_2(application)
        // The client session is read from storage, and serverConfigSource and endpointInfoStore
        // each wrap their own storage.a(application) result.
        val clientSession = gl.w_2(storage.b.a())
        val serverConfigSource = jl.x_2(storage.a(application))
        val endpointInfoStore = jl.g_2(storage.a(application))

        val appIdentity = gl.a_2(config.a, config.b)
        val flagHolder = il.a_2().apply { a = lk.a_2.b_2(false) }
        val settingsGate = gk.d_2(
            featureFlags,
            serverConfigSource,
            flagHolder,
        )
        val clientBuilder = q10.x_2.a_2().apply {
            b(10L, TimeUnit.SECONDS)
            e(15L, TimeUnit.SECONDS)
            c(15L, TimeUnit.SECONDS)
        }
        val client = q10.x_2(clientBuilder)
        val requestFactory = rk.b_2()
        val timeProvider = rk.c_2(clock::millisSinceEpoch)
        val remoteConfigManager = ul.l_2(config.a)
        val responseHandler = sk.a_2(
            remoteConfigManager,
            b9.i_2(),
        )
        val transport = pk.c_2(
            client,
            requestFactory,
            timeProvider,
            responseHandler,
            serviceContext,
        )
        val eventStore = kk.r_2(clientSession, clock)

        // Size of the JSON envelope wrapped around each uploaded event batch
        val eventUploadMeta =
            "{\"data_version\":1,\"data\":{\"events\":[".toByteArray(Charsets.UTF_8).size + "]}}".toByteArray(
                Charsets.UTF_8
            ).size
        // eventUploadMeta is 36 bytes for the opening part plus 3 for the closing ]}}, 39 in all;
        // every character is ASCII, so the UTF-8 byte count equals the character count.
        val uploadPolicy = tk.e_2(
            appIdentity,
            clientSession,
            eventUploadMeta,
            clock,
        )

        // communication is passed on to sessionManager and sessionTracker, and shutdown reaches it
        // through this field.
        communication = kk.d_2(
            transport,
            dispatcher,
            uploadPolicy,
            eventStore,
            settingsGate,
            scope,
        )

        val sessionFlags = fk.j_2()
        val lifecycleHandler = dm.h_2()
        // lifecycleHandler is one instance shared by the lifecycle tracker, featureCollector,
        // eventCollector and eventProcessor; cacheHandler further down is a separate dm.h_2
        // instance.
        lifecycleTracker = cl.d_2(gk.b_2(lifecycleHandler, sessionFlags), application, config)
        val replayConfigProvider = ReplayConfigProvider(featureMappers, config)
        val replayScheduler = vk.b_2(clock, config.g, scope, replayConfigProvider)
        // cacheStore is shared by cache, featureCollector and cacheSync.
        val cacheStore = jl.w_2(jl.n_2(storage.a(application)))
        cache = fl.c_2(cacheStore)
        agentConfig = fk.d_2(
            config,
            clock,
            clientSession,
            cache,
            scope,
            sessionFlags,
            serverConfigSource,
            flagHolder,
            replayScheduler,
        )
        val agentEvents = fk.e_2(config, scope, agentConfig)
        val settingsStore = jl.a_2(storage.a(application))
        val featureCollector = zk.a_2(
            al.e_2(),
            settingsStore,
            clock,
            application,
            agentConfig,
            lifecycleHandler,
            cacheStore,
            config.e,
            config.f,
        )
        val cacheHandler = dm.h_2()
        val replayApplication = featureMappers.a
        val screenCapture = dm.e_2(cm.e_2(replayApplication, em.a_2()), cm.f_2.b(replayApplication))
        // CompositeCacheListener forwards each callback to these in list order, so screenCapture
        // is notified before the fl.e_2 listener.
        val listeners = listOf<CacheListener>(screenCapture, fl.e_2(ik.a_2(application), application))
        val cacheSync = fl.h_2(cacheHandler, CompositeCacheListener(listeners), cacheStore, scope)

        sessionManager = fk.i_2(
            communication,
            featureCollector,
            cacheSync,
            cache,
            clientSession,
            serverConfigSource,
            endpointInfoStore,
            appIdentity,
            scope,
        )

        sessionTracker = gk.a_2(communication)
        val eventCollector = bl.c_2(clock, agentConfig, lifecycleHandler)
        val eventProcessor = bl.a_2(
            clock,
            bd.o_2(),
            agentEvents,
            lifecycleHandler,
            TrackerCallback(eventCollector, 0),
        )
        eventTracker = gk.c_2(bl.b_2(eventProcessor, eventCollector, application))

        val touchFilter = nl.a_2()
        val touchMapper = dg0.c_2()
        val touchSink = ml.a_2()
        val handlerRegistry = ll.d_2(scope, touchMapper, touchFilter, touchSink)
        val handlerType = ll.b_2.a_2.TOUCH
        // The touch entry in handlerRegistry.f is looked up and invoked; a missing entry or a null
        // result makes the constructor throw IllegalArgumentException, so AgentStarter cannot be
        // built without a touch handler.
        val touchHandler = handlerRegistry.f[handlerType]?.invoke() as ll.a_2?
            ?: throw IllegalArgumentException("Unknown handler type: $handlerType")

        // Registration needs config.d set and lifecycleTracker.c false; setting c right after
        // keeps a repeat of this check from registering twice, and shutdown clears it after
        // unregistering.
        if (config.d && !lifecycleTracker.c) {
            application.registerActivityLifecycleCallbacks(lifecycleTracker)
            lifecycleTracker.c = true
        }
    }
}
