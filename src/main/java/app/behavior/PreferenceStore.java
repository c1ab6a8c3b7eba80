package app.behavior;

import android.content.Context;
import android.content.SharedPreferences;

import logging.Log2;

import java.util.concurrent.atomic.AtomicReference;

public final class PreferenceStore {
    public static final PreferenceStore instance = new PreferenceStore();
    public final AtomicReference cachedFirst;
    public final AtomicReference cachedSecond;
    public volatile Context context;

    public static void load(PreferenceStore preferenceStore) {
        Log2.debug(Strings.decode(""), Strings.decode(""));
        synchronized (preferenceStore) {
            try {
                SharedPreferences preferences = preferenceStore.getPreferences();
                if (preferences != null) {
                    preferenceStore.cachedFirst.set(preferences.getString(Strings.decode(""), null));
                    preferenceStore.cachedSecond.set(preferences.getString(Strings.decode(""), null));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public PreferenceStore() {
        this.context = null;
        this.cachedFirst = new AtomicReference();
        this.cachedSecond = new AtomicReference();
    }

    public final SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences = null;
        try {
            if (this.context == null) {
                Log2.error(Strings.decode(""), Strings.decode(""));
            } else {
                sharedPreferences = this.context.getSharedPreferences(Strings.decode(""), 0);
            }
        } catch (Exception ignored) {
        }
        return sharedPreferences;
    }

    public final synchronized String getStoredToken() {
        try {
            SharedPreferences preferences = getPreferences();
            if (preferences == null) {
                return "";
            }
            String string = preferences.getString(Strings.decode(""), null);
            if (string == null) {
                string = "";
            }
            return string;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final void save(String firstValue, String secondValue) {
        try {
            this.cachedFirst.set(firstValue);
            this.cachedSecond.set(secondValue);
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    PreferenceStore preferenceStore = PreferenceStore.this;
                    synchronized (preferenceStore) {
                        try {
                            SharedPreferences preferences = preferenceStore.getPreferences();
                            if (preferences != null) {
                                preferences.edit().putString(Strings.decode(""), (String) preferenceStore.cachedFirst.get()).putString(Strings.decode(""), (String) preferenceStore.cachedSecond.get()).apply();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
