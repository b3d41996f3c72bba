package org.cyrovio.gms.fido.core.transport

/** The ways of reaching an authenticator that the transport selection screen offers. */
enum class Transport {
    NFC, USB
}
