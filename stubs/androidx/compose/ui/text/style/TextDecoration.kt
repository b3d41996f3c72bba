// Stand-in for Compose UI's TextDecoration (an AAR that this Maven build cannot use).
package androidx.compose.ui.text.style

enum class TextDecoration { None }
