/*
 * Shows an editable list of RefineInfoAddItem rows and keeps each item in step with what the user
 * types. convert gives each row a background picked by its position, a read-only name field, and
 * four input fields whose TextWatchers write the trimmed text straight into the bound item. Each
 * watcher is kept in its field's tag, so a later bind of the recycled view can remove it. type2,
 * set through refreshType2, decides whether those inputs accept keys. addSingleData appends blank
 * rows, and getSubmitData hands back the same list the watchers have been writing into.
 */
package com.lc.whpskjapp.adapter.basequick

import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.TextKeyListener
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.postJson.RefineInfoAddItem
import com.lc.whpskjapp.view.my_views.MyPriceEditText

class RefineInfoAdapter(data: MutableList<RefineInfoAddItem>) :
    BaseQuickAdapter<RefineInfoAddItem, BaseViewHolder>(R.layout.item_refine_info_view, data) {
    var type = 0
    var type2 = ""

    override fun convert(holder: BaseViewHolder, item: RefineInfoAddItem) {
        // Backgrounds repeat every seven rows: position 9 gives 9 % 7 = 2 and line_untop3, and
        // position 7 gives 0 and line_untop.
        when(holder.layoutPosition % 7)
        {
            0 -> holder.setBackgroundResource(R.id.ll, R.drawable.line_untop)
            1 -> holder.setBackgroundResource(R.id.ll, R.drawable.line_untop2)
            2 -> holder.setBackgroundResource(R.id.ll, R.drawable.line_untop3)
            3 -> holder.setBackgroundResource(R.id.ll, R.drawable.line_untop4)
            4 -> holder.setBackgroundResource(R.id.ll, R.drawable.line_untop5)
            5 -> holder.setBackgroundResource(R.id.ll, R.drawable.line_untop6)
            6 -> holder.setBackgroundResource(R.id.ll, R.drawable.line_untop7)
        }
        // An item named exactly "机油" always gets line_untop, because this check runs after the
        // positional pick and overrides it.
        if(item.name == "机油"){
            holder.setBackgroundResource(R.id.ll, R.drawable.line_untop)
        }
        // setGone hides top_views on every row except position 0, so that part appears only once,
        // at the top of the list.
        holder.setGone(R.id.top_views,holder.layoutPosition != 0)
        // The name field shows item.name but has no key listener and cannot take focus or clicks,
        // so it is display-only and needs no watcher.
        val modelNameEt = holder.getView<EditText>(R.id.model_name_et)
        modelNameEt.setFocusableInTouchMode(false)
        modelNameEt.setKeyListener(null)
        modelNameEt.setClickable(false)
        modelNameEt.setFocusable(false)
        modelNameEt.setText(item.name)
        val timeEt = holder.getView<EditText>(R.id.time_et)
        // A recycled row still holds the watcher of the item it showed before. It is removed before
        // setText, so neither binding the value nor later edits write into that item. setText runs
        // before the new watcher is added, so binding the value does not trigger it.
        (timeEt.tag as? TextWatcher)?.let { timeEt.removeTextChangedListener(it) }
        timeEt.setText(item.time)
        // The tag holds the watcher so that the next bind of this view can find it and remove it.
        // The watcher captures this bind's item, so edits go to the item the row shows now.
        timeEt.tag = object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // The trimmed text is stored, so spaces typed at either end are not saved even
                // though the field still shows them; clearing the field stores "".
                item.time = timeEt.text.toString().trim()
            }

        }
        timeEt.addTextChangedListener(timeEt.tag as TextWatcher)
        // 添加文本变化监听器，当用户输入时更新公里数据
        val gongliEt = holder.getView<MyPriceEditText>(R.id.gongli_et)
        (gongliEt.tag as? TextWatcher)?.let { gongliEt.removeTextChangedListener(it) }
        gongliEt.setText(item.gongli)
        gongliEt.tag = object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                item.gongli = gongliEt.text.toString().trim()
            }

        }
        gongliEt.addTextChangedListener(gongliEt.tag as TextWatcher)
        // baogongli and baozhiq below follow the same remove, set and attach order, and each
        // watcher writes only its own field of the item.
        val baogongliEt = holder.getView<MyPriceEditText>(R.id.baogongli_et)
        (baogongliEt.tag as? TextWatcher)?.let { baogongliEt.removeTextChangedListener(it) }
        baogongliEt.setText(item.baogongli)
        baogongliEt.tag = object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                item.baogongli = baogongliEt.text.toString().trim()
            }

        }
        baogongliEt.addTextChangedListener(baogongliEt.tag as TextWatcher)

        val baozhiqEt = holder.getView<MyPriceEditText>(R.id.baozhiq_et)
        (baozhiqEt.tag as? TextWatcher)?.let { baozhiqEt.removeTextChangedListener(it) }
        baozhiqEt.setText(item.baozhiq)
        baozhiqEt.tag = object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                item.baozhiq = baozhiqEt.text.toString().trim()
            }

        }
        baozhiqEt.addTextChangedListener(baozhiqEt.tag as TextWatcher)

        // When type2 is "1", all four input fields become read-only, the same way as the name
        // field. Any other value gives them back the key listeners of their layout, which also
        // makes them focusable and clickable again.
        if(type2 =="1"){
            timeEt.setFocusableInTouchMode(false)
            timeEt.setKeyListener(null)
            timeEt.setClickable(false)
            timeEt.setFocusable(false)
            gongliEt.setFocusableInTouchMode(false)
            gongliEt.setKeyListener(null)
            gongliEt.setClickable(false)
            gongliEt.setFocusable(false)
            baogongliEt.setFocusableInTouchMode(false)
            baogongliEt.setKeyListener(null)
            baogongliEt.setClickable(false)
            baogongliEt.setFocusable(false)

            baozhiqEt.setFocusableInTouchMode(false)
            baozhiqEt.setKeyListener(null)
            baozhiqEt.setClickable(false)
            baozhiqEt.setFocusable(false)
        } else {
            // Only time_et takes free text. The three numeric fields get DigitsKeyListener(false,
            // true), which accepts digits and a decimal point but no sign.
            timeEt.setKeyListener(TextKeyListener.getInstance())
            timeEt.setFocusableInTouchMode(true)
            gongliEt.setKeyListener(DigitsKeyListener.getInstance(false, true))
            gongliEt.setFocusableInTouchMode(true)
            baogongliEt.setKeyListener(DigitsKeyListener.getInstance(false, true))
            baogongliEt.setFocusableInTouchMode(true)
            baozhiqEt.setKeyListener(DigitsKeyListener.getInstance(false, true))
            baozhiqEt.setFocusableInTouchMode(true)
        }
    }

    /**
     * Rebinds every row so that the read-only state from type2 also reaches rows already on
     * screen; any value other than "1" unlocks them.
     */
    fun refreshType2(type: String) {
        this.type2 = type
        notifyDataSetChanged()
    }

    fun refreshType(type: Int) {
        this.type = type
        notifyDataSetChanged()
    }
    /**
     * Appends a blank item at the end and redraws the list; a new row at position n takes the
     * background for n % 7.
     */
    fun addSingleData(){
        data.add(RefineInfoAddItem())
        notifyDataSetChanged()
    }
    /**
     * Returns the adapter's own list rather than a copy. It holds whatever the watchers last
     * wrote, including any blank rows added by addSingleData.
     */
    fun getSubmitData(): MutableList<RefineInfoAddItem> {
        for (i in data) {
            val modelName = i.name

            val time = i.time

            val gongli = i.gongli

            val baogongli = i.baogongli

            val baozhiq = i.baozhiq
        }
        return data
    }
}
