package com.google.android.gms.family.model

/**
 * A family member as the family screens show it. [role] is a FamilyRole value; the defaults stand for "no member
 * loaded yet".
 */
data class MemberDataModel(val role: Int = 0, val email: String = "")
