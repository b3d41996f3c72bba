package com.google.android.gms.family.v2.manage.model

import com.google.android.gms.family.model.MemberDataModel

/** Where the password check of a delete, leave or remove-member request stands. */
sealed class PasswordCheckState {
    /** No check asked for, or the last one was handled. */
    object Idle : PasswordCheckState()

    object Checking : PasswordCheckState()

    data class Success(val member: MemberDataModel) : PasswordCheckState()

    data class Error(val message: String?) : PasswordCheckState()
}
