/*
 * Abstract dialog with two link texts plus cancel and agree buttons. The constructor inflates the
 * agreement layout, finds the four views and routes all their clicks to onClick. onClick maps each
 * view id to one abstract callback, so subclasses supply the behaviour. No path here closes the
 * dialog, so subclasses decide when to dismiss.
 */
package com.lc.whpskjapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.whpskjapp.R;

public abstract class AgreementDialog extends BaseDialog implements View.OnClickListener {

    private TextView ageenmentTv1;
    private TextView ageenmentTv2;
    private TextView cancleTv;
    private TextView affirmTv;

    public AgreementDialog(Context context) {
        super(context);

        setContentView(R.layout.dialog_agreement_layout);

        ageenmentTv1 = findViewById(R.id.agreement_tv1);
        ageenmentTv2 = findViewById(R.id.agreement_tv2);
        cancleTv = findViewById(R.id.agreement_cancel);
        affirmTv = findViewById(R.id.agreement_agreement);

        affirmTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
        ageenmentTv1.setOnClickListener(this);
        ageenmentTv2.setOnClickListener(this);

    }





    @Override
    public void onClick(View view) {

        // Ids outside the four handled ones are ignored.
        switch (view.getId()){

            case R.id.agreement_agreement:
                onAffirm();
                break;
            case R.id.agreement_cancel:
                onCancle();
                break;
            case R.id.agreement_tv1:
                onUserAgreement();
                break;
            case R.id.agreement_tv2:
                onPrivacy();
                break;
        }
    }

    public abstract void onAffirm();
    public abstract void onCancle();
    public abstract void onUserAgreement();
    public abstract void onPrivacy();
    
}
