/*
 * A custom LinearLayout that inflates a column of up to six tappable rows into itself. It gives
 * each row's TextView an icon and a label taken from XML attributes, shows only the first N rows,
 * and reports taps as row numbers 1 to 6. Setup runs once, from the two-argument constructor,
 * through initView. initView reads the attributes, calls setViewShow and then initClickListener.
 * setOnItemClick must be called before any row is tapped.
 */
package com.lc.whpskjapp.view.my_views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lc.whpskjapp.R
import com.lc.whpskjapp.interfaces.OnMineViewBtnClickCallBack
import com.lc.whpskjapp.utils.TextUtil

/**
 * The view is its own click listener for all six row layouts, so onClick works out the row from
 * the clicked view's id.
 */
class PersonalCenterVerticalHelperView : LinearLayout, View.OnClickListener {
    private lateinit var mContext: Context
    /**
     * inflate with a non-null parent attaches the layout and returns that parent, so this is the
     * view itself, and every row lookup goes through it.
     */
    private lateinit var mView: View
    /**
     * This is lateinit with no default, and onClick reads it directly, so a tap before
     * setOnItemClick throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnItemClick: OnMineViewBtnClickCallBack

    /**
     * Delegates with null attrs, so every attribute read in initView falls back to its default:
     * four rows, null texts and the d1 to d4 icons.
     */
    constructor(ctx: Context) : this(ctx, null)

    @SuppressLint("CustomViewStyleable")
    constructor(ctx: Context, attrs: AttributeSet? = null) : this(ctx, attrs, 0) {
        // Runs after the three-argument super call has finished, so the children are inflated into
        // a fully constructed LinearLayout; calling the three-argument constructor directly skips
        // this step.
        initView(ctx, attrs)
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
    }

    /**
     * Attributes: the row count (default 4), the six texts and the six icon ids (defaults d1, d2,
     * d3, then d4 for rows 4-6).
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        mContext = context
        mView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.mine_bottom_views, this)
        // 使用自定义属性,首先获得句柄
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.PersonalCenterVerticalHelperView)
        // 属性按 styleable 下标读取
        val viewSize = typedArray.getInt(R.styleable.PersonalCenterVerticalHelperView_vh_12_size, 4)
        // 1获取text  string类型
        val itemTxt1 =
            typedArray.getString(R.styleable.PersonalCenterVerticalHelperView_vh_13_text1)
        typedArray.getString(R.styleable.PersonalCenterVerticalHelperView_vh_00_count1)
        val itemTxt2 =
            typedArray.getString(R.styleable.PersonalCenterVerticalHelperView_vh_14_text2)
        typedArray.getString(R.styleable.PersonalCenterVerticalHelperView_vh_01_count2)
        val itemTxt3 =
            typedArray.getString(R.styleable.PersonalCenterVerticalHelperView_vh_15_text3)
        typedArray.getString(R.styleable.PersonalCenterVerticalHelperView_vh_02_count3)
        val itemTxt4 =
            typedArray.getString(R.styleable.PersonalCenterVerticalHelperView_vh_16_text4)
        typedArray.getString(R.styleable.PersonalCenterVerticalHelperView_vh_03_count4)
        val itemTxt5 =
            typedArray.getString(R.styleable.PersonalCenterVerticalHelperView_vh_17_text5)
        typedArray.getString(R.styleable.PersonalCenterVerticalHelperView_vh_04_count5)
        val itemTxt6 =
            typedArray.getString(R.styleable.PersonalCenterVerticalHelperView_vh_18_text6)
        typedArray.getString(R.styleable.PersonalCenterVerticalHelperView_vh_05_count6)

        // 2 获取  img，resourceid类型
        val itemImg1 =
            typedArray.getResourceId(R.styleable.PersonalCenterVerticalHelperView_vh_06_img1, R.drawable.d1)
        val itemImg2 =
            typedArray.getResourceId(R.styleable.PersonalCenterVerticalHelperView_vh_07_img2, R.drawable.d2)
        val itemImg3 =
            typedArray.getResourceId(R.styleable.PersonalCenterVerticalHelperView_vh_08_img3, R.drawable.d3)
        val itemImg4 =
            typedArray.getResourceId(R.styleable.PersonalCenterVerticalHelperView_vh_09_img4, R.drawable.d4)
        val itemImg5 =
            typedArray.getResourceId(R.styleable.PersonalCenterVerticalHelperView_vh_10_img5, R.drawable.d4)
        val itemImg6 =
            typedArray.getResourceId(R.styleable.PersonalCenterVerticalHelperView_vh_11_img6, R.drawable.d4)

        //3  设置img  text

        TextUtil.setTextImg(context, mView.findViewById<TextView>(R.id.vertical_helper_tv1), 0, itemImg1, 8f)
        // Rows 2 to 6 pass 10f as the last argument where row 1 passes 8f; every call gets an icon
        // id resolved above, so a missing attribute still yields a drawable.
        TextUtil.setTextImg(context, mView.findViewById<TextView>(R.id.vertical_helper_tv2), 0, itemImg2, 10f)
        TextUtil.setTextImg(context, mView.findViewById<TextView>(R.id.vertical_helper_tv3), 0, itemImg3, 10f)
        TextUtil.setTextImg(context, mView.findViewById<TextView>(R.id.vertical_helper_tv4), 0, itemImg4, 10f)
        TextUtil.setTextImg(context, mView.findViewById<TextView>(R.id.vertical_helper_tv5), 0, itemImg5, 10f)
        TextUtil.setTextImg(context, mView.findViewById<TextView>(R.id.vertical_helper_tv6), 0, itemImg6, 10f)

        // getString returns null when a text attribute is absent, and setText(null) leaves that
        // row's label empty instead of failing.
        mView.findViewById<TextView>(R.id.vertical_helper_tv1).setText(itemTxt1)
        mView.findViewById<TextView>(R.id.vertical_helper_tv2).setText(itemTxt2)
        mView.findViewById<TextView>(R.id.vertical_helper_tv3).setText(itemTxt3)
        mView.findViewById<TextView>(R.id.vertical_helper_tv4).setText(itemTxt4)
        mView.findViewById<TextView>(R.id.vertical_helper_tv5).setText(itemTxt5)
        mView.findViewById<TextView>(R.id.vertical_helper_tv6).setText(itemTxt6)
        // 4设置显示的条目数
        setViewShow(viewSize)
        // 5初始化点击事件
        initClickListener()
        // Recycled only after the last read above; the TypedArray must not be used after this
        // call.
        typedArray.recycle()
    }

    /**
     * This method is public, so the row count can be changed after inflation. It first hides all
     * six rows, then reveals rows 1 to showSize and gives each earlier row a line_bottom
     * background as the next one appears. For example, showSize 3 shows rows 1 to 3 and lines rows
     * 1 and 2. Zero or a negative count hides everything, and anything above 6 behaves like 6.
     */
    fun setViewShow(showSize: Int) {
        // 根据参数  来显示底部内容
        // 1 初始化模块全部清除
        mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout1).visibility = View.GONE
        mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout2).visibility = View.GONE
        mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout3).visibility = View.GONE
        mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout4).visibility = View.GONE
        mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout5).visibility = View.GONE
        mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout6).visibility = View.GONE
        if (showSize > 0) {
            mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout1).visibility = View.VISIBLE
        }
        if (showSize > 1) {
            mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout2).visibility = View.VISIBLE
            mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout1)
                .setBackgroundResource(R.drawable.line_bottom)
        }
        if (showSize > 2) {
            mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout3).visibility = View.VISIBLE
            mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout2)
                .setBackgroundResource(R.drawable.line_bottom)
        }
        if (showSize > 3) {
            mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout4).visibility = View.VISIBLE
            mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout3)
                .setBackgroundResource(R.drawable.line_bottom)
            mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout4)
                .setBackgroundResource(R.drawable.line_bottom)
        }
        if (showSize > 4) {
            mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout5).visibility = View.VISIBLE
            mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout4)
                .setBackgroundResource(R.drawable.line_bottom)
        }
        if (showSize > 5) {
            mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout6).visibility = View.VISIBLE
            mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout5)
                .setBackgroundResource(R.drawable.line_bottom)
        }
    }

    /**
     * Registers this view on all six rows, whatever count was passed to setViewShow; rows set to
     * GONE receive no touches, so only visible rows can reach onClick.
     */
    fun initClickListener() {
        mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout1).setOnClickListener(this)
        mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout2).setOnClickListener(this)
        mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout3).setOnClickListener(this)
        mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout4).setOnClickListener(this)
        mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout5).setOnClickListener(this)
        mView.findViewById<LinearLayout>(R.id.my_vertical_helper_layout6).setOnClickListener(this)

    }

    /**
     * Maps the clicked row's id to its 1-based position; for example, a tap on
     * my_vertical_helper_layout3 calls onButtonClick(3). Any other id matches no branch and is
     * ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.my_vertical_helper_layout1 ->  mOnItemClick.onButtonClick(1)
            R.id.my_vertical_helper_layout2 ->  mOnItemClick.onButtonClick(2)
            R.id.my_vertical_helper_layout3 ->  mOnItemClick.onButtonClick(3)
            R.id.my_vertical_helper_layout4 ->  mOnItemClick.onButtonClick(4)
            R.id.my_vertical_helper_layout5 ->  mOnItemClick.onButtonClick(5)
            R.id.my_vertical_helper_layout6 ->  mOnItemClick.onButtonClick(6)
        }
    }

    //图标按钮的点击回调
    fun setOnItemClick(mOnItemClick: OnMineViewBtnClickCallBack) {
        // Replaces any earlier callback, so only the latest one receives taps.
        this.mOnItemClick = mOnItemClick
    }
}
