package app.holder;

/**
 * Holder for a shared instance.
 */
public final class InstanceHolder {

    /**
     * Shared static slot; it is null until assigned, and access is not synchronized.
     */
    public static InstanceHolder instance;

}
