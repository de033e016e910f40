/*
 * Shows a bottom-anchored six-digit payment password pad that displays a price and links to the
 * set, change and forget password screens. The constructor only stores pay_pass and price.
 * onCreate builds the views, fills the key lists through setView and watches the sixth box. Grid
 * taps fill tvList left to right while currentIndex tracks the last filled box. Filling the sixth
 * box assembles strPassword and hands it to the OnPasswordInputFinish listener, which must be set
 * through setOnFinishInput before showing because the cancel, dismiss and button paths call it.
 */
package com.lc.whpskjapp.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.activity.ChangePayPswActivity;
import com.lc.whpskjapp.activity.ForgetPayPsdActivity;
import com.lc.whpskjapp.activity.SetPayPsdActivity;
import com.lc.whpskjapp.utils.MoneyUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class KeyboardDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    private GridView gridView;
    /**
     * Key labels for the twelve grid cells, one map per cell under "name": digits 1-9 at positions
     * 0-8, a blank at 9, 0 at 10 and an empty label for the backspace cell at 11.
     */
    private ArrayList<Map<String, String>> valueList;
    /**
     * Letters under each digit, stored under "word". The adapter reads this list shifted by one,
     * so the letters built for i=1 appear under key 2.
     */
    private ArrayList<Map<String, String>> valueList1;
    /**
     * The six boxes that display the entered digits, in order.
     */
    private TextView[] tvList;
    /**
     * Index of the last filled box: -1 means nothing is entered and 5 means all six are filled.
     */
    private int currentIndex = -1;
    public OnPasswordInputFinish onPasswordInputFinish;
    /**
     * Concatenation of the six boxes, rebuilt only when the sixth box receives a digit.
     */
    private String strPassword;
    private TextView changePasswordTv;
    public String price;
    public String type;
    private int pay_pass;//0:没有设置密码

    /**
     * Only stores the values. Views are looked up in onCreate, so clearPassWord and the other
     * view-touching methods must not run before the dialog is first shown.
     */
    public KeyboardDialog(Context context, int pay_pass, String price) {
        super(context);
        this.pay_pass = pay_pass;
        this.price = price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set here, after BaseDialog.onCreate has already sized the window, rather
        // than in the constructor.
        setContentView(R.layout.dialog_keyboard);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        dialogWindow.setAttributes(lp);
        // Pins the pad to the bottom edge of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(R.id.keyboard_cancel).setOnClickListener(this);
        TextView pricetv = findViewById(R.id.tv_price);
        // The price text is formatted by MoneyUtils.getYMoney2 before display.
        pricetv.setText(MoneyUtils.getYMoney2(price));

        changePasswordTv = findViewById(R.id.keyword_changepsw);
        changePasswordTv.setOnClickListener(this);

        // When pay_pass is 0 the link shows the first label and a click opens SetPayPsdActivity;
        // any other value shows the second label and opens ChangePayPswActivity.
        changePasswordTv.setText(pay_pass == 0 ? "设置密码" : "修改密码");
        findViewById(R.id.keyword_forgetpsw).setOnClickListener(this);
        valueList = new ArrayList<Map<String, String>>();
        valueList1 = new ArrayList<Map<String, String>>();
        tvList = new TextView[6];
        tvList[0] = (TextView) findViewById(R.id.tv_pass1);
        tvList[1] = (TextView) findViewById(R.id.tv_pass2);
        tvList[2] = (TextView) findViewById(R.id.tv_pass3);
        tvList[3] = (TextView) findViewById(R.id.tv_pass4);
        tvList[4] = (TextView) findViewById(R.id.tv_pass5);
        tvList[5] = (TextView) findViewById(R.id.tv_pass6);
        gridView = (GridView) findViewById(R.id.gv_keybord);
        // setView must follow the tvList and gridView lookups because its click handler writes
        // into tvList.
        setView();
        // Only the sixth box is watched, so a complete entry is detected when that box receives
        // its digit.
        tvList[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length 1 means a digit was written. Clearing the box by backspace or
                // clearPassWord gives length 0 and is ignored.
                if (s.toString().length() == 1) {
                    strPassword = "";
                    // Example: taps 1, 2, 3, 4, 5, 6 leave one digit in each box, so strPassword
                    // becomes "123456".
                    for (int i = 0; i < 6; i++) {
                        strPassword += tvList[i].getText().toString().trim();
                    }
                    if (onPasswordInputFinish != null) {
                        // With no password set, the entry is rejected and the boxes are cleared,
                        // so inputFinish is never reached.
                        if (pay_pass == 0) {
                            ToastUtils.showShort("您还没有设置支付密码,请先设置支付密码");
                            clearPassWord();
                        } else {
                            onPasswordInputFinish.inputFinish(strPassword);
                        }
                    }
                }
            }
        });
        // Registers the dialog as its own listener, so cancels and every dismiss are forwarded to
        // onPasswordInputFinish.
        setOnDismissListener(this);
        setOnCancelListener(this);
    }

    public void setPat_passType(int passType) {
        // Later clicks and completed entries read the new value.
        this.pay_pass = passType;
    }

    @Override
    public void onClick(View v) {
        // Every branch ends in dismiss, which also reaches onDismiss and so the listener's
        // dismiss. The cancel key calls the listener's cancel first.
        switch (v.getId()) {
            case R.id.keyboard_cancel:
                onPasswordInputFinish.cancel();
                dismiss();
                break;
            case R.id.keyword_changepsw:
                if (pay_pass == 0) {
                    // Opens the first-time setup screen with the extras status 0 and pwd.
                    getContext().startActivity(new Intent(getContext(), SetPayPsdActivity.class).putExtra("status", 0).putExtra("pwd", ""));
                } else {
                    getContext().startActivity(new Intent(getContext(), ChangePayPswActivity.class));
                }
                dismiss();
                break;
            case R.id.keyword_forgetpsw:
                if (pay_pass == 0) {
                    // Resetting a forgotten password needs an existing one, so with pay_pass 0
                    // only a toast appears before the pad closes.
                    ToastUtils.showShort("您还没有设置支付密码,请先设置支付密码");
                } else {
                    getContext().startActivity(new Intent(getContext(), ForgetPayPsdActivity.class));
                }

                dismiss();
                break;
            default:
                break;
        }

        dismiss();
    }

    private void setView() {
        // Builds twelve cells for a phone-style pad: i runs from 1 to 12, and each cell's grid
        // position is i-1.
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<String, String>();
            Map<String, String> map1 = new HashMap<String, String>();
            // Keys 1-9 get their digit as name. Only i from 1 to 8 adds a word, so key 9 and the
            // later cells keep a word map with no entry.
            if (i < 10) {
                if (i == 1) {
                    map1.put("word", "ABC");
                } else if (i == 2) {
                    map1.put("word", "DEF");
                } else if (i == 3) {
                    map1.put("word", "GHI");
                } else if (i == 4) {
                    map1.put("word", "JKL");
                } else if (i == 5) {
                    map1.put("word", "MNO");
                } else if (i == 6) {
                    map1.put("word", "PQRS");
                } else if (i == 7) {
                    map1.put("word", "TUV");
                } else if (i == 8) {
                    map1.put("word", "WXYZ");
                }
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", "");
            } else if (i == 12) {
                map.put("name", "");
            } else if (i == 11) {
                map.put("name", String.valueOf(0));
            }
            valueList.add(map);
            valueList1.add(map1);
        }
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (position < 11 && position != 9) { // 点击0~9按钮
                    // A digit is written only while fewer than six are entered. Example: at
                    // currentIndex 2 a tap fills tvList[3] and leaves currentIndex at 3; at 5,
                    // further taps are ignored.
                    if (currentIndex >= -1 && currentIndex < 5) {
                        tvList[++currentIndex].setText(valueList.get(position).get("name"));
                    }
                } else {
                    if (position == 11) { // 点击退格键
                        // Clears the current box, then steps back, and does nothing at -1.
                        // Example: with three digits, box 2 is cleared and currentIndex becomes 1.
                        if (currentIndex - 1 >= -1) {
                            tvList[currentIndex--].setText("");
                        }
                    }
                }
            }
        });
    }

    /**
     * Callbacks the host implements: dismiss on every close, cancel on the cancel key or a dialog
     * cancel, and inputFinish with the six-digit string.
     */
    public interface OnPasswordInputFinish {
        void dismiss();

        void cancel();

        void inputFinish(String password);
    }

    // 把该类的接口暴露给调用方
    public KeyboardDialog setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        // Returns this so the call can be chained after the constructor.
        this.onPasswordInputFinish = onPasswordInputFinish;
        return this;
    }

    /**
     * The adapter is a field initialiser, so it exists before onCreate calls setView. It reads
     * valueList and valueList1 each time a cell is bound.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                // New cells are inflated and scaled through ScaleScreenHelperFactory once;
                // recycled cells reuse the ViewHolder stored as their tag.
                convertView = View.inflate(getContext(), R.layout.item_gride, null);
                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) convertView);
                holder = new ViewHolder();
                holder.btnKey = (TextView) convertView.findViewById(R.id.btn_keys);
                holder.btnWord = (TextView) convertView.findViewById(R.id.btn_words);
                holder.rlBg = (RelativeLayout) convertView.findViewById(R.id.rl_bg);
                holder.rlIv = (RelativeLayout) convertView.findViewById(R.id.rl_iv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.btnKey.setText(valueList.get(position).get("name"));
            // 数字键下方的字母,第一个键取不到时忽略
            if (position >= 0) {
                try {
                    // Hiding rlIv first resets recycled cells; only position 11 turns it back on
                    // below.
                    holder.rlIv.setVisibility(View.GONE);
                    // Position p shows the word at valueList1 index p-1, so position 1 (key 2)
                    // shows the first letter group. Positions 8 to 11 read maps without a word and
                    // show no letters.
                    holder.btnWord.setText(valueList1.get(position - 1).get("word"));
                } catch (Exception e) {
                }
            }
            // 第10个,左下角的空白键,不可点击
            if (position == 9) {
                holder.rlIv.setVisibility(View.GONE);
                holder.btnKey.setBackgroundResource(R.drawable.selector_key_del);
                // The blank key's text view is disabled and given its own background. The item
                // click handler also skips position 9.
                holder.btnKey.setEnabled(false);
                holder.rlBg.setBackgroundColor(getContext().getResources().getColor(R.color.rl_bg));
            }
            // 第11个,也就是0键
            if (position == 10) {
                holder.rlIv.setVisibility(View.GONE);
                holder.btnKey.setGravity(Gravity.CENTER);
            }
            // 第12个,也就是删除键
            if (position == 11) {
                // Only the backspace cell shows rlIv.
                holder.rlIv.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return valueList.get(position);
        }

        @Override
        public int getCount() {
            return valueList.size();
        }
    };
    /**
     * Caches the four views of one grid cell.
     */
    public final class ViewHolder {
        public TextView btnKey;
        public TextView btnWord;
        public RelativeLayout rlBg;
        public RelativeLayout rlIv;
    }

    public String getStrPassword() {
        // Keeps the last assembled entry, or null before any; clearPassWord does not reset it.
        return strPassword;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Reached on back-press or, through BaseDialog, an outside touch. The dismiss that follows
        // also calls onDismiss.
        onPasswordInputFinish.cancel();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        onPasswordInputFinish.dismiss();
    }

    public void clearPassWord() {
        // Clearing tvList[5] gives the watcher length 0, so no entry is reported.
        for (int i = 0; i < tvList.length; i++) {
            tvList[i].setText("");
        }
        // The next digit goes into the first box again.
        currentIndex = -1;
    }
}
