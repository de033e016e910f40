/*
 * Shows shipment tracking for one order. The header holds the goods image, name and price, which
 * come straight from the LogisticsPostData passed in the intent, plus the courier line and status
 * filled from the server. A list of tracking records follows the header. launchActivity puts
 * postData into the intent, and onCreate reads it back, builds the header and placeholder, wires
 * pull-to-refresh and sends the first request for postData.order_id. On a SUCCESS response the
 * callback writes the courier text. When the tracking message is "ok" and holds records, it also
 * marks the first record, sets the status label and replaces the rows. Each request end stops the
 * refresh animations and shows the placeholder if there are no rows.
 */
package com.lc.whpskjapp.activity_chapter02;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.adapter.basequick.mall_goods.LogisticsListAdapter;
import com.lc.whpskjapp.api.LogisticsDetailsPost;
import com.lc.whpskjapp.base.BaseActivity;
import com.lc.whpskjapp.bean_entity.LogisticsPostData;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.LogisticsDetailsResult;
import com.lc.whpskjapp.utils.CopyUtil;
import com.lc.whpskjapp.utils.TextUtil;
import com.lc.whpskjapp.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

public class LogisticsDetailsActivity extends BaseActivity {

    @BindView(R.id.logistics_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.logistics_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private ImageView goodsImg;
    private TextView goodsNameTv;
    private TextView goodsPriceTv;
    private TextView statusTv;
    private TextView expressNameTv;
    private LogisticsListAdapter listAdapter;
    private TextView emptyTv;
    private ImageView emptyImg;
    private View emptyView;
    private LogisticsPostData postData;
    /**
     * Null until the first SUCCESS response arrives; the copy button checks it before copying.
     */
    private String couriernumber;

    private LogisticsDetailsPost listPost = new LogisticsDetailsPost(new AsyCallBack<LogisticsDetailsResult>() {
        @Override
        public void onSuccess(String toast, int type, LogisticsDetailsResult response) throws Exception {
            if (response.code == HttpCodes.SUCCESS) {
                couriernumber = response.data.couriernumber;
                // Builds "name：number" with a full-width colon, for example name "A" and number
                // "123" give "A：123"; replaceEmpty is applied to both parts.
                expressNameTv.setText(TextUtil.replaceEmpty(response.data.name) + "：" + TextUtil.replaceEmpty(couriernumber));
                // If the message is not "ok" or the record list is empty, the rows, footer and
                // status label keep their earlier values.
                if (response.data.logistics.message.equals("ok") && response.data.logistics.data.size() > 0) {
                    listAdapter.removeAllFooterView();
                    // Only the record at index 0 gets the receiving address and the isFirst flag,
                    // and this happens before the list is handed to the adapter.
                    response.data.logistics.data.get(0).address = response.data.receivingaddress;
                    response.data.logistics.data.get(0).isFirst = true;
                    // The adapter and the header label both get the label from getStatus for the
                    // same state, so they always agree.
                    listAdapter.setState(getStatus(response.data.logistics.state));
                    statusTv.setText(getStatus(response.data.logistics.state));
                    listAdapter.setNewInstance(response.data.logistics.data);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both finish calls are made because one handler serves the refresh and load-more
            // paths, and it is not known which one started the request.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // The refresh layout is made visible after every request, whatever the response was.
            smartRefreshLayout.setVisibility(View.VISIBLE);
            // getData counts only the tracking rows, not the header, so the placeholder appears
            // whenever no record has been loaded.
            if (listAdapter.getData().size() == 0) {
                listAdapter.setEmptyView(emptyView);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_details_layout);
        ButterKnife.bind(this);
        setTitleName(getString(R.string.logistics_details));
        setTitleBackground(R.color.white);
        setLeftButtonImg(R.mipmap.icon_base_title_back);
        // This extra must be present, because postData is dereferenced without a null check later
        // in onCreate and in every request.
        postData = (LogisticsPostData) getIntent().getSerializableExtra("logistics_post");
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_data_layout, null);
        emptyTv = (TextView) emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = (ImageView) emptyView.findViewById(R.id.empty_data_message_img);
        emptyImg.setImageResource(R.drawable.logistics_details_no_data);
        emptyTv.setText(R.string.no_logistics_details);
        // The header is inflated with no parent and added as the list's header. Its copy button
        // copies couriernumber.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_logistics_goods_layout, null);
        TextView copyTv = (TextView)headerView.findViewById(R.id.footer_ordernumber_copy_tv);
        copyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtil.isNull(couriernumber)){
                    CopyUtil.copy(context,couriernumber);
                }
            }
        });
        goodsImg = (ImageView) findViewById(R.id.header_logistics_goods_img);
        goodsNameTv = (TextView) findViewById(R.id.header_logistics_goods_name_tv);
        goodsPriceTv = (TextView) findViewById(R.id.header_logistics_goods_price_tv);
        // The header's widgets are looked up inside headerView itself.
        goodsImg = (ImageView) headerView.findViewById(R.id.header_logistics_goods_img);
        goodsNameTv = (TextView) headerView.findViewById(R.id.header_logistics_goods_name_tv);
        goodsPriceTv = (TextView) headerView.findViewById(R.id.header_logistics_goods_price_tv);
        statusTv = (TextView) headerView.findViewById(R.id.header_logistics_status_tv);
        expressNameTv = (TextView) headerView.findViewById(R.id.header_logistics_name_tv);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with an empty list, so only the header shows until the first
        // response.
        listAdapter = new LogisticsListAdapter(this, new ArrayList<>());
        listAdapter.addHeaderView(headerView);
        // Load-more is switched off, so only pull-to-refresh triggers requests after the first
        // one, even though onLoadMore is still registered.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getListData(false, 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh repeats the same request for the same order without the loading
                // indicator.
                getListData(false, 0);
            }
        });
        recyclerview.setAdapter(listAdapter);
        // The goods header comes only from the intent data and is never updated by the server
        // response.
        String img_url = postData.img_url;
        String goods_name = postData.goods_name;
        String price = postData.price;
        GlideLoader.getInstance().load(context, img_url, goodsImg);
        goodsNameTv.setText(goods_name);
        goodsPriceTv.setText(price);
        getListData(true, 0);
    }

    private void getListData(boolean loadVisible, int page) {
        // The order id is copied into the request before each execute, so the first load and every
        // refresh ask for the same order.
        listPost.oid = postData.order_id;
        listPost.execute();
    }

    public static void launchActivity(Context context, LogisticsPostData postData) {
        // The activity starts only when Utils.notFastClick() returns true; postData is stored
        // under "logistics_post", the key that onCreate reads.
        if (Utils.notFastClick()) {
            Intent intent = new Intent(context, LogisticsDetailsActivity.class);
            intent.putExtra("logistics_post", postData);
            context.startActivity(intent);
        }
    }

    /**
     * Maps states 0 through 7 to fixed labels, and any other value, such as 8 or -1, to an empty
     * string, which leaves the status text blank.
     */
    private String getStatus(int state) {
        if (state == 0) {
            return "在途中";
        } else if (state == 1) {
            return "已揽收";
        } else if (state == 2) {
            return "疑难件";
        } else if (state == 3) {
            return "已签收";
        } else if (state == 4) {
            return "退签";
        } else if (state == 5) {
            return "同城派送中";
        } else if (state == 6) {
            return "退回";
        } else if (state == 7) {
            return "转单";
        }else {
            return "";
        }
    }
}
