/*
 * Renders a screen that confirms a family-group action behind a password check, with help links in
 * its body text. The body text and both button labels come from the view model's
 * pageData.sectionMap. The second button opens PasswordDialog, whose confirm hands the typed
 * password to onValidatePassword. When the view model's passwordCheckState becomes Success, a
 * LaunchedEffect reports the member, resets the check state and closes and clears the dialog.
 * HtmlTextWithHelpLinks turns the HTML body into plain text and makes each help-tagged span
 * clickable through helpMap.
 */
package com.google.android.gms.family.v2.manage.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import com.google.android.gms.family.model.MemberDataModel
import com.google.android.gms.family.v2.manage.model.FamilyViewModel
import com.google.android.gms.family.v2.manage.model.PasswordCheckState
import com.google.android.gms.family.v2.model.HelpData
import org.cyrovio.gms.family.FamilyRole

/**
 * The dialog flag and the typed password are held with remember, so they survive recomposition but
 * start over as hidden and empty each time this screen enters composition.
 */
@Composable
fun FamilyDeleteFragmentScreen(
    viewModel: FamilyViewModel,
    displayName: String,
    isRemovingMember: Boolean,
    onHelpClick: (HelpData) -> Unit,
    onCancelDelete: () -> Unit,
    onValidatePassword: (String, MemberDataModel) -> Unit, // trigger password check
    onCheckPasswordSuccess: (MemberDataModel) -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()
    val showDialog = remember { mutableStateOf(false) }
    val password = remember { mutableStateOf("") }
    val passwordCheckState by viewModel.passwordCheckState.collectAsState()

    // Keyed on the check state, so the effect runs again on each new state, but it acts only on
    // Success. After passing the member on, it resets the check state and hides and empties the
    // dialog.
    LaunchedEffect(passwordCheckState) {
        if (passwordCheckState is PasswordCheckState.Success) {
            // passwordCheckState is a delegated property, so Kotlin cannot smart-cast it after the
            // is check and an explicit cast is needed.
            onCheckPasswordSuccess((passwordCheckState as PasswordCheckState.Success).member)
            viewModel.resetPasswordState()
            showDialog.value = false
            password.value = ""
        }
    }

    val pageData = uiState.pageData
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)) {
            // Nothing is drawn here while pageData is null. A missing key 3 renders as empty text,
            // and a missing helpMap means no span can open help.
            pageData?.let {
                HtmlTextWithHelpLinks(
                    htmlContent = it.sectionMap[3] ?:"",
                    helpMap = it.helpMap ?: emptyMap(),
                    color = androidx.compose.material3.MaterialTheme.colorScheme.onBackground,
                    onHelpClick = onHelpClick
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                TextButton(onClick = onCancelDelete) {
                    // Key 5 labels the button that calls onCancelDelete, and key 4 labels the
                    // button that opens the dialog. Either label is empty if its key is absent.
                    Text(text = uiState.pageData?.sectionMap?.get(5) ?: "", fontSize = 13.sp)
                }
                Spacer(modifier = Modifier.width(12.dp))
                TextButton(onClick = { showDialog.value = true }) {
                    Text(text = uiState.pageData?.sectionMap?.get(4) ?: "", fontSize = 13.sp)
                }
            }
        }

        // Dialog outside Column
        if (showDialog.value) {
            val currentMember = uiState.currentMember
            // Checking disables the confirm button, and Error supplies the message shown under the
            // field. Any other state shows neither.
            val isChecking = passwordCheckState is PasswordCheckState.Checking
            val errorMessage =
                (passwordCheckState as? PasswordCheckState.Error)?.message

            // Dismissing resets the check state and clears the password, so reopening the dialog
            // shows no stale error or input.
            PasswordDialog(
                member = currentMember,
                displayName = displayName,
                password = password.value,
                isRemovingMember = isRemovingMember,
                isChecking = isChecking,
                errorMessage = errorMessage,
                onPasswordChange = { password.value = it },
                onConfirm = {
                    if (password.value.isNotEmpty()) {
                        // Runs only for a non-empty password. It reads currentMember at click
                        // time, not the value captured when the dialog was drawn.
                        onValidatePassword(password.value, uiState.currentMember)
                    }
                },
                onDismiss = {
                    viewModel.resetPasswordState()
                    password.value = ""
                    showDialog.value = false
                }
            )
        }
    }
}

@Composable
fun HtmlTextWithHelpLinks(
    htmlContent: String,
    helpMap: Map<String, HelpData>,
    color: Color,
    onHelpClick: (HelpData) -> Unit,
) {
    // Rebuilt only when the HTML or the help map changes, so taps and recompositions reuse the
    // same annotated string.
    val annotatedString = remember(htmlContent, helpMap) {
        // The tags are stripped here, so links are found by matching the raw HTML and then
        // locating their text in the plain result.
        val plainText =
            HtmlCompat.fromHtml(htmlContent, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        buildAnnotatedString {
            append(plainText)
            // The \1 backreference makes the closing tag repeat the opening suffix, and the lazy
            // groups stop at the nearest match. For example, <help-fees>Learn more</help-fees>
            // yields tag "fees" and link text "Learn more".
            val regex = "<help-(.*?)>(.*?)</help-\\1>".toRegex(RegexOption.IGNORE_CASE)
            regex.findAll(htmlContent).forEach { match ->
                val tag = match.groupValues[1]
                val linkText = match.groupValues[2]
                // Only the first occurrence of the link text is marked. For plain text "Read Learn
                // more" and link text "Learn more", start is 5 and the span covers 5 to 15. Text
                // that cannot be found, such as text changed by entity decoding, gives -1 and gets
                // no link.
                val start = plainText.indexOf(linkText)
                if (start >= 0) {
                    addStyle(
                        SpanStyle(
                            color = Color.Blue,
                            textDecoration = TextDecoration.None
                        ), start, start + linkText.length
                    )
                    // The annotation stores the tag, not the HelpData, and the click handler looks
                    // the tag up in helpMap.
                    addStringAnnotation("HELP_TAG", tag, start, start + linkText.length)
                }
            }
        }

    }

    // A tap asks for HELP_TAG annotations covering the tapped character offset, and only the first
    // one found is used.
    ClickableText(text = annotatedString, style = LocalTextStyle.current.copy(
        color = color,
        fontSize = 14.sp,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp
    ), onClick = { offset ->
        annotatedString.getStringAnnotations("HELP_TAG", offset, offset).firstOrNull()
            ?.let { annotation ->
                val helpData = helpMap[annotation.item]
                // A tag with no entry in helpMap is ignored, so the tap does nothing.
                helpData?.let(onHelpClick)
            }
    })
}

/**
 * Holds no state of its own: the password, the progress flag and the error all come from the
 * caller, and every change goes back through the callbacks.
 */
@Composable
private fun PasswordDialog(
    member: MemberDataModel,
    displayName: String,
    password: String,
    isRemovingMember: Boolean,
    isChecking: Boolean,
    errorMessage: String?,
    onPasswordChange: (String) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm, enabled = !isChecking) {
                // While checking, a small spinner replaces the confirm label inside the disabled
                // button.
                if (isChecking) CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    strokeWidth = 2.dp
                )
                else Text(
                    text = stringResource(com.google.android.gms.R.string.family_management_delete_group_confirm),
                    fontSize = 13.sp
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(
                    text = stringResource(com.google.android.gms.R.string.family_management_delete_group_cancel),
                    fontSize = 13.sp
                )
            }
        },
        title = {
            val titleText = when {
                // Removing a member takes precedence over the role check, and displayName is used
                // only in this title. Otherwise a head of household gets the delete title and any
                // other role gets the leave title.
                isRemovingMember -> stringResource(
                    id = com.google.android.gms.R.string.family_management_remove_member_password_title,
                    displayName
                )

                member.role == FamilyRole.HEAD_OF_HOUSEHOLD.value -> stringResource(
                    id = com.google.android.gms.R.string.family_management_delete_family_password_title
                )

                else -> stringResource(
                    id = com.google.android.gms.R.string.family_management_leave_family_password_title
                )
            }
            Text(text = titleText)
        },

        text = {
            Column {
                // Shows the email of the member passed in, which is uiState.currentMember from the
                // screen.
                Text(text = member.email)
                Spacer(modifier = Modifier.height(8.dp))

                // The supporting text and the error outline both depend on errorMessage, so they
                // appear and clear together.
                OutlinedTextField(
                    value = password, onValueChange = onPasswordChange, placeholder = {
                        Text(
                            text = stringResource(com.google.android.gms.R.string.family_management_input_pwd),
                            fontSize = 14.sp
                        )
                    }, supportingText = {
                        if (errorMessage != null) Text(text = errorMessage, color = Color.Red)
                    }, isError = errorMessage != null
                )
            }
        }
    )
}
