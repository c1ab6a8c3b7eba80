/*
 * When run, sets the fragment's isTransitioning flag back to false.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

class ClearFlagRunnable(val fragment: TvPreferenceFragment) : Runnable {

    override fun run() {
        fragment.isTransitioning = (false)
    }

}
