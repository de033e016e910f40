/*
 * Vehicle type picker. Each String row shows the type text and a check icon that is on when the
 * text equals the name stored by setName, which redraws all rows. Three fixed type strings also
 * get a highlighted chip style.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lc.whpskjapp.R;

import java.util.List;

public class VehicleTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private String name = "";

    public VehicleTypeAdapter(Context context, List<String> data) {
        super(R.layout.item_vehicle_type_view, data);
        this.context = context;
        addChildClickViewIds(R.id.item_hot_search_tv);
    }

    public void setName(String name) {
        this.name = name;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        TextView  itemTv = helper.getView(R.id.item_hot_search_tv);
        // These three values get the rounded main-colour background and white text. Every other
        // value clears the background and uses #333333, so a recycled row never keeps the
        // highlight.
        if (item.equals("拼车") || item.equals("小汽车") || item.equals("回头车")) {
            itemTv.setBackgroundResource(R.drawable.shape_maincolor_corners4_2);
            itemTv.setTextColor(Color.parseColor("#ffffff"));
        } else {
            itemTv.setBackground(null);
            itemTv.setTextColor(Color.parseColor("#333333"));
        }
        helper.setText(R.id.item_hot_search_tv, item);
        // Uses an exact, case-sensitive equals, so only a row whose text matches name character
        // for character is checked.
        helper.setImageResource(R.id.iv, item.equals(name) ? R.mipmap.public_check_on : R.mipmap.public_check_off);
    }
}
