/*
 * Shows a message dialog with two buttons and leaves each button's response to a subclass. The
 * constructor sets the layout, finds the three text views and registers this object as the click
 * listener of both buttons, so the two setters work only after construction. A click runs onAffirm
 * or onCancle by the clicked view's id, then dismisses the dialog.
 */
package com.lc.whpskjapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.whpskjapp.R;

public abstract class WithDrawResultDialog extends BaseDialog implements View.OnClickListener {
    private TextView contentTv;
    private TextView affirmTv;
    private TextView cancleTv;

    public WithDrawResultDialog(Context context, String text) {
        super(context);
        setContentView(R.layout.dialog_withdraw_result_layout);
        contentTv = findViewById(R.id.withdraw_result_content_tx);
        affirmTv = findViewById(R.id.withdraw_result_affirm_tx);
        cancleTv = findViewById(R.id.withdraw_result_cancle_tx);

        contentTv.setText(text);
        affirmTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
    }

    /**
     * 设置Affirm Name
     */
    public void setAffirmName(String value) {
        affirmTv.setText(value);
    }

    /**
     * 设置Cancle Name
     */
    public void setCancleName(String value) {
        cancleTv.setText(value);
    }

    @Override
    public void onClick(View v) {
        // An id matching neither case runs no callback, but the dialog is still dismissed below.
        switch (v.getId()) {
            case R.id.withdraw_result_affirm_tx: onAffirm(); break;
            case R.id.withdraw_result_cancle_tx: onCancle(); break;
        }
        dismiss();
    }

    /**
     * 确认
     */
    public abstract void onAffirm();

    /**
     * 取消
     */
    public abstract void onCancle();
}
