// Stand-in for androidx.core BidiFormatter, handed on to the platform's android.text.BidiFormatter.
package androidx.core.text

class BidiFormatter private constructor(private val formatter: android.text.BidiFormatter) {
    fun unicodeWrap(str: String): String = formatter.unicodeWrap(str)

    companion object {
        @JvmStatic
        fun getInstance() = BidiFormatter(android.text.BidiFormatter.getInstance())
    }
}
