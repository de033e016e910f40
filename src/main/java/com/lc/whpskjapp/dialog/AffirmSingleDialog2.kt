/*
 * Same one-button flow as the plain notice dialog: the message is set in the constructor, and a
 * button click runs onAffirm and then dismisses. It differs in its layout and in onCreate, which
 * sets a window animation style and pins the window to the top of the screen.
 */
package com.lc.whpskjapp.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.lc.whpskjapp.R

abstract class AffirmSingleDialog2(context:Context,message:String) : BaseDialog(context),View.OnClickListener {

    init {
        setContentView(R.layout.dialog_affirm_single_layout2)

        findViewById<TextView>(R.id.affirm_single_content_tv).text = message
        findViewById<TextView>(R.id.affirm_single_affirm_tv).setOnClickListener(this)
    }

    fun setContent(content : String) {
        findViewById<TextView>(R.id.affirm_single_content_tv).text = content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so these window settings are applied last; the !! throws if
        // the dialog has no window.
        window!!.setWindowAnimations(R.style.AnimBottom)
        window!!.setGravity(Gravity.TOP)
    }

    fun setAffirmName(affirmName : String) {
        findViewById<TextView>(R.id.affirm_single_affirm_tv).text = affirmName
    }

    override fun onClick(v : View) {
        when(v.id) {
            R.id.affirm_single_affirm_tv -> onAffirm()
        }

        dismiss()
    }

    abstract fun onAffirm()
}
