/*
 * Numeric EditText for prices that rewrites its own text as the user types. initView sets the
 * input type from XML. A watcher then trims digits past keep_size after the decimal point, drops a
 * leading zero from whole numbers and puts a 0 before a bare leading point.
 */
package com.lc.whpskjapp.view.my_views

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.lc.whpskjapp.R
import com.lc.whpskjapp.utils.TextUtil

/**
 * 描述： 用于一般价格的输入框，限制小数点
 */
class MyPriceEditText : AppCompatEditText {
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    initView(context, attrs)
  }

  constructor(
      context: Context, attrs: AttributeSet?, defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr) {
    initView(context, attrs)
  }

  /**
   * Digits allowed after the point; it is read on every change, so setting it later affects the
   * next edit.
   */
  var keep_size = 2

  private fun initView(
      context: Context, attrs: AttributeSet?
  ) {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyPriceEditText)
    keep_size = typedArray.getInt(R.styleable.MyPriceEditText_keep_size, 2)
    val canNegative = typedArray.getBoolean(R.styleable.MyPriceEditText_allow_negative, false)
    if (canNegative) {
      inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
    } else {
      inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }
    addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable) {
      }

      override fun beforeTextChanged(
          s: CharSequence, start: Int, count: Int, after: Int
      ) {
      }

      override fun onTextChanged(
          s: CharSequence, start: Int, before: Int, count: Int
      ) {
        var mS = s
        //判断小数点后有几位小数的监听器
        if (mS.toString().contains(".")) {
          // For example "12.345" gives 6 - 1 - 2 = 3 digits, above 2, so it is cut at index 2 + 2
          // + 1 = 5, giving "12.34".
          if (mS.length - 1 - mS.toString().indexOf(".") > keep_size) {
            mS = mS.toString().subSequence(
                0, mS.toString().indexOf(".") + keep_size + 1
            )
            // setText fires this watcher again; the trimmed text fails the check, which ends the
            // repeat.
            setText(mS)
            setSelection(mS.length)
          }
        }
        //判断首字符为0且不含小数点时，自动清除首位0
        if (!TextUtil.isNull(mS.toString()) && mS.toString().startsWith("0") && mS
                .toString().length > 1 && !mS.toString().contains(".")
        ) {
          setText(mS.subSequence(1, mS.length))
          setSelection(text.toString().length)
        }

        // For example ".5" becomes "0.5", with the cursor kept at the end.
        if (mS.toString().startsWith(".")) {
          setText("0".plus(mS))
          setSelection(this@MyPriceEditText.text!!.length)
        }
      }

    })
    typedArray.recycle()
  }
}
