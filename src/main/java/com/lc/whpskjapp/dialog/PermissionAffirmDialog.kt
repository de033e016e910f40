package com.lc.whpskjapp.dialog

import android.content.Context

/**
 * Says why a permission is wanted before it is asked for: the title and detail, with cancel and
 * affirm (onCancel, onAffirm).
 */
abstract class PermissionAffirmDialog(context: Context, title: String, detail: String) :
    AffirmDialogWithContent(context, title, detail)
