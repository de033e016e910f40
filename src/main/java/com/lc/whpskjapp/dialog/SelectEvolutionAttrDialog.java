package com.lc.whpskjapp.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.activity.ConfirmSingleOrderActivity;
import com.lc.whpskjapp.bean_entity.OrderPostInfoData;
import com.lc.whpskjapp.bean_entity.GoodsAttrItemData;
import com.lc.whpskjapp.bean_entity.SelectEvolutionAttrBean;
import com.lc.whpskjapp.utils.ImageUtils;
import com.lc.whpskjapp.utils.MoneyUtils;
import com.lc.whpskjapp.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;

/**
 * The goods' parameters before buying, from the bottom: cover, name, price and stock, and how
 * many (1 up to the stock). The server gives the goods no spec options, so what is chosen is the
 * count: confirm opens the order confirmation for the goods and the count (the buy step) and hands
 * both to onChooseParams(param_ids, param_names). onChooseParams(GoodsAttrItemData) is for a chosen
 * spec option.
 */
public abstract class SelectEvolutionAttrDialog extends BaseDialog implements View.OnClickListener {

    private final SelectEvolutionAttrBean item;
    private int number = 1;

    public SelectEvolutionAttrDialog(Context context, SelectEvolutionAttrBean item) {
        super(context);
        this.item = item;
        setContentView(R.layout.dialog_select_evolution_attr);
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(R.id.attr_minus_tv).setOnClickListener(this);
        findViewById(R.id.attr_plus_tv).setOnClickListener(this);
        findViewById(R.id.attr_confirm_tv).setOnClickListener(this);
    }

    /** Shows the goods as the detail has filled it by now. */
    @Override
    public void show() {
        GlideLoader.getInstance().load(getContext(), ImageUtils.getImageUrl(item.cover_url), (ImageView) findViewById(R.id.attr_cover_img));
        ((TextView) findViewById(R.id.attr_name_tv)).setText(TextUtil.replaceEmpty2(item.goods_name));
        ((TextView) findViewById(R.id.attr_price_tv)).setText(MoneyUtils.getYMoney5(TextUtil.replaceEmptyNumValue(item.price)));
        ((TextView) findViewById(R.id.attr_stock_tv)).setText("库存：" + TextUtil.replaceEmptyNumValue(item.stock));
        setNumber(Math.min(number, Math.max(stock(), 1)));
        super.show();
    }

    private int stock() {
        try {
            return (int) Double.parseDouble(TextUtil.replaceEmptyNumValue(item.stock));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void setNumber(int number) {
        this.number = number;
        ((TextView) findViewById(R.id.attr_number_tv)).setText(String.valueOf(number));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.attr_minus_tv) {
            setNumber(Math.max(number - 1, 1));
        } else if (id == R.id.attr_plus_tv) {
            setNumber(Math.min(number + 1, Math.max(stock(), 1)));
        } else if (id == R.id.attr_confirm_tv) {
            dismiss();
            OrderPostInfoData order = new OrderPostInfoData();
            order.goods_id = item.id;
            order.number = String.valueOf(number);
            ConfirmSingleOrderActivity.launchActivity(getContext(), order);
            onChooseParams(item.id, String.valueOf(number));
        }
    }

    public abstract void onChooseParams(String param_ids, String param_names);

    public abstract void onChooseParams(GoodsAttrItemData item);
}
