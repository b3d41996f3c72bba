/*
 * Declares an empty class with no members, fields or behavior.
 */
package com.google.android.gms.geller

class DynamicValueExternalSyntheticBackport0
