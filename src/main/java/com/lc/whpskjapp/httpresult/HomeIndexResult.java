/*
 * Home index reply that brings banners, class_list entries and one page of products together under
 * data.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.BannerItem;
import com.lc.whpskjapp.bean_entity.HomeGoodsItem;
import com.lc.whpskjapp.bean_entity.MallKingKongItem;

import java.util.List;

public class HomeIndexResult extends BaseDataResult {

    public HomeResultData data;

    public class HomeResultData {

        public Product product;
        public List<BannerItem> banner;
        public List<MallKingKongItem> class_list;

    }

    /**
     * Paged product block. Its data list holds this page's items, and the int fields place the
     * page among last_page pages.
     */
    public class Product {

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<HomeGoodsItem> data;


    }


}
