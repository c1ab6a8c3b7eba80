package app.epin

/**
 * Tracks ePIN analytics events.
 */
interface EpinTrackerApi {
    /**
     * Tracks a successful ePIN submission.
     *
     * @param option Value sent as the event's "option" parameter
     */
    fun trackSubmitSuccess(option: String)
    
    /**
     * Tracks an ePIN click.
     */
    fun trackClick()
    
    /**
     * Tracks an ePIN submission without a promotion code.
     *
     * @param option Value sent as the event's "option" parameter
     */
    fun trackPromoCodeMissing(option: String)
    
    /**
     * Tracks an invalid ePIN.
     *
     * @param responseMessage Message sent as the event's "option" parameter
     */
    fun trackInvalid(responseMessage: String)
}
