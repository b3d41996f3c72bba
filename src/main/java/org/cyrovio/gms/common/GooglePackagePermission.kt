package org.cyrovio.gms.common

/** Privileges that only Google's own apps hold. */
enum class GooglePackagePermission {
    /** The app is a known Google app signed with Google's certificate for it. */
    APP_CERT,
}
