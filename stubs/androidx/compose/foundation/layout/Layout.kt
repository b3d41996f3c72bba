// Stand-in for Compose's foundation layouts (an AAR that this Maven build cannot use). Each layout is a node holding
// its content; the stand-in lays nothing out, so the modifiers and arrangements carry no data.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object Arrangement {
    interface Horizontal

    val End: Horizontal = object : Horizontal {}
}

@Composable
fun Box(modifier: Modifier, contentAlignment: Alignment, content: @Composable () -> Unit) =
    currentComposer.emit("Box", content = content)

@Composable
fun Column(modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    currentComposer.emit("Column", content = content)

@Composable
fun Row(
    modifier: Modifier,
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical,
    content: @Composable () -> Unit,
) = currentComposer.emit("Row", content = content)

@Composable
fun Spacer(modifier: Modifier) = currentComposer.emit("Spacer")

fun Modifier.fillMaxSize(): Modifier = this

fun Modifier.fillMaxWidth(): Modifier = this

fun Modifier.padding(all: Dp): Modifier = this

fun Modifier.height(height: Dp): Modifier = this

fun Modifier.width(width: Dp): Modifier = this

fun Modifier.size(size: Dp): Modifier = this
