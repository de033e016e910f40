/*
 * Abstract dialog for entering a number. The constructor prefills the text field with the given
 * value, puts the cursor at its end and turns off outside-touch cancelling. Confirm passes the
 * trimmed text to onAffirm and closes the dialog. Cancel calls onCancel and closes it.
 */
package com.lc.whpskjapp.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.whpskjapp.R;

public abstract class DeviceNumberDialog extends BaseDialog implements View.OnClickListener {


    private TextView title_tv;
    private EditText numberEt;
    private TextView affirmTv;
    private TextView cancleTv;



    public DeviceNumberDialog(Context context, String number) {
        super(context);

        setContentView(R.layout.dialog_receiver_edit_carnumber_layout);
        // Overrides BaseDialog's outside-touch cancelling, so only the buttons or back close the
        // dialog.
        setCanceledOnTouchOutside(false);
        numberEt =  findViewById(R.id.dialog_number_et);
        numberEt.setText(number);
        // Places the cursor after the prefilled text, e.g. index 6 for a six-character number.
        numberEt.setSelection(numberEt.getText().length());
        affirmTv = findViewById(R.id.dialog_editcar_confirm_tv);
        cancleTv = findViewById(R.id.dialog_editcar_cancle_tv);
        affirmTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        String number;
        switch (view.getId()) {
            case R.id.dialog_editcar_confirm_tv:
                number = numberEt.getEditableText().toString().trim();
                // Input of only spaces trims to nothing. It shows the field's hint as a toast and
                // returns without calling onAffirm or dismissing, so the user can keep editing.
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.showShort(numberEt.getHint());
                    return;
                }
                onAffirm(number);
                dismiss();
                break;
            case R.id.dialog_editcar_cancle_tv:
                onCancel();
                dismiss();
                break;
        }
    }

    public abstract void onAffirm(String number);

    public abstract void onCancel();
}
