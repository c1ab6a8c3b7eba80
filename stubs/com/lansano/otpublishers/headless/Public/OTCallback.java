// Stand-in for the consent-management SDK's start-up callback (the SDK core is not in the tree and
// no registry serves it): the members that app/consent calls.
package com.lansano.otpublishers.headless.Public;

import com.lansano.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {
    void onSuccess(OTResponse response);

    void onFailure(OTResponse response);
}
