/*
 * Suspending opt-out operations keyed by visitor id; addOptOut may return no record.
 */
package app.consent

public interface ConsentService {
    public suspend fun editOptOut(visitorId: String)
    public suspend fun addOptOut(visitorId: String): OptOutRecord?
}
