/*
 * Runnable that marks the fragment's sdkListBack view as important for accessibility when it runs.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

class SdkListBackRunnable(val fragment: AlphabetFilterFragment) : Runnable {

    override fun run() {
        fragment.sdkListBack.importantForAccessibility = android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }
}
