package org.cyrovio.gms.ui

/** The two lists that PeopleSheet shows. */
enum class PeopleList {
    CONTRIBUTORS,
    SUPPORTERS,
}
