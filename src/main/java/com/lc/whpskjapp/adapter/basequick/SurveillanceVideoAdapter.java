/*
 * Binds each surveillance video entry to its title and a cover picture taken from picurl and
 * loaded through GlideLoader.
 */
package com.lc.whpskjapp.adapter.basequick;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.bean_entity.SurveillanceVideoItem;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class SurveillanceVideoAdapter extends BaseQuickAdapter<SurveillanceVideoItem, BaseViewHolder> {


    public SurveillanceVideoAdapter(List<SurveillanceVideoItem> data) {
        super(R.layout.item_surveillance_video_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SurveillanceVideoItem item) {


        helper.setText(R.id.video_title_tv, item.title);
        // With an empty picurl nothing is loaded, and the ImageView is cleared.
        if (!TextUtils.isEmpty(item.picurl)) {
            // The clearing branch matters because holders are recycled: without it, a row with no
            // picurl would keep the picture of the row it showed before.
            GlideLoader.getInstance().load(getContext(), item.picurl, ((ImageView) helper.getView(R.id.item_img)));
        } else {
            ((ImageView) helper.getView(R.id.item_img)).setImageDrawable(null);
        }

    }
}
