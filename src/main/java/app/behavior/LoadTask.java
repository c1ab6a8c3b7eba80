package app.behavior;

public final class LoadTask implements Runnable {
    public final PreferenceStore store;

    public LoadTask(PreferenceStore preferenceStore) {
        this.store = preferenceStore;
    }

    @Override
    public final void run() {
        try {
            PreferenceStore.load(this.store);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
