/*
 * Base type for operation outcomes; its Success subclass treats every instance as equal, sharing
 * one class-based hash and printing as Success.
 */
package app.flags;

public abstract class Result
{
    /**
     * The operation is successful.
     */
    public static final class Success extends Result
    {
        public static final int CODE;

        static
        {
            CODE = 0;
            new Success();
        }

        @Override
        public final boolean equals(Object obj)
        {
            // Identity is ignored: every Success equals every other.
            return obj instanceof Success;
        }

        @Override
        public final int hashCode()
        {
            return Success.class.hashCode();
        }

        @Override
        public final String toString()
        {
            return "Success";
        }
    }


}
