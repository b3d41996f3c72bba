// Stand-in for Compose's ClickableText (an AAR that this Maven build cannot use): a node with the text, whose tap
// passes on the offset tapped.
package androidx.compose.foundation.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

@Composable
fun ClickableText(text: AnnotatedString, style: TextStyle, onClick: (Int) -> Unit) =
    currentComposer.emit("ClickableText", { this.text = text.text; this.onClick = onClick })
