/*
 * Abstract task exposing its underlying Request and a way to cancel it.
 */
package app.flags;

import request.Request;

public abstract class Task2
{
    public abstract Request getRequest();
    public abstract void cancel();
}
