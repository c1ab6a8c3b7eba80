/*
 * Sets up process-wide services when the application starts. onCreate first derives a monitoring
 * configuration from a built-in environment, normalising its beacon URL, then runs a one-time
 * agent startup with optional session replay; this part runs in every process. After
 * super.onCreate it stops unless this is the main process. It then applies privacy options, starts
 * Koin, and initialises Branch, sensor data, Clarity, the analytics timer, startup work and the
 * Coil image loader, in that order. Koin must be started before the later steps that resolve
 * services from it, including the lazy interceptor property.
 */
package uk.co.welnevio.android

import app.tracking.AnalyticsService
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.lifecycle.ViewModelStore
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.ApplicationFramework
import com.microsoft.clarity.models.LogLevel
import di.appModule
import java.util.regex.Pattern
import app.logging.AppLogger as Logger
import net.jalvovia.UserAgentInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin
import org.koin.dsl.koinApplication
import startup.StartupInitializer
import app.analytics.LoadTimerEvent
import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.Uri
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.crossfade
import io.branch.referral.Branch
import io.branch.referral.BranchLogger
import io.branch.referral.BranchPreinstall
import io.branch.referral.BranchUtil
import io.branch.referral.Defines
import okhttp3.OkHttpClient

class App : Application(), KoinComponent {

    /**
     * Resolved through the global Koin context on first read and then cached; SYNCHRONIZED makes
     * concurrent first reads resolve it only once. Reading it before startKoin in onCreate has run
     * would fail, because no Koin context exists yet.
     */
    private val koinAppService: UserAgentInterceptor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }

    override fun onCreate() {
        // Start Dynatrace
        var environment: ul.c_2 = ul.f_2(ul.a_2.SAAS)
        val applicationId = environment.b
        val beaconURL = environment.c
        var dtConfig: ul.b_2? = null
        // Both the beacon value and environment.a must be non-null; otherwise dtConfig stays null,
        // and the startup block below falls back to ql.b_2.l.f or stops.
        if ((beaconURL != null) && (environment.a != null)) {
            // A blank or whitespace-only beacon value becomes null here, which skips URL parsing
            // and leaves dtConfig null.
            val trimmedUrl = beaconURL.trim().takeIf(String::isNotEmpty)
            trimmedUrl?.let {
                val pattern =
                    Pattern.compile("^(https?://)?([^\\s/$.?#](?::?[^\\s?]*\\@)?[^\\s/:?]*(?::[\\d]+)?)(?:/|$)([^\\s?]*)")
                val urlMatcher = pattern.matcher(trimmedUrl)
                urlMatcher.find()

                var url: String? = null
                if (urlMatcher.matches()) {
                    val scheme = urlMatcher.group(1)
                    val hosts = urlMatcher.group(2)
                    val path = urlMatcher.group(3)

                    // A value with a host but no path, or with only a slash after the host,
                    // matches but is rejected here, so url stays null.
                    if (!hosts.isNullOrEmpty() && !path.isNullOrEmpty()) {
                        val urlBuilder = StringBuilder()
                        urlBuilder.append(scheme ?: "https://")
                        urlBuilder.append(hosts)
                        if (path.isNotEmpty()) {
                            urlBuilder.append("/")
                            // Append path without ending '/' if present.
                            if (path.endsWith("/")) {
                                urlBuilder.append(path, 0, path.length - 1)
                            } else {
                                urlBuilder.append(path)
                            }
                        }
                        url = urlBuilder.toString()
                    }
                }

                // If valid URL, only then create the configuration.
                url?.let { validUrl ->
                    var mp = applicationId?.trim()?.takeIf(String::isNotEmpty)

                    // A blank or whitespace-only applicationId leaves dtConfig null even when the
                    // URL is valid.
                    mp?.let { id ->
                        val bn = em.e_2.h(250, id)
                        // Underscores in the derived identifier are percent-encoded as %5F before
                        // it goes into the configuration.
                        val uniqueID = em.e_2.j(bn).replace("_", "%5F")

                        // Apart from bn, uniqueID and the normalised URL, every argument is copied
                        // straight from environment.
                        dtConfig = ul.b_2(
                            bn,
                            uniqueID,
                            validUrl,
                            environment.a,
                            environment.d,
                            environment.n,
                            environment.o,
                            environment.p,
                            environment.q,
                            environment.m,
                            environment.e,
                            environment.f,
                            environment.g,
                            environment.r,
                            environment.h,
                            environment.i,
                            environment.j,
                            environment.s,
                            environment.k,
                            environment.l,
                            environment.t,
                            environment.u,
                            environment.v
                        )
                    }
                }
            }
        }

        var context = applicationContext as Application

        // The labelled run block lets return@startup abandon the rest of the agent startup without
        // leaving onCreate, so super.onCreate and the later setup still run after any early exit.
        run startup@{
            // getAndSet(true) marks startup as attempted before any check, so only the first
            // onCreate in a process enters this block, and a startup that exits early is not
            // retried.
            if (!fm.b_2.b.getAndSet(true)) {
                // A configuration already held by ql.b_2.l takes precedence over the one built
                // above; when neither is present, the startup is abandoned.
                val startupConfig = ql.b_2.l.f ?: dtConfig ?: return@startup
                fm.b_2.c = startupConfig
                if (!startupConfig.r && ql.w_2.a) {
                    em.e_2.k(fm.b_2.a, "Runtime properties: " + fm.b_2.c)
                }
                // When em.e_2.d() returns true, this branch does nothing beyond an optional log,
                // and the replay and agent starts below are skipped for this process.
                if (em.e_2.d()) {
                    if (ql.w_2.a) {
                        em.e_2.k(fm.b_2.a, "Isolated service detected. Monitoring deactivated for this process")
                    }
                } else {
                    val runtimeConfig = fm.b_2.c
                    if (runtimeConfig.r) {
                        if (!em.e_2.d()) {
                            // API 28 and later expose the process name directly; older versions
                            // call ActivityThread.currentProcessName by reflection. Any exception
                            // there yields null, which is treated like a process other than the
                            // replay service's, so the start continues.
                            val replayProcessName: String? = if (Build.VERSION.SDK_INT >= 28) {
                                Application.getProcessName()
                            } else {
                                try {
                                    val activityThread = Class.forName("android.app.ActivityThread")
                                    activityThread.getMethod("currentProcessName").invoke(null) as String?
                                } catch (e: Exception) {
                                    null
                                }
                            }
                            if (replayProcessName == null || !replayProcessName.contains(":dynatrace_replay_service")) {
                                // The lock and the replayStarted flag limit this start to once per
                                // process. The flag is set only after ql.j_2.j returns, so an
                                // exception leaves it false and is logged rather than propagated.
                                synchronized(ql.t_2.b) {
                                    val replayStarted = ql.t_2.c
                                    if (!replayStarted.get()) {
                                        try {
                                            val agentConfig = runtimeConfig.a()
                                            val clock = dm.i_2(ql.a0_2.b)
                                            val contextHolder = dm.f_2(context)
                                            ql.j_2.j(
                                                context,
                                                runtimeConfig,
                                                dm.b_2(agentConfig, clock, context, contextHolder)
                                            )
                                            replayStarted.set(true)
                                        } catch (e: Exception) {
                                            if (ql.w_2.a) {
                                                em.e_2.l(ql.t_2.a, "unable to start agent", e)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val agent = ql.b_2.l
                    // agent.b runs only when agent.e is null; if it throws, the whole startup
                    // block ends and the session replay setup below is skipped.
                    if (agent.e == null) {
                        try {
                            agent.b(fm.b_2.c, context)
                        } catch (e: Exception) {
                            if (ql.w_2.a) {
                                em.e_2.l(fm.b_2.a, "unable to start agent, problem in settings setup", e)
                            }
                            return@startup
                        }
                    }
                    if (agent.g.i) {
                        ql.j_2.r?.a()
                    }
                    if (fm.b_2.c.i) {
                        val sessionReplay = ql.j_2.c
                        val clock = ql.a0_2.c
                        if (sessionReplay.b != null) {
                            // Both events take consecutive numbers from the shared counter and
                            // separate timestamps: a counter at 7 gives firstEvent 7 and
                            // secondEvent 8, and leaves the counter at 9.
                            val startTime = clock.a()
                            val eventCounter = em.e_2.b
                            val firstEvent = bm.a_2(eventCounter.getAndIncrement(), startTime)
                            val secondTime = clock.a()
                            val secondEvent = bm.a_2(eventCounter.getAndIncrement(), secondTime)
                            var sessionId = ql.b_2.j
                            // A missing or empty session id is replaced by the literal string
                            // "null", so the lookup and the state below always get a non-empty
                            // value.
                            if (sessionId == null || sessionId.isEmpty()) {
                                sessionId = "null"
                            }
                            val controller = sessionReplay.b
                            val request = rm.g_2.a(firstEvent, controller.b.a.a(sessionId))
                            val tracker = rm.d_2(request)
                            request.F(5000)
                            val callback = rm.c_2(sessionId, tracker, controller)
                            callback.x.a.n(callback)
                            ql.j_2.k.a(callback)
                            val replayState = lm.b_2.a_2()
                            replayState.a = sessionId
                            replayState.b = secondEvent
                            replayState.d = tracker
                            replayState.e = callback
                            controller.g = replayState
                            // The lifecycle callbacks on controller.f are registered last, after
                            // controller.g already holds the assembled state.
                            controller.f.registerActivityLifecycleCallbacks(controller.e)
                        }
                    }
                }
            }
        }

        // Everything above runs in every process of the app; from here on, setup continues only in
        // the main process.
        super.onCreate()

        // Before API 28 the name is found among the running processes by pid. If the
        // ActivityManager or a matching entry is missing, the name is null, which never equals
        // packageName, so the method returns.
        val currentProcessName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            val myProcess = Process.myPid()
            val activityManager =
                getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            activityManager?.runningAppProcesses
                ?.firstOrNull { it.pid == myProcess }
                ?.processName
        }
        if (currentProcessName != packageName) return

        val privacyBuilder = ul.n_2.a_2()
        privacyBuilder.b = true
        privacyBuilder.a(ul.e_2.USER_BEHAVIOR)
        var privacyOptions = ul.n_2(privacyBuilder)
        val agentStarted = ql.w_2.b
        // The privacy options are applied only after the agent has started and when agent.f.s is
        // set; otherwise nothing is written.
        if (agentStarted.get()) {
            val agent = ql.b_2.l
            if (agent.f.s) {
                val crashReportingOptedIn = privacyOptions.b
                if (!crashReportingOptedIn) {
                    val crashReplayOptedIn = privacyOptions.c
                    if (crashReplayOptedIn) {
                        // The rebuilt options keep a, b, c and d from the originals and clear c
                        // only when d is null.
                        val correctedBuilder = ul.n_2.a_2(0)
                        correctedBuilder.a = privacyOptions.a
                        correctedBuilder.b = crashReportingOptedIn
                        correctedBuilder.c = crashReplayOptedIn
                        correctedBuilder.d = privacyOptions.d
                        if (correctedBuilder.d == null) {
                            correctedBuilder.c = false
                        }
                        privacyOptions = ul.n_2(correctedBuilder)
                        if (ql.w_2.a) {
                            em.e_2.m(ql.t_2.a, "CrashReplayOptedIn cannot be true when CrashReportOptIn is false")
                        }
                    }
                }
                val currentOptions = if (!agentStarted.get()) ul.h_2.b.a else wl.a_2.a().j.a
                // Options are persisted only when they differ from the current ones, so a launch
                // with unchanged options skips both the preference write and the ql.j_2.i call.
                if (privacyOptions != currentOptions) {
                    val editor: SharedPreferences.Editor = agent.d.a.edit()
                        .putBoolean("DTXOptInCrashes", privacyOptions.b)
                        .putString("DTXDataCollectionLevel", privacyOptions.a.name)
                        .putBoolean("DTXCrashReplayOptedIn", privacyOptions.c)
                    // The nullable screen-record flag is stored as a tri-state int: null as -1,
                    // true as 1 and false as 0.
                    val screenRecordOptedIn = privacyOptions.d
                    if (screenRecordOptedIn == null) {
                        editor.putInt("DTXCScreenRecordOptedIn", -1)
                    } else {
                        editor.putInt("DTXCScreenRecordOptedIn", if (screenRecordOptedIn) 1 else 0)
                    }
                    // apply() commits the edits asynchronously, so the write does not block
                    // onCreate.
                    editor.apply()
                    val privacyHolder = ul.h_2(privacyOptions)
                    ql.j_2.i(true, privacyHolder, ql.a0_2.c.a())
                }
            }
        }

        // Koin starts here, before the lookups further down: getOrNull for AnalyticsService and
        // the OkHttpClient that the image fetcher resolves.
        startKoin(
            koinApplication {
                androidContext(this@App)
                modules(appModule)
            }
        )

        // Branch object initialization
        val branch = synchronized(Branch::class.java) {
            // The check runs under the Branch class lock, so only the first caller applies the
            // logging, test-mode, base-URL and related settings and creates the instance; later
            // calls reuse branchReferral_.
            if (Branch.branchReferral_ == null) {
                if (BranchUtil.getEnableLoggingConfig(this)) {
                    BranchLogger.loggingLevel = BranchLogger.BranchLogLevel.VERBOSE
                    BranchLogger.loggingEnabled = true
                    val message = Branch.GOOGLE_VERSION_TAG
                    // Verbose logging is enabled only when the Branch config enables it. The message is
                    // logged only if it is non-empty.
                    if (message.length > 0) {
                        Log.i("BranchSDK", message)
                    }
                }
                Branch.deferInitForPluginRuntime(BranchUtil.getDeferInitForPluginRuntimeConfig(this))
                BranchUtil.setAPIBaseUrlFromConfig(this)
                BranchUtil.setFbAppIdFromConfig(this)
                BranchUtil.setCPPLevelFromConfig(this)
                BranchUtil.isTestModeEnabled_ = BranchUtil.checkTestMode(this)
                Branch.branchReferral_ = Branch.initBranchSDK(this, BranchUtil.readBranchKey(this))
                BranchPreinstall.getPreinstallSystemData(Branch.branchReferral_, this)
            }
            Branch.branchReferral_
        }
        // These calls run on every main-process start, even when the instance already existed: the
        // attribution level is set to NONE, and the DMA parameters mark the user as in the EEA
        // with both ad consents withheld.
        branch.setConsumerProtectionAttributionLevel(Defines.BranchAttributionLevel.NONE)
        Branch.getInstance().setDMAParamsForEEA(true, false, false)
        Branch.setFBAppID(getString(R.string.facebook_app_id))

        // The bot manager's collectors run on the app's activities; AppControl sends their data.
        app.platform.SensorDataProvider.initialize(this)

        // Clarity is initialised as a native app with logging off, and right after this both
        // consent flags are passed as false.
        Clarity.initialize(
            this,
            ClarityConfig(
                projectId = "YOUR_CLARITY_PROJECT_ID",
                logLevel = LogLevel.None,
                applicationFramework = ApplicationFramework.Native
            )
        )

        Clarity.consent(false, false)

        // getOrNull returns null instead of throwing when no AnalyticsService is bound; in that
        // case only a log line records that the startup timer could not be cleared.
        val koinAnalyticService = getKoin().getOrNull<AnalyticsService>()
        if (koinAnalyticService != null) {
            koinAnalyticService.removeProperty(LoadTimerEvent.STARTUP.getTimerPath())
        } else {
            Logger.log("Start Up Timer Failed")
        }
        // This runs after Koin has started, so Koin is already available to it.
        StartupInitializer.initialize(this)

        val engineBuilder = ImageLoader.Builder(this)

        // The 200 ms crossfade applies to every image loaded through the global loader built
        // below.
        engineBuilder.crossfade(200)

        val componentsBuilder = ComponentRegistry.Builder()
        // The OkHttpClient is resolved from Koin inside the lambda, not at this point.
        componentsBuilder.add(
            OkHttpNetworkFetcherFactory(callFactory = { get<OkHttpClient>() }),
            Uri::class
        )
        // setUnsafe replaces whatever global loader is set, so image requests made after this
        // point use this configuration, including the Koin-provided OkHttpClient for Uri fetches.
        engineBuilder.components(componentsBuilder.build())

        // Update the global instance with it
        SingletonImageLoader.setUnsafe(engineBuilder.build())
    }

    /**
     * One ViewModelStore is shared across the app and kept for the life of the process,
     * independent of any activity.
     */
    companion object {
        @JvmStatic
        val viewModelStore = ViewModelStore()
    }
}
