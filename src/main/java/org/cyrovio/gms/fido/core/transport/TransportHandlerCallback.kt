package org.cyrovio.gms.fido.core.transport

/**
 * The callback of a transport handler, which reports its status as one of the constants below. Screens compare a
 * status with them by reference.
 */
interface TransportHandlerCallback {
    companion object {
        @JvmStatic
        val STATUS_WAITING_FOR_DEVICE = "waiting-for-device"
    }
}
