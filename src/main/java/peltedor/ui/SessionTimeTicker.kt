package peltedor.ui

// Adds 200 ms to the session time while the timer is running, then reschedules itself.
class SessionTimeTicker(private val owner: SessionTimeView) : Runnable {
    override fun run() {
        owner.timer?.let {
            if (it.isRunning()) {
                owner.sessionTime += 200L
                owner.onSessionTimeUpdated(owner.sessionTime)
            }
        }
        // Reposts unconditionally, so ticking continues while the timer is null or not running.
        owner.timeHandler.postDelayed(this, 200L)
    }
}
