package org.cyrovio.gms.fido.core.ui

import org.cyrovio.gms.fido.core.transport.Transport

/**
 * What the authenticator screens show of the request: the app asking, whether this is the first use (the
 * welcome text), and the transports it may use.
 */
class AuthenticatorActivityFragmentData(
    val appName: String?,
    val isFirst: Boolean,
    val supportedTransports: Set<Transport>,
)
