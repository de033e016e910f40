/*
 * Gives one picture cell for a multi-type adapter. getItemType returns itemType, which picks the
 * cell layout, while path and position belong to that cell.
 */
package com.lc.whpskjapp.bean_entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ChoosePictureTypeItem implements Serializable, MultiItemEntity {
    public int position;
    public String path;
    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
