/*
 * Single-action dialog with a close icon: construction sets the message and wires the action text
 * and the close image to one handler. Only the action button triggers the subclass's onAffirm;
 * either view dismisses the dialog.
 */
package com.lc.whpskjapp.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lc.whpskjapp.R

abstract class AffirmSingleBuyCarDialog(context:Context,message:String) : BaseDialog(context),View.OnClickListener {

    init {
        setContentView(R.layout.dialog_affirm_single_buy_car_layout)

        findViewById<TextView>(R.id.affirm_single_content_tv).text = message
        findViewById<TextView>(R.id.affirm_single_affirm_tv).setOnClickListener(this)
        findViewById<ImageView>(R.id.close_btn).setOnClickListener(this)
    }

    /**
     * Replaces the text passed as message.
     */
    fun setContent(content : String) {
        findViewById<TextView>(R.id.affirm_single_content_tv).text = content
    }

    fun setAffirmName(affirmName : String) {
        findViewById<TextView>(R.id.affirm_single_affirm_tv).text = affirmName
    }

    override fun onClick(v : View) {
        when(v.id) {
            R.id.affirm_single_affirm_tv -> onAffirm()
        }

        // The close icon also reaches this line, so closing dismisses the dialog without calling
        // any callback.
        dismiss()
    }

    abstract fun onAffirm()
}
