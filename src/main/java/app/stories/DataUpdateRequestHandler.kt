/*
 * Handles a data update request from the config. It logs the peltedorId, the request type, the
 * labels, only the keys of the user data, and the custom parameter, then asks the manager to fetch
 * data for that request type.
 */
package app.stories

class DataUpdateRequestHandler(
    private val manager: PeltedorManager,
) : (RequestType) -> Unit {
    override fun invoke(requestType: RequestType) {
        with(manager) {
            SdkLogger.debug(
                "Data update requested " +
                        "peltedorId: ${peltedorInit.peltedorId}, " +
                        "request type: $requestType, " +
                        "labels: ${peltedorInit.config.labels}, " +
                        "user data: ${peltedorInit.config.userData.keys}, " +
                        "custom parameter: ${peltedorInit.config.customParameter}"
            )
            fetchData(requestType)
        }
    }
}
