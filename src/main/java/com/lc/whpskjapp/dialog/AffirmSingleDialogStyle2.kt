/*
 * Confirmation dialog with a title, a message, an action button and a close icon. The constructor
 * fills both texts unconditionally and routes the button and the icon to one handler, which calls
 * the subclass's onAffirm or onCancel respectively and then dismisses. Visibility setters can hide
 * the title or the message afterwards.
 */
package com.lc.whpskjapp.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lc.whpskjapp.R

abstract class AffirmSingleDialogStyle2(context: Context, title : String, message : String) :
    BaseDialog(context), View.OnClickListener{

    init {
        setContentView(R.layout.dialog_affirm_layout3)
        findViewById<TextView>(R.id.affirm_title_tv).text = title
        // Set even when empty, unlike the non-empty check in the two-button dialog;
        // setContentShow(false) hides it.
        findViewById<TextView>(R.id.affirm_content_tv).text = message

        findViewById<TextView>(R.id.affirm_affirm_tv).setOnClickListener(this)
        findViewById<ImageView>(R.id.close).setOnClickListener(this)
    }

    fun setTitleShow(isShow : Boolean) {
        findViewById<TextView>(R.id.affirm_title_tv).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setContentShow(isShow : Boolean) {
        findViewById<TextView>(R.id.affirm_content_tv).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setAffirmName(affirmName : String) {
        findViewById<TextView>(R.id.affirm_affirm_tv).text = affirmName
    }

    override fun onClick(v : View) {
        when(v.id) {
            R.id.affirm_affirm_tv -> onAffirm()
            // The close icon counts as cancel, so onCancel runs before dismiss.
            R.id.close -> onCancel()
        }

        dismiss()
    }

    abstract fun onAffirm()
    abstract fun onCancel()

    // No-op: the message gravity is not applied
    fun setMessageGravity(gravity : Int) {

    }
}
