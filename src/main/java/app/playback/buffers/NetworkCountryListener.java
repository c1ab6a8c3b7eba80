/*
 * Reacts to StateMonitor state changes by updating a shared meter object. Under the meter's lock
 * it skips repeated or ignored states and resolves a country code once. It then maps the state to
 * a network type, records the pending totals with the time elapsed since the last record, and
 * resets the pending counters and the sampler. Every meter field read or written here sits inside
 * the one synchronized block, so other code locking the same meter sees these updates together.
 */
package app.playback.buffers;

import android.content.Context;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

import app.executor.DecoderUtil;
import media.StateMonitor;
import text.CountryCodes;

public final class NetworkCountryListener implements StateMonitor.Listener {
    public final DisplayFeatureMappersKt meter;

    public NetworkCountryListener(DisplayFeatureMappersKt meter) {
        this.meter = meter;
    }

    @Override
    public final void onStateChanged(int state) {
        DisplayFeatureMappersKt meter = this.meter;
        synchronized (meter) {
            int previousState = meter.lastState;
            // Once any state has been seen, further changes are handled only while the meter is
            // active.
            if (previousState != 0 && !meter.active) {
                return;
            }
            // A repeat of the current state is skipped, but only after a country code has been
            // resolved.
            if (previousState == state && meter.countryCode != null) {
                return;
            }
            meter.lastState = state;
            // States 1, 0 and 8 are stored as the last state but start no measurement.
            if (state == 1 || state == 0 || state == 8) {
                return;
            }
            if (meter.countryCode == null) {
                Context context = meter.context;
                int defaultValue = DecoderUtil.defaultValue;
                String networkCountryIso = null;
                if (context != null) {
                    // A missing context or a missing telephony service leaves the ISO code null,
                    // which sends control to the locale fallback below.
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    if (telephonyManager != null) {
                        networkCountryIso = telephonyManager.getNetworkCountryIso();
                    }
                }
                String str;
                if (!TextUtils.isEmpty(networkCountryIso)) {
                    str = networkCountryIso;
                } else {
                    // Falls back to the device locale when no network country is known.
                    str = Locale.getDefault().getCountry();
                }
                meter.countryCode = CountryCodes.normalize(str);
            }
            meter.networkType = meter.mapNetworkType(state);
            meter.clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The first record uses zero elapsed time; later records use the gap since
            // lastTimestamp, cut to int.
            int elapsedMs = 0;
            if (meter.sampleCount > 0) {
                elapsedMs = (int) (elapsedRealtime - meter.lastTimestamp);
            }
            // The pending totals are recorded against the new network type and then zeroed, so the
            // next interval starts empty.
            meter.record(meter.pendingMs, elapsedMs, meter.networkType);
            meter.lastTimestamp = elapsedRealtime;
            meter.pendingMs = 0L;
            meter.pendingBytes = 0L;
            meter.pendingCount = 0L;
            Sampler sampler = meter.sampler;
            // Clearing the sampler's samples and resetting its order, index and sum start a fresh
            // window for the new network type.
            sampler.samples.clear();
            sampler.sortOrder = -1;
            sampler.nextIndex = 0;
            sampler.sum = 0;
        }
    }
}
