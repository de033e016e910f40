/*
 * Abstract reminder variant of the agreement dialog, built from its own layout and ids. The
 * constructor finds two link texts and the cancel and agree buttons and sends all four clicks to
 * onClick. onClick turns each id into one abstract callback: affirm, cancel, user agreement or
 * privacy. Nothing here dismisses the dialog, so each subclass must close it where needed.
 */
package com.lc.whpskjapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.whpskjapp.R;

public abstract class AgreementRemindDialog extends BaseDialog implements View.OnClickListener {

    private TextView ageenmentTv1;
    private TextView ageenmentTv2;
    private TextView cancleTv;
    private TextView affirmTv;

    public AgreementRemindDialog(Context context) {
        super(context);

        setContentView(R.layout.dialog_agreement_remind_layout);

        ageenmentTv1 = findViewById(R.id.agreement_remind_tv1);
        ageenmentTv2 = findViewById(R.id.agreement_remind_tv2);
        cancleTv = findViewById(R.id.agreement_remind_cancel);
        affirmTv = findViewById(R.id.agreement_remind_agreement);

        affirmTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
        ageenmentTv1.setOnClickListener(this);
        ageenmentTv2.setOnClickListener(this);

    }





    @Override
    public void onClick(View view) {

        // Each id leads to exactly one callback; other ids do nothing.
        switch (view.getId()){

            case R.id.agreement_remind_agreement:
                onAffirm();
                break;
            case R.id.agreement_remind_cancel:
                onCancle();
                break;
            case R.id.agreement_remind_tv1:
                onUserAgreement();
                break;
            case R.id.agreement_remind_tv2:
                onPrivacy();
                break;
        }
    }

    public abstract void onAffirm();
    public abstract void onCancle();
    public abstract void onUserAgreement();
    public abstract void onPrivacy();
    
}
