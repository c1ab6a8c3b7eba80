// Stand-in for the consent-management SDK's start parameters (the SDK core is not in the tree and
// no registry serves it): the builder members that app/consent calls.
package com.lansano.otpublishers.headless.Public.DataModel;

public class OTSdkParams {
    private final String otCountryCode;

    private OTSdkParams(String otCountryCode) {
        this.otCountryCode = otCountryCode;
    }

    public String getOTCountryCode() { return otCountryCode; }

    public static class SdkParamsBuilder {
        private String otCountryCode;

        public SdkParamsBuilder setOTCountryCode(String countryCode) {
            this.otCountryCode = countryCode;
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams(otCountryCode);
        }
    }
}
