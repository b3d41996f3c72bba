package com.google.android.gms.family.v2.model

import org.cyrovio.gms.family.FamilyHelpLink

/** A help link of a family page, found by its tag (the X of `<help-X>` in the page's HTML). */
typealias HelpData = FamilyHelpLink
