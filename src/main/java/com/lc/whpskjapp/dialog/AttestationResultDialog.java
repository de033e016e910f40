/*
 * Abstract one-button message dialog. The constructor shows the given message and sends the
 * button's clicks to onClick, which calls onAffirm and then dismisses. setAffirmName relabels the
 * button.
 */
package com.lc.whpskjapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.whpskjapp.R;

public abstract class AttestationResultDialog extends BaseDialog implements View.OnClickListener{
    
    private TextView contentTv;
    private TextView affirmTv;

    public AttestationResultDialog(Context context, String message) {
        super(context);

        setContentView(R.layout.dialog_attestation_result_layout);

        contentTv =  findViewById(R.id.message_tv);
        affirmTv = findViewById(R.id.affirm_confirm_tv);
        
        contentTv.setText(message);
        affirmTv.setOnClickListener(this);
    }

    public void setAffirmName(String affirmName){

        affirmTv.setText(affirmName);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.affirm_confirm_tv:
                onAffirm();
                break;

        }

        // This runs after the switch for every click this listener receives, so the dialog always
        // closes once onAffirm returns.
        dismiss();
    }

    public abstract void onAffirm();


}
