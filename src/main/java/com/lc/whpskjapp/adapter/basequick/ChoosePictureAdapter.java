/*
 * Shows a list of ChoosePictureTypeItem rows in one of two layouts, picked by each item's
 * itemType. SELECTED rows show a chosen picture, loaded through GlideLoader from item.path.
 * UNSELECT rows show the add-picture footer. The constructor registers both layouts with
 * BaseMultiItemQuickAdapter, and convert fills whichever view the library inflated for that type.
 */
package com.lc.whpskjapp.adapter.basequick;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.bean_entity.ChoosePictureTypeItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class ChoosePictureAdapter extends BaseMultiItemQuickAdapter<ChoosePictureTypeItem, BaseViewHolder> {


    private Context context;
    /**
     * Drawable resource for the add footer. A value of 0 or less keeps the image set in the footer
     * layout.
     */
    private int addResId;

    public ChoosePictureAdapter(Context context, List<ChoosePictureTypeItem> data, int addResId) {
        super(data);
        this.context = context;
        this.addResId = addResId;
        // An item's itemType must equal one of these registered keys: 1 maps to the footer layout
        // and 2 to the picture layout.
        addItemType(UNSELECT, R.layout.item_add_picture_footer_view);
        addItemType(SELECTED, R.layout.item_add_picture_choose_view);
    }

    public static final int UNSELECT = 1;
    public static final int SELECTED = 2;

    @Override
    protected void convert(BaseViewHolder helper, ChoosePictureTypeItem item) {

        Log.e("item.itemType", "" + item.itemType);

        // An itemType other than 1 or 2 matches no case here, so nothing is bound.
        switch (item.itemType) {
            case SELECTED:
                ImageView itemPicImg = helper.getView(R.id.item_pic_img);
                GlideLoader.getInstance().load(context, item.path, itemPicImg);
                break;
            case UNSELECT:
                RoundedImageView footerAddImg = helper.getView(R.id.footer_add_img);
                if (addResId > 0) {
                    footerAddImg.setImageResource(addResId);
                }
                break;


        }

    }

}
