/*
 * Compound title view that inflates its layout into itself and fills the title text and right-hand
 * icon from XML attributes. The two-argument constructor runs initView after delegating to the
 * three-argument one, and the one-argument constructor reaches initView through that path.
 */
package com.lc.whpskjapp.view.my_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lc.whpskjapp.R
import com.lc.whpskjapp.utils.TextUtil

/**
 * 描述： 商品列表的标题图标styable
 */
class GoodListTopTitleView : LinearLayout {


    private lateinit var mView: View
    private lateinit var mContext: Context

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) :
            this(context, attrs, 0) {
        initView(context, attrs)
    }

    constructor(context: Context) : this(context, null)

    private fun initView(
        context: Context,
        attrs: AttributeSet?
    ) {
        mContext = context
        val mInflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With this as root, the inflated children are attached here and the returned view is this
        // view itself.
        mView = mInflater.inflate(R.layout.good_list_top_title_view, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GoodListTopTitleView)
        val title = typedArray.getString(R.styleable.GoodListTopTitleView_my_title)
        // Falls back to hot_icon when the attribute is not set.
        val img_right = typedArray.getResourceId(R.styleable.GoodListTopTitleView_my_drawable_right, R.drawable.hot_icon)
        mView.findViewById<TextView>(R.id.titleTv).text = title
        TextUtil.setTextImg(
            context,
            mView.findViewById<TextView>(R.id.titleTv),
            0,
            img_right,
            4f
        )
        // Recycled only after every attribute has been read.
        typedArray.recycle()
    }

}
