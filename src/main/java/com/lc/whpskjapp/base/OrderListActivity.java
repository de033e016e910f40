/*
 * Base screen for order lists. It holds the shared paging, the order actions and their network
 * posts, and leaves display to subclasses through empty hooks. getListData fills listPost from the
 * status set by setTabStatus and from keyword. listPost's callback records the loaded page and
 * passes results to getOrderListSuccess and getOrderListEnd. Cancel, delete and confirm-receipt
 * each show a ConfirmDialog that runs its own post on affirm. Each of those callbacks toasts the
 * server message and calls the matching success hook only on a success code. callPhoneDialog and
 * viewOrderLogistics handle calling and the logistics screen.
 */
package com.lc.whpskjapp.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.activity_chapter02.LogisticsDetailsActivity;
import com.lc.whpskjapp.bean_entity.ConfirmOrderInfoData;
import com.lc.whpskjapp.bean_entity.LogisticsPostData;
import com.lc.whpskjapp.bean_entity.OrderItemData;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.conn_chapter02.OrderCancelPost;
import com.lc.whpskjapp.conn_chapter02.OrderDeletePost;
import com.lc.whpskjapp.conn_chapter02.OrderListPost;
import com.lc.whpskjapp.conn_chapter02.OrderTakPost;
import com.lc.whpskjapp.dialog.AffirmSingleDialogStyle2;
import com.lc.whpskjapp.dialog.ConfirmDialog;
import com.lc.whpskjapp.httpresult.OrderListResult;
import com.lc.whpskjapp.utils.TelUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zcx.helper.http.AsyCallBack;

import java.util.List;

public class OrderListActivity extends BaseActivity {
    /**
     * Assigned by OrderListActivity_ViewBinding. The field is null before binding and after
     * unbind.
     */
    @BindView(R.id.tab_order_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tab_order_smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * These empty-state views are never bound or assigned in this class.
     */
    public View emptyView;
    public ImageView emptyImg;
    public TextView emptyTv;

    /**
     * Sent as the list post's type filter. setTabStatus writes it, and tab 0 leaves it empty.
     */
    public String status = "";//订单状态

    public String keyword = "";//搜索条件

    protected void initViews() {}

    /**
     * Called for every list response, including failures, because result.code is not checked
     * before this call.
     */
    protected void getOrderListSuccess(OrderListResult result, int page) {}
    /**
     * Called from the list post's onEnd.
     */
    protected void getOrderListEnd() {}
    protected void receiverOrderSuccess() {}
    protected void cancelOrderSuccess() {}
    protected void delOrderSuccess() {}


    ///////////////////////////////订单列表00000000000000000000000000000000000000000000000
    private int loadedPage = 1;

    /**
     * Only a success response updates loadedPage from current_page, so a failed request leaves the
     * next-page calculation unchanged. Example: after page 2 loads, loadedPage is 2, and the next
     * non-zero request asks for page 3.
     */
    public OrderListPost listPost = new OrderListPost(new AsyCallBack<OrderListResult>() {
        @Override
        public void onSuccess(String toast, int type, OrderListResult result) throws Exception {
            if (result.code == HttpCodes.SUCCESS) {
                loadedPage = result.data.current_page;
            }
            getOrderListSuccess(result,type);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            getOrderListEnd();
        }
    });

    /**
     * A page of 0 resets the post to page 1. Any other value asks for the page after the last one
     * loaded, so the argument acts as a reset flag. It is still passed to execute unchanged.
     */
    protected void getListData(boolean isShowDialog,int page){
        if (page == 0){
            listPost.page = 1;
        }else{
            // The argument does not choose the page. Example: with loadedPage 3,
            // getListData(false, 5) still requests page 4. A reset does not touch loadedPage
            // either; it changes only when the page 1 response succeeds.
            listPost.page = loadedPage + 1;
        }
        // Filters are copied at call time, so keyword and status must be set before calling.
        listPost.keyword = keyword;
        listPost.type = status;
        listPost.execute(isShowDialog,page);
    }

    //确认收货0000000000000000000000000000000000000000000000000000000000000000000000
    private OrderTakPost receiverPost = new OrderTakPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            // The server message is toasted whether or not the code is success. The cancel and
            // delete callbacks below do the same.
            ToastUtils.showShort(result.message);

            if (result.code == HttpCodes.SUCCESS){
                receiverOrderSuccess();
            }
        }
    });

    /**
     * Shared by the cancel, delete and receipt confirmations. Each call replaces the previous
     * dialog reference.
     */
    private ConfirmDialog affirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 切换标签
     */
    public void setTabStatus(int current){
        // Indexes outside 0 to 4 leave status unchanged. Example: tab 2 sets status to "10".
        switch (current) {
            case 0:
                status = "";
                break;
            case 1:
                status = "1";
                break;
            case 2:
                status = "10";
                break;
            case 3:
                status = "11";
                break;
            case 4:
                status = "12";
                break;
        }
    }

    //////////////////////////////////////拨打电话00000000000000000000000000000000000000000000000----------------
    private String phone = "";
    private AffirmSingleDialogStyle2 afterSalesDialog;
    /**
     * The message doubles as the phone number. On affirm it is copied into phone and dialled only
     * after CALL_PHONE is granted. An empty message shows a toast instead, and a denied permission
     * does nothing.
     */
    public void callPhoneDialog(String title,String message){
        afterSalesDialog = new AffirmSingleDialogStyle2(context,title,message){
            @Override
            public void onAffirm() {

                phone = message;
                if (!TextUtils.isEmpty(message)){
                    PermissionUtils.permission("android.permission.CALL_PHONE")
                            .callback(new PermissionUtils.FullCallback() {
                                @Override
                                public void onGranted(List<String> permissionsGranted) {
                                    TelUtils.call(context,phone);
                                }

                                @Override
                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                                }
                            })
                            .request();
                }else{
                    ToastUtils.showShort("暂无电话");
                }
            }

            @Override
            public void onCancel() {

            }
        };
        afterSalesDialog.setAffirmName("拨打电话");
        afterSalesDialog.show();
    }

    /////////////////////////////////////////查看物流00000000000000000000000000000000000000000000000---------------
    public void viewOrderLogistics(OrderItemData item){
        // A null item is ignored. Otherwise the order id, title, logo and actual amount go into
        // the logistics screen's launch data.
        if (item != null){
            LogisticsPostData data = new LogisticsPostData();
            data.order_id = item.id;
            data.goods_name = item.title;
            data.img_url = item.logo;
            data.price = item.actual_amount;
            LogisticsDetailsActivity.launchActivity(context,data);
        }
    }

    private OrderCancelPost cancelPost = new OrderCancelPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            ToastUtils.showShort(result.message);

            if (result.code == HttpCodes.SUCCESS){
                cancelOrderSuccess();
            }
        }
    });
    /**
     * 取消订单00000000000000000000000000000000000000000000000000000000000000000000000
     */
    public void confirmCancel(OrderItemData item){
        affirmDialog = new ConfirmDialog(context,"您确定取消订单吗？"){
            @Override
            public void onAffirm() {
                // The item captured when the dialog was built is read only when the user affirms.
                cancelPost.id = item.id;
                cancelPost.execute(true);
            }

            @Override
            public void onCancel() {

            }
        };
        affirmDialog.show();
    }

    private OrderDeletePost deletePost = new OrderDeletePost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            ToastUtils.showShort(result.message);

            if (result.code == HttpCodes.SUCCESS){
                delOrderSuccess();
            }
        }
    });
    /**
     * 确认删除0000000000000000000000000000000000000000000000000000000000000000000000
     */
    public void confirmDel(OrderItemData item){
        affirmDialog = new ConfirmDialog(context,"您确定删除订单吗?"){
            @Override
            public void onAffirm() {
                // Deletion identifies the order by order_sn, while cancel and receipt send
                // item.id.
                deletePost.order_sn = item.order_sn;
                deletePost.execute(true);
            }

            @Override
            public void onCancel() {

            }
        };
        affirmDialog.show();
    }

    /**
     * 确认收货0000000000000000000000000000000000000000000000000000000000000000000000
     */
    public void confirmReceipt(OrderItemData item){
        affirmDialog = new ConfirmDialog(context,"您确定已经收到货了吗?"){
            @Override
            public void onAffirm() {
                receiverPost.id = item.id;
                receiverPost.execute(true);
            }

            @Override
            public void onCancel() {

            }
        };
        affirmDialog.show();
    }



    /**
     * 组装支付订单数据
     */
    private void intentToPayActivity(String price,String order_num,boolean isOrder,String zhos,String payable_amount){
        ConfirmOrderInfoData data = new ConfirmOrderInfoData();
        data.isOrder = true;//订单
        data.order_type = "1";
        data.total_price = price;
        data.order_num = order_num;
    }

}
