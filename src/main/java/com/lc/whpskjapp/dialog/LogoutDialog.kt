/*
 * Bottom-anchored logout prompt: both buttons share one handler, the confirm button calls the
 * subclass's onLogout, and either button dismisses the dialog.
 */
package com.lc.whpskjapp.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.lc.whpskjapp.R

abstract class LogoutDialog(context: Context) : BaseDialog(context), View.OnClickListener {

    init {
        setContentView(R.layout.dialog_logout_layout)
        // Gravity is set in the constructor right after setContentView; the !! throws if there is
        // no window.
        window!!.setGravity(Gravity.BOTTOM)
        findViewById<TextView>(R.id.confirm_logout_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.cancle_logout_tv).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.confirm_logout_tv -> onLogout()
        }

        // The cancel button has no case above, so it only dismisses.
        dismiss()
    }

    protected abstract fun onLogout()

}
