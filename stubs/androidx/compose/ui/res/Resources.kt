// Stand-in for Compose UI's resource functions (an AAR that this Maven build cannot use): strings from the
// composition's context.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

@Composable
fun stringResource(id: Int): String = currentComposer.context.getString(id)

@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String = currentComposer.context.getString(id, *formatArgs)
