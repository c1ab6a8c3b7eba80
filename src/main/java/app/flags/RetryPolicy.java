/*
 * Abstract retry Strategy over State holding attempt and maximum-attempt counters.
 */
package app.flags;

import retry.State;
import retry.Strategy;

public abstract class RetryPolicy implements Strategy<State>
{
    public int attempts;
    public int maxAttempts;
}
