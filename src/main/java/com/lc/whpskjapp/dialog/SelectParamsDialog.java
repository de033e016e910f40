package com.lc.whpskjapp.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.adapter.basequick.SelectParamsAdapter;
import com.lc.whpskjapp.bean_entity.picker.PayTypeItem;

import java.util.List;

/**
 * Bottom list to pick several options (e.g. factory areas): a tap checks or unchecks a row
 * (onChooseParams(item)), confirm hands over the checked ids and names, each joined with commas,
 * and closes.
 */
public abstract class SelectParamsDialog extends BaseDialog implements View.OnClickListener {

    private final SelectParamsAdapter adapter;

    public SelectParamsDialog(Context context, List<PayTypeItem> list, String title) {
        super(context);
        setContentView(R.layout.dialog_select_params_layout);
        getWindow().setGravity(Gravity.BOTTOM);
        ((TextView) findViewById(R.id.select_params_title_tv)).setText(title);
        RecyclerView recyclerView = findViewById(R.id.select_params_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SelectParamsAdapter(context, list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> a, View view, int position) {
                PayTypeItem item = adapter.getData().get(position);
                item.isSelected = !item.isSelected;
                adapter.notifyItemChanged(position);
                onChooseParams(item);
            }
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.select_params_cancel_tv).setOnClickListener(this);
        findViewById(R.id.select_params_confirm_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_params_confirm_tv) {
            onChooseParams(adapter.getSelectedParams(), adapter.getSelectedParamsName());
        }
        dismiss();
    }

    /** The checked ids and names, e.g. "3,7" and "一厂,二厂"; "" when none is checked. */
    public abstract void onChooseParams(String param_ids, String param_names);

    /** A row was tapped; its isSelected already shows the new state. */
    public abstract void onChooseParams(PayTypeItem item);
}
