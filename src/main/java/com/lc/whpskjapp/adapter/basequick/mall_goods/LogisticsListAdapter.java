/*
 * Draws a logistics timeline from LogisticsDataItem rows. Each row's role comes from its index in
 * getData(). The first row uses the top section with the highlighted status and the address, later
 * rows use the middle section, and the last row also shows the end label. LogisticsUtil splits
 * each item's time into a month string and an hour string, so the list order decides which entry
 * is highlighted.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.bean_entity.LogisticsDataItem;
import com.lc.whpskjapp.utils.LogisticsUtil;
import com.lc.whpskjapp.utils.TextUtil;

import java.util.List;

/**
 * 功能：物流列表
 */
public class LogisticsListAdapter extends BaseQuickAdapter<LogisticsDataItem, BaseViewHolder> {

    private Context context;
    private String state;

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The context is used to resolve main_color for the first row's status.
     */
    public LogisticsListAdapter(Context context, List<LogisticsDataItem> data) {
        super(R.layout.item_logistics_view, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsDataItem item) {
        LinearLayout topLayout=helper.getView(R.id.item_logistics_top_layout);
        LinearLayout middleLayout=helper.getView(R.id.item_logistics_middle_layout);
        TextView endTv=helper.getView(R.id.item_logistics_end_tv);

        // The row's index in the data list drives every branch below.
        int itemPos=getItemPosition(item);
        boolean isTop=(itemPos==0)?true:false;
        // The bottom connector is hidden only on the last row; with 4 items that is index 3.
        helper.setVisible(R.id.bottom_line,(itemPos==getData().size()-1)?false:true);
        String monthTime= LogisticsUtil.getMonthTime(item.time);
        String hourTime= LogisticsUtil.getHourTime(item.time);
        // The first row shows the top section and hides the other two.
        if(isTop){
            topLayout.setVisibility(View.VISIBLE);
            middleLayout.setVisibility(View.GONE);
            endTv.setVisibility(View.GONE);

            helper.setText(R.id.item_logistics_top_time_tv1,monthTime);
            helper.setText(R.id.item_logistics_top_time_tv2,hourTime);
            helper.setText(R.id.item_logistics_top_status_tv1,TextUtil.replaceEmpty2(item.status));
            // Highlights the newest status in main_color.
            helper.setTextColor(R.id.item_logistics_top_status_tv1,ContextCompat.getColor(context,R.color.main_color));
            helper.setText(R.id.item_logistics_top_status_tv2,TextUtil.replaceEmpty2(item.context));
            // The address appears only in the top section, after a bracketed label.
            helper.setText(R.id.item_logistics_address_tv,"[收货地址]"+item.address);

        }else{
            // Any later row hides the top section and shows the middle one.
            topLayout.setVisibility(View.GONE);
            endTv.setVisibility(View.GONE);
            middleLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.item_logistics_middle_time_tv1,monthTime);
            helper.setText(R.id.item_logistics_middle_time_tv2,hourTime);
            helper.setText(R.id.item_logistics_middle_status_tv1,TextUtil.replaceEmpty2(item.status));
            helper.setText(R.id.item_logistics_middle_status_tv2,TextUtil.replaceEmpty2(item.context));
        }
        Log.e("pos",getItemPosition(item)+"-----");
        // The end label is checked after both branches, since each branch hides it; a single-item
        // list shows the top section and the end label together.
        if(getItemPosition(item)==getData().size()-1){
            endTv.setVisibility(View.VISIBLE);
        }else{
            endTv.setVisibility(View.GONE);
        }
    }
}
