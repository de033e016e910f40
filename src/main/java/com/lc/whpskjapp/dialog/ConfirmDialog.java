/*
 * Abstract two-button confirmation dialog on the affirm layout. The constructor shows the message
 * and wires both buttons to onClick, which calls onAffirm or onCancel and then always dismisses.
 * setAffirmName and setCancelName change the button texts.
 */
package com.lc.whpskjapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.whpskjapp.R;

/**
 * Describe: 确认Dialog
 */
public abstract class ConfirmDialog extends BaseDialog implements View.OnClickListener{

    private TextView contentTv;
    private TextView affirmTv;
    private TextView cancleTv;

    public ConfirmDialog(Context context,String message) {
        super(context);
        setContentView(R.layout.dialog_affirm_layout);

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

    public void setMessageGravity(int gravity){
    }

    public void setTitle(String title){

    }

    public void setCancelName(String cancleName){
        cancleTv.setText(cancleName);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.affirm_confirm_tv:
                onAffirm();
                break;
            case R.id.affirm_cancel_tv:
                onCancel();
                break;

        }

        // Reached after either callback, so the host never has to close the dialog itself.
        dismiss();
    }

    public abstract void onAffirm();
    public abstract void onCancel();
}
