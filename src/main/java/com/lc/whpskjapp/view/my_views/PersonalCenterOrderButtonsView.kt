/*
 * A custom LinearLayout shows a header with left and right titles above five numbered order slots,
 * each with a label TextView carrying an icon and a count TextView. initView runs once while the
 * view is built from XML: it reads the styled attributes, applies icons, texts and colors, chooses
 * how many slots show, then attaches click listeners. Afterwards, setCountText replaces all five
 * counts and setViewShow changes how many slots are visible. Taps on the right title or a slot
 * reach onClick, which passes a number to the callback set through setOnItemClick; that callback
 * must be set before the first tap.
 */
package com.lc.whpskjapp.view.my_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lc.whpskjapp.R
import com.lc.whpskjapp.interfaces.OnMineViewBtnClickCallBack
import com.lc.whpskjapp.utils.TextUtil

class PersonalCenterOrderButtonsView : LinearLayout, View.OnClickListener {

    /**
     * Set only through setOnItemClick; onClick reads it with no check, so a tap that arrives
     * before a callback is set throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnItemClick: OnMineViewBtnClickCallBack

    private var mContext: Context? = null
    /**
     * inflate with a non-null root attaches the layout to this view and returns that root, so
     * mView is this same instance; the lookups through mView and the plain findViewById in
     * initClickListener search the same tree.
     */
    private lateinit var mView: View

    constructor(context: Context) : this(context, null)

    /**
     * Only this constructor, and the one-argument constructor that delegates to it, runs initView;
     * the three-argument constructor called directly only invokes the superclass and leaves mView
     * unset.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        initView(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Every value falls back to a default when its attribute is absent; the TypedArray stays open
     * until the last read and is recycled at the end.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        mContext = context
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mView = inflater.inflate(R.layout.mine_order_views, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PersonalCenterOrderButtonsView)
        // With the default of 4, slots 1 to 4 show and slot 5 is hidden unless ob_17_size is 5 or
        // more.
        val showSize = typedArray.getInt(R.styleable.PersonalCenterOrderButtonsView_ob_17_size, 4)
        // These are resource ids, not color values; each is later resolved through
        // ContextCompat.getColor, so the attributes must point at color resources.
        val textColor1 = typedArray.getResourceId(R.styleable.PersonalCenterOrderButtonsView_ob_23_text_color1, R.color.text_black)
        val countColor1 = typedArray.getResourceId(R.styleable.PersonalCenterOrderButtonsView_ob_06_count_color1, R.color.text_black)
        val textColor2 = typedArray.getResourceId(R.styleable.PersonalCenterOrderButtonsView_ob_24_text_color2, R.color.text_black)
        val countColor2 = typedArray.getResourceId(R.styleable.PersonalCenterOrderButtonsView_ob_07_count_color2, R.color.text_black)
        val textColor3 = typedArray.getResourceId(R.styleable.PersonalCenterOrderButtonsView_ob_25_text_color3, R.color.text_black)
        val countColor3 = typedArray.getResourceId(R.styleable.PersonalCenterOrderButtonsView_ob_08_count_color3, R.color.text_black)
        val textColor4 = typedArray.getResourceId(R.styleable.PersonalCenterOrderButtonsView_ob_26_text_color4, R.color.text_black)
        val countColor4 = typedArray.getResourceId(R.styleable.PersonalCenterOrderButtonsView_ob_09_count_color4, R.color.text_black)
        val textColor5 = typedArray.getResourceId(R.styleable.PersonalCenterOrderButtonsView_ob_27_text_color5, R.color.text_black)
        val countColor5 = typedArray.getResourceId(R.styleable.PersonalCenterOrderButtonsView_ob_10_count_color5, R.color.text_black)

        // getString returns null for an unset attribute, and assigning null as a TextView's text
        // leaves it empty, so titles, labels and counts are blank unless given in XML.
        val titleLeft = typedArray.getString(R.styleable.PersonalCenterOrderButtonsView_ob_00_title_left)
        val titleRight = typedArray.getString(R.styleable.PersonalCenterOrderButtonsView_ob_11_title_right)
        val order_tv1 = typedArray.getString(R.styleable.PersonalCenterOrderButtonsView_ob_18_text1)
        val order_count_tv1 = typedArray.getString(R.styleable.PersonalCenterOrderButtonsView_ob_01_count1)
        val order_tv2 = typedArray.getString(R.styleable.PersonalCenterOrderButtonsView_ob_19_text2)
        val order_count_tv2 = typedArray.getString(R.styleable.PersonalCenterOrderButtonsView_ob_02_count2)
        val order_tv3 = typedArray.getString(R.styleable.PersonalCenterOrderButtonsView_ob_20_text3)
        val order_count_tv3 = typedArray.getString(R.styleable.PersonalCenterOrderButtonsView_ob_03_count3)
        val order_tv4 = typedArray.getString(R.styleable.PersonalCenterOrderButtonsView_ob_21_text4)
        val order_count_tv4 = typedArray.getString(R.styleable.PersonalCenterOrderButtonsView_ob_04_count4)
        val order_tv5 = typedArray.getString(R.styleable.PersonalCenterOrderButtonsView_ob_22_text5)
        val order_count_tv5 = typedArray.getString(R.styleable.PersonalCenterOrderButtonsView_ob_05_count5)

        val order_img_drawable1 = typedArray.getResourceId(R.styleable.PersonalCenterOrderButtonsView_ob_12_img1,R.drawable.d1)
        val order_img_drawable2 = typedArray.getResourceId(R.styleable.PersonalCenterOrderButtonsView_ob_13_img2,R.drawable.d2)
        val order_img_drawable3 = typedArray.getResourceId(R.styleable.PersonalCenterOrderButtonsView_ob_14_img3,R.drawable.d3)
        val order_img_drawable4 = typedArray.getResourceId(R.styleable.PersonalCenterOrderButtonsView_ob_15_img4,R.drawable.d4)
        // Without ob_16_img5, the fifth slot falls back to the d4 drawable, the same default as
        // the fourth slot.
        val order_img_drawable5 = typedArray.getResourceId(R.styleable.PersonalCenterOrderButtonsView_ob_16_img5,R.drawable.d4)

        // direction 1: image above the text
        TextUtil.setTextImg(context,mView.findViewById(R.id.order_tv1),1,order_img_drawable1,12f)
        TextUtil.setTextImg(context,mView.findViewById(R.id.order_tv2),1,order_img_drawable2,12f)
        TextUtil.setTextImg(context,mView.findViewById(R.id.order_tv3),1,order_img_drawable3,12f)
        TextUtil.setTextImg(context,mView.findViewById(R.id.order_tv4),1,order_img_drawable4,12f)
        TextUtil.setTextImg(context,mView.findViewById(R.id.order_tv5),1,order_img_drawable5,12f)

        mView.findViewById<TextView>(R.id.leftTitleTv).text = titleLeft
        mView.findViewById<TextView>(R.id.rightTitleTv).text = titleRight

        mView.findViewById<TextView>(R.id.order_tv1).setTextColor(ContextCompat.getColor(context, textColor1))
        mView.findViewById<TextView>(R.id.order_count_tv1).setTextColor(ContextCompat.getColor(context, countColor1))
        mView.findViewById<TextView>(R.id.order_tv2).setTextColor(ContextCompat.getColor(context, textColor2))
        mView.findViewById<TextView>(R.id.order_count_tv2).setTextColor(ContextCompat.getColor(context, countColor2))
        mView.findViewById<TextView>(R.id.order_tv3).setTextColor(ContextCompat.getColor(context, textColor3))
        mView.findViewById<TextView>(R.id.order_count_tv3).setTextColor(ContextCompat.getColor(context, countColor3))
        mView.findViewById<TextView>(R.id.order_tv4).setTextColor(ContextCompat.getColor(context, textColor4))
        mView.findViewById<TextView>(R.id.order_count_tv4).setTextColor(ContextCompat.getColor(context, countColor4))
        mView.findViewById<TextView>(R.id.order_tv5).setTextColor(ContextCompat.getColor(context, textColor5))
        mView.findViewById<TextView>(R.id.order_count_tv5).setTextColor(ContextCompat.getColor(context, countColor5))
        // Labels and counts are set after the icons and colors; each assignment replaces any text
        // the layout file gave those views.
        mView.findViewById<TextView>(R.id.order_tv1).text = order_tv1
        mView.findViewById<TextView>(R.id.order_count_tv1).text = order_count_tv1
        mView.findViewById<TextView>(R.id.order_tv2).text = order_tv2
        mView.findViewById<TextView>(R.id.order_count_tv2).text = order_count_tv2
        mView.findViewById<TextView>(R.id.order_tv3).text = order_tv3
        mView.findViewById<TextView>(R.id.order_count_tv3).text = order_count_tv3
        mView.findViewById<TextView>(R.id.order_tv4).text = order_tv4
        mView.findViewById<TextView>(R.id.order_count_tv4).text = order_count_tv4
        mView.findViewById<TextView>(R.id.order_tv5).text = order_tv5
        mView.findViewById<TextView>(R.id.order_count_tv5).text = order_count_tv5

        // Slot visibility is decided before the listeners are attached; listeners stay on hidden
        // slots, but GONE views receive no taps.
        setViewShow(showSize)
        initClickListener()
        // Recycled only after every attribute read above, because a TypedArray must not be read
        // once it is recycled.
        typedArray.recycle()
    }

    /**
     * Overwrites all five counts at once, whatever showSize is, and forces each count view VISIBLE
     * whatever visibility the layout gave it; slot visibility from setViewShow is left unchanged.
     */
    fun setCountText(
        params: String,
        params2: String,
        params3: String,
        params4: String,
        params5: String
    ) {
        mView.findViewById<TextView>(R.id.order_count_tv1).text = params
        mView.findViewById<TextView>(R.id.order_count_tv2).text = params2
        mView.findViewById<TextView>(R.id.order_count_tv3).text = params3
        mView.findViewById<TextView>(R.id.order_count_tv4).text = params4
        mView.findViewById<TextView>(R.id.order_count_tv5).text = params5

        mView.findViewById<TextView>(R.id.order_count_tv1).visibility = View.VISIBLE
        mView.findViewById<TextView>(R.id.order_count_tv2).visibility = View.VISIBLE
        mView.findViewById<TextView>(R.id.order_count_tv3).visibility = View.VISIBLE
        mView.findViewById<TextView>(R.id.order_count_tv4).visibility = View.VISIBLE
        mView.findViewById<TextView>(R.id.order_count_tv5).visibility = View.VISIBLE
    }

    /**
     * Hides all five slots first and then shows the first showSize of them, so a repeat call can
     * also shrink the row. Example: showSize 3 shows slots 1 to 3 and hides 4 and 5; 0 or a
     * negative value hides every slot; any value above 5 acts like 5.
     */
    fun setViewShow(showSize: Int) {
        mView.findViewById<FrameLayout>(R.id.my_order_layout1).visibility = View.GONE
        mView.findViewById<FrameLayout>(R.id.my_order_layout2).visibility = View.GONE
        mView.findViewById<FrameLayout>(R.id.my_order_layout3).visibility = View.GONE
        mView.findViewById<FrameLayout>(R.id.my_order_layout4).visibility = View.GONE
        mView.findViewById<FrameLayout>(R.id.my_order_layout5).visibility = View.GONE
        if (showSize > 0) {
            mView.findViewById<FrameLayout>(R.id.my_order_layout1).visibility = View.VISIBLE
        }
        if (showSize > 1) {
            mView.findViewById<FrameLayout>(R.id.my_order_layout2).visibility = View.VISIBLE
        }
        if (showSize > 2) {
            mView.findViewById<FrameLayout>(R.id.my_order_layout3).visibility = View.VISIBLE
        }
        if (showSize > 3) {
            mView.findViewById<FrameLayout>(R.id.my_order_layout4).visibility = View.VISIBLE
        }
        if (showSize > 4) {
            mView.findViewById<FrameLayout>(R.id.my_order_layout5).visibility = View.VISIBLE
        }
    }

    /**
     * Registers this view as the single listener for the right title and all five slots; onClick
     * tells them apart by view id.
     */
    fun initClickListener(){
        findViewById<TextView>(R.id.rightTitleTv).setOnClickListener(this)
        mView.findViewById<FrameLayout>(R.id.my_order_layout1).setOnClickListener(this)
        mView.findViewById<FrameLayout>(R.id.my_order_layout2).setOnClickListener(this)
        mView.findViewById<FrameLayout>(R.id.my_order_layout3).setOnClickListener(this)
        mView.findViewById<FrameLayout>(R.id.my_order_layout4).setOnClickListener(this)
        mView.findViewById<FrameLayout>(R.id.my_order_layout5).setOnClickListener(this)

    }

    /**
     * The right title maps to -1 and slot n maps to n (1 to 5), so a tap on slot 3 calls
     * onButtonClick(3); a view with any other id is ignored.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.rightTitleTv -> mOnItemClick.onButtonClick(-1)
            R.id.my_order_layout1 -> mOnItemClick.onButtonClick(1)
            R.id.my_order_layout2 -> mOnItemClick.onButtonClick(2)
            R.id.my_order_layout3 -> mOnItemClick.onButtonClick(3)
            R.id.my_order_layout4 -> mOnItemClick.onButtonClick(4)
            R.id.my_order_layout5 -> mOnItemClick.onButtonClick(5)
        }
    }

    /**
     * Replaces any earlier callback; only the most recent one receives clicks.
     */
    fun setOnItemClick(mOnItemClick: OnMineViewBtnClickCallBack) {
        this.mOnItemClick = mOnItemClick
    }
}
