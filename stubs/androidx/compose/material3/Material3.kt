// Stand-in for Compose Material 3 (an AAR that this Maven build cannot use): the components that DeleteUI.kt calls, as
// nodes. A dialog is a node where it is composed; a text field shows its placeholder while it is empty.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

class ColorScheme(val onBackground: Color)

object MaterialTheme {
    val colorScheme = ColorScheme(onBackground = Color(0xFF1C1B1F.toInt()))
}

object LocalTextStyle {
    val current = TextStyle()
}

@Composable
fun Text(text: String, color: Color? = null, fontSize: TextUnit? = null) =
    currentComposer.emit("Text", { this.text = text })

@Composable
fun TextButton(onClick: () -> Unit, enabled: Boolean = true, content: @Composable () -> Unit) =
    currentComposer.emit("Button", { this.enabled = enabled; this.onClick = { onClick() } }, content)

@Composable
fun CircularProgressIndicator(modifier: Modifier, strokeWidth: Dp) = currentComposer.emit("Progress")

@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: @Composable () -> Unit,
    supportingText: @Composable () -> Unit,
    isError: Boolean,
) = currentComposer.emit("TextField", { text = value; this.onValueChange = onValueChange }) {
    if (value.isEmpty()) placeholder()
    supportingText()
}

@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    dismissButton: @Composable () -> Unit,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
) = currentComposer.emit("AlertDialog") {
    title()
    text()
    dismissButton()
    confirmButton()
}
