/*
 * Abstract two-button confirmation dialog built on the close-order layout. The constructor shows
 * the message and routes both buttons to onClick. onClick calls onAffirm or onCancle and then
 * dismisses. setAffirmName and setCancleName relabel the buttons after construction.
 */
package com.lc.whpskjapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.whpskjapp.R;

/**
 * Describe: 确认Dialog
 */
public abstract class CloseOrderConfirmDialog extends BaseDialog implements View.OnClickListener{

    private TextView contentTv;
    private TextView affirmTv;
    private TextView cancleTv;

    public CloseOrderConfirmDialog(Context context, String message) {
        super(context);
        setContentView(R.layout.dialog_close_order_layout);

        contentTv =  findViewById(R.id.message_tv);
        affirmTv = findViewById(R.id.affirm_confirm_tv);
        cancleTv = findViewById(R.id.affirm_cancel_tv);
        contentTv.setText(message);
        affirmTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
    }

    public void setAffirmName(String affirmName){
        affirmTv.setText(affirmName);
    }

    public void setCancleName(String cancleName){
        cancleTv.setText(cancleName);
    }



    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.affirm_confirm_tv:
                onAffirm();
                break;
            case R.id.affirm_cancel_tv:
                onCancle();
                break;

        }

        // Dismissal follows the callback, so onAffirm and onCancle run while the dialog is still
        // showing.
        dismiss();
    }

    public abstract void onAffirm();
    public abstract void onCancle();


}
