// Stand-in for Jetpack Compose's runtime (an AAR that this Maven build cannot use), with the members that DeleteUI.kt
// calls. Composable functions are plain functions here: each run of the content builds a tree of Nodes that a caller
// reads and clicks. remember and LaunchedEffect keep their values in slots of the enclosing node, in call order, and
// a node is kept from one run to the next when the same kind stands at the same place. A write to a state that a
// composition has read runs that composition again on the main thread.
package androidx.compose.runtime

import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

/** One element of the composed screen, as a caller reads and works it. */
class Node(val kind: String) {
    var text = ""
    var enabled = true
    /** A tap; the argument is the offset in [text] that was tapped (buttons ignore it). */
    var onClick: ((Int) -> Unit)? = null
    var onValueChange: ((String) -> Unit)? = null
    val children = mutableListOf<Node>()
    internal val slots = mutableListOf<Any?>()

    /** Taps the node; a disabled node ignores it. */
    fun click(offset: Int = 0) {
        if (enabled) onClick?.invoke(offset)
    }
}

/** Runs [content] against [context] into [root], and again whenever a state that it read changes. */
class Composer(val context: Context, var content: @Composable () -> Unit) {
    val root = Node("Root")
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val handler = Handler(Looper.getMainLooper())
    private var pending = false
    private var node = root
    private var oldChildren = emptyList<Node>()
    private var oldSlots = emptyList<Any?>()

    fun compose() {
        pending = false
        current = this
        try {
            enter(root, content)
        } finally {
            current = null
        }
    }

    internal fun invalidate() {
        if (!pending) {
            pending = true
            handler.post(::compose)
        }
    }

    /** Adds a child of [kind] at the next place, sets it with [update] and composes [content] into it. */
    fun emit(kind: String, update: Node.() -> Unit = {}, content: @Composable () -> Unit = {}) {
        val old = oldChildren.getOrNull(node.children.size)
        val child = if (old?.kind == kind) old else Node(kind)
        node.children += child
        child.update()
        enter(child, content)
    }

    /** The value in the next slot while its [keys] stay equal; else a new one from [create]. */
    @Suppress("UNCHECKED_CAST")
    internal fun <T> remember(keys: List<Any?>, create: () -> T): T {
        val old = oldSlots.getOrNull(node.slots.size) as Slot?
        val slot = if (old != null && old.keys == keys) old else Slot(keys, create())
        node.slots += slot
        return slot.value as T
    }

    private fun enter(target: Node, content: @Composable () -> Unit) {
        val outer = Triple(node, oldChildren, oldSlots)
        node = target
        oldChildren = target.children.toList()
        oldSlots = target.slots.toList()
        target.children.clear()
        target.slots.clear()
        try {
            content()
        } finally {
            oldChildren.filter { old -> target.children.none { it === old } }.forEach(::dispose)
            oldSlots.filter { old -> target.slots.none { it === old } }.forEach(::forget)
            node = outer.first
            oldChildren = outer.second
            oldSlots = outer.third
        }
    }

    private fun dispose(gone: Node) {
        gone.slots.forEach(::forget)
        gone.children.forEach(::dispose)
    }

    private fun forget(slot: Any?) {
        ((slot as Slot).value as? Effect)?.job?.cancel()
    }

    private class Slot(val keys: List<Any?>, val value: Any?)

    internal class Effect(val job: Job)

    internal companion object {
        var current: Composer? = null
    }
}

val currentComposer: Composer
    get() = Composer.current ?: error("Composable called outside a composition")

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

private class SnapshotState<T>(private var stored: T) : MutableState<T> {
    private val readers = mutableSetOf<Composer>()

    override var value: T
        get() {
            Composer.current?.let { readers += it }
            return stored
        }
        set(value) {
            if (value == stored) return
            stored = value
            readers.toList().also { readers.clear() }.forEach { it.invalidate() }
        }
}

fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotState(value)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

@Composable
fun <T> remember(calculation: () -> T): T = currentComposer.remember(emptyList(), calculation)

@Composable
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T =
    currentComposer.remember(listOf(key1, key2), calculation)

/** Runs [block] on the main thread after the composition; again, after cancelling it, when [key1] changes. */
@Composable
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    val composer = currentComposer
    composer.remember(listOf(key1)) { Composer.Effect(composer.scope.launch(block = block)) }
}

@Composable
fun <T> StateFlow<T>.collectAsState(): State<T> {
    val state = remember { mutableStateOf(value) }
    LaunchedEffect(this) { collect { state.value = it } }
    return state
}
