// Stand-in for Material's TextInputEditText: a plain EditText (no TextInputLayout hint handling).
package com.google.android.material.textfield

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

open class TextInputEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs)
