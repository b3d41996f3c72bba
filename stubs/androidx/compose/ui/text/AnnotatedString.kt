// Stand-in for Compose UI's text types (an AAR that this Maven build cannot use): text with annotated ranges, and
// the span and text styles (kept by nothing, as nothing is drawn).
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

class AnnotatedString(val text: String, private val annotations: List<Range<String>>) {
    /** [item] covers the characters from [start] up to, not including, [end]. */
    data class Range<T>(val item: T, val start: Int, val end: Int, val tag: String = "")

    /** The annotations under [tag] that overlap start..end; a range of one offset finds those covering it. */
    fun getStringAnnotations(tag: String, start: Int, end: Int): List<Range<String>> = annotations.filter {
        it.tag == tag && start < it.end && (if (start == end) it.start <= start else it.start < end)
    }

    class Builder {
        private val text = StringBuilder()
        private val annotations = mutableListOf<Range<String>>()

        fun append(text: String) {
            this.text.append(text)
        }

        /** Nothing is drawn, so the style is not kept. */
        fun addStyle(style: SpanStyle, start: Int, end: Int) {}

        fun addStringAnnotation(tag: String, annotation: String, start: Int, end: Int) {
            annotations += Range(annotation, start, end, tag)
        }

        fun toAnnotatedString() = AnnotatedString(text.toString(), annotations.toList())
    }
}

fun buildAnnotatedString(builder: AnnotatedString.Builder.() -> Unit): AnnotatedString =
    AnnotatedString.Builder().apply(builder).toAnnotatedString()

class SpanStyle(color: Color? = null, textDecoration: TextDecoration? = null)

data class TextStyle(
    val color: Color? = null,
    val fontSize: TextUnit? = null,
    val letterSpacing: TextUnit? = null,
    val lineHeight: TextUnit? = null,
)
