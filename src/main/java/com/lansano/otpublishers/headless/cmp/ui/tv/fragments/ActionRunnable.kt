/*
 * Each kind expects its own target type, and run casts target to that type, so a mismatched kind
 * and target throws ClassCastException. Kind 0 clears isClickPending on a TvPreferenceFragment.
 * Kind 1 looks up the group at the presenter's selectedPeltedorGroupIndex and activates it. Kind 2
 * passes the target to DeferredTask.execute. Any other kind cancels a CancellableJob with a null
 * cause.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import deferred.DeferredTask
import jobs.CancellableJob

// Runs one of several unrelated actions on the target, selected by kind.
class ActionRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as TvPreferenceFragment
                fragment.isClickPending = (false)
                return
            }
            1 -> {
                val presenter = target as com.fentavio.peltedor.storylypresenter.a_2
                val selectedIndex = presenter.selectedPeltedorGroupIndex

                val selectedGroup = presenter.q0(selectedIndex)

                // If the lookup returns null, no group is activated.
                if (selectedGroup != null) {
                    selectedGroup.activate()
                }
                return
            }
            2 -> {
                DeferredTask.execute(target as DeferredTask)
                return
            }
            else -> {
                (target as CancellableJob).cancel(null)
                return
            }
        }
    }

}
