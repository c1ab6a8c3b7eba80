/*
 * Holds a lifecycle owner and its ResumeStateObserver, and calling a() passes that observer to c
 * on the owner's lifecycle.
 */
package app.barcode2

import androidx.lifecycle.LifecycleOwner
import k3.u0_2

class LifecycleObserverDisposable(
    lifecycleOwner: LifecycleOwner,
    observer: ResumeStateObserver,
) : u0_2 {
  val lifecycleOwner: LifecycleOwner

  val observer: ResumeStateObserver

  public override fun a() {
    lifecycleOwner.lifecycle.c(observer)
  }

  init {
    this.lifecycleOwner = lifecycleOwner
    this.observer = observer
  }
}
