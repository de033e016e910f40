/*
 * Two-button confirmation dialog: the constructor inflates its layout, fills the title and (when
 * given) the message, and routes both buttons to one click handler. A subclass supplies onAffirm
 * and onCancel, and the handler calls the matching one, then dismisses the dialog whichever button
 * was pressed. The setters change views that are already built, so they work at any time after
 * construction.
 */
package com.lc.whpskjapp.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.lc.whpskjapp.R

abstract class AffirmDialogWithContent(context: Context, title : String, message : String) :
    BaseDialog(context), View.OnClickListener {
    init {
        setContentView(R.layout.dialog_affirm_layout_with_content)
        findViewById<TextView>(R.id.affirm_title_tv).text = title
        // An empty message leaves the content view with the visibility its layout gives it; only a
        // non-empty message is made visible here.
        if (!TextUtils.isEmpty(message)) {
            findViewById<TextView>(R.id.affirm_content_tv).text = message
            findViewById<TextView>(R.id.affirm_content_tv).visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.affirm_affirm_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.affirm_cancel_tv).setOnClickListener(this)
    }

    fun setTitleShow(isShow : Boolean) {
        findViewById<TextView>(R.id.affirm_title_tv).visibility = if (isShow) View.VISIBLE else  View.GONE
    }

    /**
     * Calling this after construction overrides the visibility set above for a non-empty message.
     */
    fun setContentShow(isShow : Boolean) {
        findViewById<TextView>(R.id.affirm_content_tv).visibility = if (isShow) View.VISIBLE else  View.GONE
    }

    fun setAffirmName(affirmName : String) {
        findViewById<TextView>(R.id.affirm_affirm_tv).text = affirmName
    }

    fun setCancleName(cancleName : String) {
        findViewById<TextView>(R.id.affirm_cancel_tv).text = cancleName
    }

    override fun onClick(v : View) {
        when(v.id) {
            R.id.affirm_affirm_tv -> onAffirm()
            R.id.affirm_cancel_tv -> onCancel()
        }

        // Dismiss runs after the callback for either button, so onAffirm and onCancel are invoked
        // before the dialog is dismissed.
        dismiss()
    }

    abstract fun onAffirm()
    abstract fun onCancel()

    // No-op: the message gravity is not applied
    fun setMessageGravity(gravity : Int) {

    }
}
