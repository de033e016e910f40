/*
 * A LinearLayout that inflates its status-bar layout into itself and sizes the
 * title_bar_high_layout frame from the device status-bar height. This happens once, from the
 * two-argument constructor, which the one-argument constructor also reaches.
 */
package com.lc.whpskjapp.view.my_views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.lc.whpskjapp.R
import com.lc.whpskjapp.utils.ConverUtils
import com.lc.whpskjapp.utils.PropertyUtils

class SystemTopStatusBarView : LinearLayout {
    private lateinit var mContext: Context
    private lateinit var mView: View

    constructor(ctx: Context) : this(ctx, null)

    @SuppressLint("CustomViewStyleable")
    constructor(ctx: Context, attrs: AttributeSet? = null) : this(ctx, attrs, 0) {
        initView(ctx, attrs)
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        mContext = context
        mView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.item_system_top_status_bar_view, this)

        // 使設置状態栏 高度 与 数值相等
        ConverUtils.setStatusBarHeight(
            findViewById<FrameLayout>(R.id.title_bar_high_layout),
            PropertyUtils.getStatusBarHeight(mContext)
        )
    }
}
