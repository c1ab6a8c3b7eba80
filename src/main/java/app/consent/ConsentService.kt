package app.consent

public interface ConsentService {
    public suspend fun getStatus(visitorId: String): FieldValue
    public suspend fun optOut(visitorId: String): FieldValue
}
