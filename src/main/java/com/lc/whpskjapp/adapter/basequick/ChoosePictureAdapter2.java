/*
 * Works the same way as the first picture chooser but uses the second pair of layouts. Items whose
 * itemType is SELECTED load the picture at item.path into item_pic_img through GlideLoader.
 * UNSELECT items show the add footer and can swap in a custom drawable. Both layouts must still
 * contain views with the ids item_pic_img and footer_add_img, because convert looks them up by
 * those ids.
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

public class ChoosePictureAdapter2 extends BaseMultiItemQuickAdapter<ChoosePictureTypeItem, BaseViewHolder> {


    private Context context;
    /**
     * Drawable for the add button. Only a positive resource id replaces the footer layout's
     * default image.
     */
    private int addResId;

    public ChoosePictureAdapter2(Context context, List<ChoosePictureTypeItem> data, int addResId) {
        super(data);
        this.context = context;
        this.addResId = addResId;
        // Registers the item types before any binding happens. Key 1 maps to the footer and key 2
        // to the chosen-picture cell.
        addItemType(UNSELECT, R.layout.item_add_picture_footer_view2);
        addItemType(SELECTED, R.layout.item_add_picture_choose_view2);
    }

    public static final int UNSELECT = 1;
    public static final int SELECTED = 2;

    @Override
    protected void convert(BaseViewHolder helper, ChoosePictureTypeItem item) {

        Log.e("item.itemType", "" + item.itemType);

        // An itemType outside 1 and 2 falls through the switch and leaves the view as inflated.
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
