/*
 * Shows a book and the reader's last reading record. initData sends
 * SafeDrivingForNovicesDetailPost with no parameters. A successful reply fills the cover, the
 * title and the author/press line, and fills the history row when a record exists. The record's id
 * is kept in currentId, which the continue-reading tap passes to ConfigTextActivity; the detail
 * tap opens BookCatalogueListActivity2. detailPost is built at construction, before onCreate calls
 * initData.
 */
package com.lc.whpskjapp.activity_chapter02

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.SafeDrivingForNovicesDetailPost
import com.lc.whpskjapp.httpresult.SafeDrivingForNovicesResult
import com.lc.whpskjapp.utils.ImageUtils
import com.lc.whpskjapp.utils.TextUtil
import com.zcx.helper.glide.GlideLoader
import com.zcx.helper.http.AsyCallBack

/**
 * 新手安全驾驶
 */
class SafeDrivingForNovicesActivity : BaseActivity() {
    /**
     * Empty until a reply carries book_record, so a continue-reading tap before that passes an
     * empty id.
     */
    var currentId=""
    var firstId=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_safe_driving_for_novices)
        setTitleName(R.string.safe_driving_for_novices)
        setTitleNameColor(R.color.white)
        setTitleBackground(R.color.transparent)
        setLeftButtonImg(R.mipmap.icon_base_title_back_white)
        initView()
        initData()
    }

    fun onclick(v: View) {
        when(v.id){
            R.id.read_go_on_tv->{
                //继续上次的阅读
                startVerifyActivity(ConfigTextActivity::class.java, Intent()
                        .putExtra("normal_params",currentId)
                        .putExtra("web_title", getString(R.string.safe_driving_for_novices)))
            }


            // Passes this page's own "normal_params" onward; absent, it passes null.
            R.id.view_detail->{
                //查看书籍详情
                startVerifyActivity(BookCatalogueListActivity2::class.java,Intent()
                        .putExtra("normal_params", intent.getStringExtra("normal_params")?.toString())
                        .putExtra("web_title", getString(R.string.sjml)))
            }

        }
    }

    fun initView() {

    }



    fun initData() {
        // No id is set on the request; the same call serves each load of this screen.
        detailPost.execute()
    }

    private var detailPost =
        SafeDrivingForNovicesDetailPost(object : AsyCallBack<SafeDrivingForNovicesResult>() {
            override fun onSuccess(
                toast: String,
                type: Int,
                result: SafeDrivingForNovicesResult
            ) {
                // Any non-success code only shows the server message; null data or a null book
                // leaves those views as they were.
                if (result.code==HttpCodes.SUCCESS){
                    val entity=result.data
                    entity?.let {
                        entity.book?.let {
                            val title=TextUtil.replaceEmpty2(it.title)
                            val author=TextUtil.replaceEmpty2(it.author)
                            val press=TextUtil.replaceEmpty2(it.press)
                            val picurl=TextUtil.replaceEmpty2(it.picurl)

                            GlideLoader.getInstance().load(context,ImageUtils.getImageUrl(picurl),
                                findViewById<ImageView>(R.id.bookCoverImg))
                            findViewById<TextView>(R.id.title_tv).text=title
                            // Author and publisher are joined with two tab characters on one line.
                            findViewById<TextView>(R.id.author_tv).text="作者："+author+"\t\t出版社："+press
                        }
                        val first_record = entity.first_record
                        entity.book_record?.let {
                            // currentId is updated only when a record is present; otherwise it
                            // keeps its previous value.
                            currentId=TextUtil.replaceEmpty2(it.id)
                            val title=TextUtil.replaceEmpty(it.title)
                            // The label and the record title are styled through getHtmlTextview
                            // with the text_black6 color and an empty trailing part.
                            findViewById<TextView>(R.id.history_tv).text=TextUtil.getHtmlTextview(context,R.color.text_black6,"历史记录：",title, "")

                            // The history row is only made visible here, never hidden, so without
                            // a record it keeps its layout visibility.
                            findViewById<LinearLayout>(R.id.history_views).visibility=View.VISIBLE
                        }
                    }
                }else{
                    ToastUtils.showShort(result.message)
                }
            }

            override fun onEnd(toast: String, type: Int) {
            }
        })
}
