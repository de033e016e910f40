/*
 * Shows a list of book catalogue entries that one request fills in, with a placeholder view when
 * nothing comes back. onCreate sets up the title bar, builds the placeholder and binds an adapter
 * to the shared list, then calls initData. initData reads the "normal_params" extra and starts the
 * request with the loading indicator shown. The request callback replaces the adapter's data when
 * the code is SUCCESS and shows the server toast otherwise. When the request ends, checkEmpty
 * attaches the placeholder if the adapter holds no rows.
 */
package com.lc.whpskjapp.activity_chapter02;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.adapter.basequick.mall_goods.BookCatalogueListAdapter2;
import com.lc.whpskjapp.base.BaseActivity;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.conn_chapter02.PersonBookListListPost;
import com.lc.whpskjapp.httpresult.PersonBookListResult;
import com.lc.whpskjapp.utils.TextUtil;
import com.lc.whpskjapp.utils.Y;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class BookCatalogueListActivity2 extends BaseActivity {

    @BindView(R.id.base_recyclerView)
    RecyclerView base_recyclerView;
    private ImageView emptyImg;
    private TextView emptyTv;
    private View emptyView;
    BookCatalogueListAdapter2 mListAdapter;
    /**
     * Starts as an empty string, so it is never null before initData overwrites it with the
     * replaceEmpty2 result.
     */
    private String id = "";
    /**
     * The adapter is created over this list, so it starts with no rows until the first successful
     * response.
     */
    private List<PersonBookListResult.DataData> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_catalogue_list);
        ButterKnife.bind(this);
        setTitleName(R.string.sjml);
        setTitleBackground(R.color.white);
        setLeftButtonImg(R.mipmap.icon_base_title_back);
        setLineIsShow(false);
        // The view is inflated without a parent so that it can be handed to setEmptyView later; it
        // is not attached here.
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_data_layout, null);
        emptyTv = (TextView) emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = (ImageView) emptyView.findViewById(R.id.empty_data_message_img);
        // The placeholder uses the same no-data image and message resources as
        // LogisticsDetailsActivity.
        emptyImg.setImageResource(R.drawable.logistics_details_no_data);
        emptyTv.setText(R.string.no_logistics_details);
        mListAdapter = new BookCatalogueListAdapter2(context, list);
        base_recyclerView.setAdapter(mListAdapter);
        initData();
    }

    private void initData() {
        id = TextUtil.replaceEmpty2(getIntent().getStringExtra("normal_params"));
        // The first request is type 0 with the loading indicator shown.
        getListData(true, 0);
    }

    /**
     * This initializer runs when the activity is constructed, before onCreate. The callbacks only
     * read mListAdapter after a request has finished, and the only request starts from initData,
     * which runs after the adapter is set.
     */
    private PersonBookListListPost listPost = new PersonBookListListPost(new AsyCallBack<PersonBookListResult>() {
        @Override
        public void onSuccess(String toast, int type, Object op, PersonBookListResult response) throws Exception {
            super.onSuccess(toast, type, op, response);
            // On any other code the adapter keeps whatever it already shows, and only the toast
            // text is displayed.
            if (response.code == HttpCodes.SUCCESS) {
                Y.e("数量" + response.data.size());
                // setNewInstance replaces the whole list rather than appending, so each response
                // fully defines what is shown.
                mListAdapter.setNewInstance(response.data);
            } else {
                ToastUtils.showShort(toast);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            // The empty check runs from the end hook, so it also covers a non-SUCCESS response
            // that left the adapter unchanged.
            checkEmpty();
        }
    });

    /**
     * This forwards both arguments unchanged to execute; initData's call with (true, 0) is the
     * only caller.
     */
    private void getListData(boolean loadingVisible, int type) {
        listPost.execute(loadingVisible, type);
    }

    /**
     * If the adapter holds at least one row, nothing happens; otherwise its data is reset and the
     * placeholder is attached as its empty view.
     */
    private void checkEmpty() {
        if (mListAdapter.getData().size() == 0) {
            mListAdapter.setNewInstance(null);
            mListAdapter.setEmptyView(emptyView);
        }
    }


}
