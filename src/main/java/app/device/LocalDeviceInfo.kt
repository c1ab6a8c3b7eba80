package app.device

import androidx.compose.runtime.staticCompositionLocalOf
import consent.DeviceInfo

/** The device's consent state for the composables below; sheets hand their host's value on. */
val LocalDeviceInfo = staticCompositionLocalOf<DeviceInfo?> { null }
