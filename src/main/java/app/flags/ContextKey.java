/*
 * Wraps an LDContext as a key whose equality and hash come from the wrapped context, so two
 * wrappers match whenever their contexts are equal.
 */
package app.flags;

import com.launchdarkly.sdk.LDContext;

import java.util.Objects;

/**
 * Wrapper for {@link LDContext} that compares instances by the wrapped context.
 */
public final class ContextKey
{
    public final LDContext context;

    public ContextKey(LDContext context)
    {
        this.context = context;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        ContextKey that = (ContextKey) o;
        return Objects.equals(context, that.context);
    }

    @Override
    public final int hashCode()
    {
        // Equal contexts give equal hashes; a null context hashes without throwing.
        return Objects.hash(context, null);
    }
}
