/*
 * Runs one of two jobs chosen by kind. Kind 0 refreshes the camera list: it builds one CameraInfo
 * per camera id from the camera manager and hands the list, or a FocusEvent wrapping a
 * CameraException, first to the presence source and then to the list callback. Any other kind
 * removes a connection key from a session registry entry.
 */
package camera.worker

import android.util.Log

import a6.FutureAdapter

import c0.CameraException

import h1.ConnectionKey

import i0.CameraInfo
import i0.FocusEvent

import mc.CollectionUtils

import p0.SessionRegistry

class CameraListTask(
    val kind: Int,
    val cameraSource: Any,
    val callback: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val source = cameraSource as CameraPresenceSource
                val listCallback = callback as FutureAdapter.CameraListCallback
                try {
                    val cameraList = source.cameraManager.cameraIdList
                        .map { CameraInfo(CollectionUtils.newArrayList(it), null) }
                    Log.d("Camera2PresenceSrc", "[FetchData] Refreshed camera list: ${cameraList.joinToString()}")
                    // The source receives the result before the callback completes, and failures
                    // follow the same order.
                    source.deliver(cameraList, null)
                    listCallback.success(cameraList)
                } catch (e: CameraException) {
                    Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", e)
                    val error = FocusEvent(e)
                    source.deliver(null, error)
                    listCallback.failure(error)
                }
            }

            else -> {
                val key = cameraSource as ConnectionKey
                val entry = callback as SessionRegistry.Entry
                // The key is removed from both maps so that they stay in step.
                entry.state.connections.remove(key)
                entry.connections.remove(key)
            }
        }
    }
}
