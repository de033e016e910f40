/*
 * Lists payment options as single-choice rows, each showing an icon, a title and a CheckView mark
 * taken from isChoose. Tapping a row clears isChoose on every item and sets it on the tapped one.
 * It then redraws the whole list and reports the choice to the OnType listener, if one is set.
 */
package com.lc.whpskjapp.adapter.basequick;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.bean_entity.PayTypeItem;
import com.lc.whpskjapp.view.CheckView;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeItem, BaseViewHolder> {

    public PayTypeAdapter(List<PayTypeItem> data) {
        super(R.layout.recharge_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeItem item) {

        // A nonzero resouce_id takes priority over picurl. The remote picture loads only when
        // resouce_id is 0.
        if (item.resouce_id!=0){
            GlideLoader.getInstance().loadImgId(getContext(), item.resouce_id, (ImageView)helper.getView(R.id.pay_type_img));
        }else {
            GlideLoader.getInstance().load(getContext(),  item.picurl, (ImageView)helper.getView(R.id.pay_type_img));
        }
        helper.setText(R.id.pay_type_name,item.title);
        LinearLayout itemTypeLayout = helper.getView(R.id.item_type_layout);
        CheckView payTypeChoose = helper.getView(R.id.pay_type_choose);
        payTypeChoose.setCheck(item.isChoose);

        itemTypeLayout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Clearing every flag first keeps at most one item chosen. notifyDataSetChanged
                // then binds every row again so the marks match the data.
                for (int i =0;i<getData().size();i++){
                    getData().get(i).isChoose = false;
                }
                item.isChoose = true;
                notifyDataSetChanged();
                if (onType != null){
                    onType.type(item);
                }
            }

        });
    }



    /**
     * Called after the selection data has changed. When it is null, a tap only updates the
     * selection.
     */
    public OnType onType;

    public interface OnType{
         void type(PayTypeItem item);

    }

    public void setOnType(OnType onType) {
        this.onType = onType;
    }
}
