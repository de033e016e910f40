/*
 * Abstract result dialog showing a caller-supplied title, message and confirm label. The confirm
 * button calls onConfirm, and the close icon only dismisses.
 */
package com.lc.whpskjapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.whpskjapp.R;

public abstract class JoinResultDialog extends BaseDialog {

    private TextView affirm_title_tv, contentTv, affirm_confirm_tv;
    private ImageView close_btn;

    public JoinResultDialog(Context context, String title, String message, String affirmName) {
        super(context);

        setContentView(R.layout.dialog_join_result_layout);
        // Replaces the bottom animation set by BaseDialog with the platform default animation.
        getWindow().setWindowAnimations(android.R.style.Animation);

        affirm_title_tv = findViewById(R.id.affirm_title_tv);
        affirm_title_tv.setText(title);

        contentTv = findViewById(R.id.message_tv);
        contentTv.setText(message);

        affirm_confirm_tv = findViewById(R.id.affirm_confirm_tv);
        affirm_confirm_tv.setText(affirmName);
        affirm_confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open here; an onConfirm implementation must dismiss it if it
                // should close.
                onConfirm();
            }
        });

        close_btn = findViewById(R.id.close_btn);
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    protected abstract void onConfirm();
}
