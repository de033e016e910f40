/*
 * Compound title view that inflates good_list_top_title_view2 into itself without applying any
 * attribute values. As in the first title view, inflation happens only through the two-argument
 * constructor, which the one-argument constructor also reaches.
 */
package com.lc.whpskjapp.view.my_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lc.whpskjapp.R

/**
 * 描述： 商品列表的标题图标styable
 */
class GoodListTopTitleView2 : LinearLayout {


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
        mView = mInflater.inflate(R.layout.good_list_top_title_view2, this)
        // Obtained with the first title view's styleable, but no value is read before it is
        // recycled.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GoodListTopTitleView)

        typedArray.recycle()
    }
}
