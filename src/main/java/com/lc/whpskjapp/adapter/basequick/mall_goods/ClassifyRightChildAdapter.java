/*
 * Product cells for a three-column grid. Each ClassifyItem shows its logo, loaded through
 * GlideLoader, and its title. A top divider is hidden on the first grid row unless store mode is
 * on. Selection is held in each item's isSelect flag, and the helpers rewrite it across the whole
 * list before redrawing.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods;

import android.view.Gravity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.bean_entity.ClassifyItem;
import com.lc.whpskjapp.utils.ImageUtils;
import com.lc.whpskjapp.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

/**
 * 功能：右边列表
 */
public class ClassifyRightChildAdapter extends BaseQuickAdapter<ClassifyItem, BaseViewHolder> {

    /**
     * Read by convert to decide whether the first-row divider is hidden.
     */
    boolean isStore=false;

    public ClassifyRightChildAdapter(List<ClassifyItem> data) {
        super(R.layout.item_classify_child_view, data);
    }

    /**
     * Does not redraw; the flag applies from the next bind.
     */
    public void setStore(boolean store) {
        isStore = store;
    }

    /**
     * Clears the flag on every item, then redraws.
     */
    public void unSelectAll()
    {
        for (int i = 0; i < getData().size(); i++)
        {
            getData().get(i).isSelect = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Marks only the index equal to currentPos; an out-of-range value clears all of them.
     */
    public void selectByPosition(int currentPos)
    {
        for (int i = 0; i < getData().size(); i++)
        {
            getData().get(i).isSelect = currentPos == i;
        }
        notifyDataSetChanged();
    }

    /**
     * 得到Gravity
     */
    private int getGravityByPosition(int position) {
        int gravity = Gravity.CENTER;
        // Maps an index to its column in a three-wide grid: 3 gives CENTER_VERTICAL, 4 gives
        // CENTER and 5 gives END combined with CENTER_VERTICAL.
        switch (position % 3) {
            case 0:
                gravity = Gravity.CENTER_VERTICAL;
                break;
            case 2:
                gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                break;
            default:
                gravity = Gravity.CENTER;
                break;
        }
        return gravity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyItem item) {

        GlideLoader.getInstance().load(getContext(), ImageUtils.getImageUrl(item.logo),(ImageView)helper.getView(R.id.item_img));
        helper.setText(R.id.item_title_tv, TextUtil.replaceEmpty(item.title));
        // Layout positions 0 to 2 form the first grid row, where top_line is gone unless isStore
        // is true; position 3 keeps it.
        helper.setGone(R.id.top_line,helper.getLayoutPosition()<3&&!isStore);
    }
}
