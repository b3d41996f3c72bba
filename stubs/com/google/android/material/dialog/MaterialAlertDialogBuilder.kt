// Stand-in for Material's MaterialAlertDialogBuilder: the platform AlertDialog builder.
package com.google.android.material.dialog

import android.app.AlertDialog
import android.content.Context

open class MaterialAlertDialogBuilder(context: Context) : AlertDialog.Builder(context)
