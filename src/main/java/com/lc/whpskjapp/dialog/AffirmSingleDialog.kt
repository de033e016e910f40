/*
 * One-button notice dialog: the constructor shows the message and registers the button as the only
 * click source. On that click the subclass's onAffirm runs, then the dialog dismisses itself;
 * setContent and setAffirmName replace the texts afterwards.
 */
package com.lc.whpskjapp.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lc.whpskjapp.R

abstract class AffirmSingleDialog(context:Context,message:String) : BaseDialog(context),View.OnClickListener {

    init {
        setContentView(R.layout.dialog_affirm_single_layout)

        findViewById<TextView>(R.id.affirm_single_content_tv).text = message
        findViewById<TextView>(R.id.affirm_single_affirm_tv).setOnClickListener(this)
    }

    fun setContent(content : String) {
        findViewById<TextView>(R.id.affirm_single_content_tv).text = content
    }

    fun setAffirmName(affirmName : String) {
        findViewById<TextView>(R.id.affirm_single_affirm_tv).text = affirmName
    }

    override fun onClick(v : View) {
        // Only the button is registered, so every click ends in onAffirm and then dismiss.
        when(v.id) {
            R.id.affirm_single_affirm_tv -> onAffirm()
        }

        dismiss()
    }

    abstract fun onAffirm()
}
