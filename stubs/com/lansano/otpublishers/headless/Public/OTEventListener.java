// Stand-in for the consent-management SDK's UI event listener (the SDK core is not in the tree and
// no registry serves it): the events that the stand-in OTPublishersHeadlessSDK raises.
package com.lansano.otpublishers.headless.Public;

public abstract class OTEventListener {
    public void onShowBanner() { }

    public void onHideBanner() { }

    public void onBannerClickedAcceptAll() { }

    public void onBannerClickedRejectAll() { }

    public void onShowPreferenceCenter() { }

    public void onHidePreferenceCenter() { }
}
