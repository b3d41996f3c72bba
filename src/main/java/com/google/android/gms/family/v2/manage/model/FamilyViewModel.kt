package com.google.android.gms.family.v2.manage.model

import androidx.lifecycle.ViewModel
import com.google.android.gms.family.model.MemberDataModel
import com.google.android.gms.family.v2.model.HelpData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state of the family management page. Whoever loads the page and checks passwords (the screen's caller) sets
 * [uiState] and [passwordCheckState]; the screens read them.
 */
class FamilyViewModel : ViewModel() {
    val uiState = MutableStateFlow(FamilyUiState())
    val passwordCheckState = MutableStateFlow<PasswordCheckState>(PasswordCheckState.Idle)

    fun resetPasswordState() {
        passwordCheckState.value = PasswordCheckState.Idle
    }
}

/** [pageData] is null until the page has loaded; [currentMember] is the signed-in member. */
data class FamilyUiState(val pageData: FamilyPageData? = null, val currentMember: MemberDataModel = MemberDataModel())

/** The page's HTML sections by section id, and its help links by tag. */
data class FamilyPageData(val sectionMap: Map<Int, String>, val helpMap: Map<String, HelpData>?)
