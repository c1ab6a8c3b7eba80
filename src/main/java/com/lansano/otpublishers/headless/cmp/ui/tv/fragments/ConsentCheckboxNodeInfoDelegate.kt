/*
 * Fills an accessibility node for the host view: after the wrapped delegate initializes it, the
 * node wrapper receives true, the consent checkbox state, and the CheckBox class name.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

class ConsentCheckboxNodeInfoDelegate(val fragment: PcGroupDetailTvFragment) : e7.a_2() {

    override fun d(
        host: android.view.View,
        info: f7.u_2
    ) {
        a.onInitializeAccessibilityNodeInfo(host, info.a)
        info.i(true)
        // A null consent checkbox yields false.
        info.j(fragment.consentCheckBox?.isChecked ?: false)
        info.k(android.widget.CheckBox::class.java.name)
    }
}
