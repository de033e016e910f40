/*
 * Shows a confirmation screen for buying a single item and submits the order. onCreate reads an
 * OrderPostInfoData extra and copies its address id, goods id and quantity into fields.
 * getOrderInfoData then sends these through orderInfoPost, whose callback fills the goods, price
 * and address views and keeps the total in order_total_price. onAddressEvent can later replace the
 * address, sharing addressItem and member_address_id with that callback. The confirm button needs
 * both set, then sends confirmOrderPost; on success it hands the order number and stored total to
 * ShouYinActivity and closes this screen.
 */
package com.lc.whpskjapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.activity_chapter02.AddressListActivity;
import com.lc.whpskjapp.base.BaseActivity;
import com.lc.whpskjapp.bean_entity.AddressDataItem;
import com.lc.whpskjapp.bean_entity.ConfirmOrderInfoData;
import com.lc.whpskjapp.bean_entity.OrderPostInfoData;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.conn_chapter01.ConfirmOrderBuyNowPost;
import com.lc.whpskjapp.conn_chapter01.IntegralConfirmOrderPost;
import com.lc.whpskjapp.httpresult.ConfirmOrderInfoResult;
import com.lc.whpskjapp.httpresult.IntegralConfirmOrderResult;
import com.lc.whpskjapp.utils.MoneyUtils;
import com.lc.whpskjapp.utils.MyImageUtils;
import com.lc.whpskjapp.utils.TextUtil;
import com.lc.whpskjapp.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.Subscribe;

public class ConfirmSingleOrderActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.bottom_confirm_price_tv)
    TextView allPriceTv;
    @BindView(R.id.bottom_confirm_order_tv)
    TextView bottomConfirmOrderTv;
    @BindView(R.id.bottom_order_layout)
    LinearLayout bottomOrderLayout;
    @BindView(R.id.item_order_goods_img)
    ImageView goodsImg;
    @BindView(R.id.item_order_goods_price_tv)
    TextView item_order_goods_price_tv;
    @BindView(R.id.item_order_goods_title_tv)
    TextView item_order_goods_title_tv;
    @BindView(R.id.item_order_goods_attr_tv)
    TextView item_order_goods_attr_tv;
    @BindView(R.id.item_order_goods_number_tv)
    TextView item_order_goods_number_tv;
    @BindView(R.id.bottom_confirm_content_tv)
    TextView bottom_confirm_content_tv;

    @BindView(R.id.header_address_layout)
    LinearLayout hAddressLayout;
    @BindView(R.id.header_address_info_layout)
    LinearLayout hAddressInfoLayout;
    @BindView(R.id.header_empty_address_layout)
    FrameLayout hAddressEmptyLayout;

    @BindView(R.id.header_user_tv)
    TextView hUserTv;
    @BindView(R.id.header_phone_tv)
    TextView hPhoneTv;
    @BindView(R.id.header_address_tv)
    TextView hAddressTv;
    @BindView(R.id.default_tags)
    TextView default_tags;
    @BindView(R.id.freight_tv)
    TextView freight_tv;
    @BindView(R.id.item_store_message_et)
    EditText item_store_message_et;

    /**
     * Address the order goes to; set either by the order-info response or by onAddressEvent, and
     * checked for null before submitting.
     */
    private AddressDataItem addressItem;
    public String member_address_id = "";
    /**
     * Order number returned by confirmOrderPost, copied into the payload for ShouYinActivity.
     */
    private String order_num = "";
    /**
     * Total taken from the order-info response and reused as the payment total on confirm; stays
     * "" if that response never succeeded.
     */
    private String order_total_price = "";
    private OrderPostInfoData postData;
    /**
     * Fetches order details for the goods id, quantity and address id that getOrderInfoData sets
     * before each execute.
     */
    private ConfirmOrderBuyNowPost orderInfoPost = new ConfirmOrderBuyNowPost(new AsyCallBack<ConfirmOrderInfoResult>() {

        @Override
        public void onSuccess(String toast, int type, ConfirmOrderInfoResult result) throws Exception {
            // Any code other than HttpCodes.SUCCESS only shows the server toast and leaves the
            // views as they were.
            switch (result.code) {
                case HttpCodes.SUCCESS:
                    // A returned store with an id that TextUtil.isNull accepts becomes the
                    // selected address, so the user can confirm without opening the address list;
                    // otherwise the empty-address placeholder shows and addressItem keeps its old
                    // value.
                    if (result.data.store != null && !TextUtil.isNull(result.data.store.id)) {
                        addressItem = result.data.store;
                        member_address_id = result.data.store.id;
                        hAddressInfoLayout.setVisibility(View.VISIBLE);
                        hAddressEmptyLayout.setVisibility(View.GONE);
                        setAddressInfoData(result.data.store);
                    } else {
                        hAddressEmptyLayout.setVisibility(View.VISIBLE);
                        hAddressInfoLayout.setVisibility(View.GONE);
                    }
                    GlideLoader.getInstance().load(ConfirmSingleOrderActivity.this.context,
                            MyImageUtils.getImageUrl(result.data.product.logo), goodsImg);
                    String goodsPrice = TextUtil.replaceEmptyNumValue(result.data.product.price);
                    item_order_goods_price_tv.setText(MoneyUtils.getYMoney2(goodsPrice));
                    item_order_goods_title_tv.setText(TextUtil.replaceEmpty(result.data.product.title));
                    item_order_goods_attr_tv.setText("");
                    // Quantity comes from the request field, not the response: with num "3" the
                    // label reads "×3".
                    item_order_goods_number_tv.setText("×" + orderInfoPost.num);

                    bottom_confirm_content_tv.setText("");
                    // zongjia is both displayed and stored in order_total_price, so the total
                    // later passed to ShouYinActivity matches what the user saw here.
                    String allPrice = TextUtil.replaceEmptyNumValue(result.data.zongjia);
                    allPriceTv.setText(MoneyUtils.getYMoney2(allPrice));

                    freight_tv.setText(MoneyUtils.getYMoney2(result.data.yunfei));

                    order_total_price = allPrice;
                    break;
                default:
                    ToastUtils.showShort(toast);
                    break;
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
        }
    });
    /**
     * Submits the order; its fields are filled in onClick just before execute.
     */
    private IntegralConfirmOrderPost confirmOrderPost = new IntegralConfirmOrderPost(new AsyCallBack<IntegralConfirmOrderResult>() {


        @Override
        public void onSuccess(String toast, int type, IntegralConfirmOrderResult result) throws Exception {
            switch (result.code) {
                case HttpCodes.SUCCESS:
                    // The returned oid and the stored total build the payload for ShouYinActivity,
                    // with order_type fixed to "1" in this flow.
                    order_num = result.data.oid;
                    ConfirmOrderInfoData confirmOrderInfoData = new ConfirmOrderInfoData();
                    confirmOrderInfoData.order_type = "1";
                    confirmOrderInfoData.total_price = order_total_price;
                    confirmOrderInfoData.order_num = order_num;
                    confirmOrderInfoData.has_pay_password = MyApplication.basePreferences.readSetPassword();
                    ShouYinActivity.launchActivity(ConfirmSingleOrderActivity.this.context, confirmOrderInfoData);
                    // finish() runs after the launch, so going back from ShouYinActivity does not
                    // return to this already-submitted order.
                    ConfirmSingleOrderActivity.this.finish();
                    break;
                default:
                    ToastUtils.showShort(toast);
                    break;
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {

        }
    });
    /**
     * Goods id and quantity copied from the intent extra; both stay "" when the extra is missing
     * or unreadable, and getOrderInfoData sends them as they are.
     */
    String goods_id = "";
    String number = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        setTitleName(R.string.confirm_order);
        setTitleNameColor(R.color.white);
        setTitleBackground(R.color.main_color);
        setLeftButtonImg(R.mipmap.icon_base_title_back_white);
        // Any exception while reading or logging the extra is swallowed, so the screen still loads
        // and queries with the default empty values.
        try {
            postData = (OrderPostInfoData) getIntent().getSerializableExtra("normal_params");
            Log.e("strore_id",postData.store_id+"-----");
            if (postData != null) {
                member_address_id = postData.member_address_id;
                goods_id = postData.goods_id;
                number = postData.number;
            }
        } catch (Exception e) {
        }
        hAddressLayout.setOnClickListener(this);
        bottomConfirmOrderTv.setOnClickListener(this);
        // Loads order details at once with the address id from the extra, which may be empty; the
        // store in the response then decides which address is shown.
        getOrderInfoData(true, 0);
    }

    /**
     * Copies the current goods id, quantity and address id into orderInfoPost before executing;
     * isMark and page go straight to execute.
     */
    private void getOrderInfoData(boolean isMark, int page) {
        orderInfoPost.gid = goods_id;
        orderInfoPost.num = number;
        orderInfoPost.sid = member_address_id;
        orderInfoPost.execute(isMark, page);
    }

    /**
     * Fills the address header and makes member_address_id follow item.id, so the id sent on
     * confirm matches the address on screen; addressItem is left for callers to set.
     */
    public void setAddressInfoData(AddressDataItem item) {
        hAddressInfoLayout.setVisibility(View.VISIBLE);
        hAddressEmptyLayout.setVisibility(View.GONE);
        this.member_address_id = item.id;
        Log.i("i", "member_address_id:" + member_address_id + "&&" + item.id);
        hUserTv.setText(item.name);
        hPhoneTv.setText(item.mobile);
        hAddressTv.setText(item.address);
        // The default tag shows only when is_first equals 1; any other value, such as 0 or 2, maps
        // to 0 and hides it.
        int isDefault = item.is_first == 1 ? 1 : 0;
        default_tags.setVisibility(isDefault == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Entry point for other screens: data goes under "normal_params", the same key onCreate reads
     * back as a Serializable.
     */
    public static void launchActivity(Context context, OrderPostInfoData data) {
        Intent intent = new Intent(context, ConfirmSingleOrderActivity.class);
        intent.putExtra("normal_params", data);
        context.startActivity(intent);
    }

    /**
     * Receives an address chosen elsewhere through EventBus and replaces both the selected address
     * and its id; the header refreshes via setAddressInfoData.
     */
    @Subscribe
    public void onAddressEvent(AddressDataItem event) {
        member_address_id = event.id;
        addressItem = event;
        setAddressInfoData(event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_address_layout:
                if (Utils.notFastClick()) {
                    // Opens the address list with isOrder set to true, only when
                    // Utils.notFastClick() returns true.
                    startActivity(new Intent(context, AddressListActivity.class).putExtra("isOrder", true));
                }
                break;
            case R.id.bottom_confirm_order_tv:
                // Submitting needs both an address object and a non-empty id; otherwise a long
                // toast asks the user to choose a shipping address and nothing is sent.
                if (addressItem == null || TextUtils.isEmpty(member_address_id)) {
                    ToastUtils.showLong("请选择收货地址");
                    return;
                }
                String store_message = item_store_message_et.getText().toString().trim();
                // Quantity and goods id come from the intent data here, not from the number and
                // goods_id fields; with no intent data, confirmOrderPost keeps whatever it already
                // holds.
                if (postData != null) {
                    confirmOrderPost.num = postData.number;
                    confirmOrderPost.gid = postData.goods_id;
                }
                // The trimmed message text goes out as mark, and the address id is read from
                // addressItem rather than member_address_id.
                confirmOrderPost.mark = store_message;
                confirmOrderPost.sid = addressItem.id;
                confirmOrderPost.execute();
                break;
            default:
                break;
        }

    }



}
