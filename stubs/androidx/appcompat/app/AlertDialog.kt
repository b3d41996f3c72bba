// Stand-in for AppCompat's AlertDialog: its builder is the platform dialog builder, with the chained setters the project calls returning this type.
package androidx.appcompat.app

import android.content.Context
import android.content.DialogInterface

class AlertDialog {
    open class Builder(context: Context) : android.app.AlertDialog.Builder(context) {
        override fun setTitle(titleId: Int): Builder = apply { super.setTitle(titleId) }
        override fun setMessage(message: CharSequence?): Builder = apply { super.setMessage(message) }
        override fun setPositiveButton(textId: Int, listener: DialogInterface.OnClickListener?): Builder =
            apply { super.setPositiveButton(textId, listener) }
        override fun setNegativeButton(textId: Int, listener: DialogInterface.OnClickListener?): Builder =
            apply { super.setNegativeButton(textId, listener) }
    }
}
