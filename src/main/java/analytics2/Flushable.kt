package analytics2

/**
 * Interface for analytics components that need to be cleaned up or flushed.
 */
public interface Flushable {

    /**
     * The only member, so cleaning up and flushing both go through this call.
     */
    public fun close()
}
