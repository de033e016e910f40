/*
 * Offers two buy-car paths. The first opens BuyNewCarListActivity through startVerifyActivity. The
 * second shows a notice dialog and opens OldCarListActivity only after the user confirms.
 */
package com.lc.whpskjapp.activity_chapter02

import android.os.Bundle
import android.view.View

import com.lc.whpskjapp.R
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.dialog.AffirmSingleBuyCarDialog

/**
 * 我要买车
 */
class IWantBuyCarActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_i_want_buy_car)
        setTitleName(R.string.i_want_buy_car)
        initView()
        initData()
    }

    fun initView() {


    }

    fun onclick(view: View) {
        when (view.id) {
            R.id.parent -> {
                startVerifyActivity(BuyNewCarListActivity::class.java)
            }

            R.id.parent02 -> {
                showTags(getString(R.string.by_car2_tags))
            }
        }

    }


    /**
     * A new dialog is created on every call, and navigation happens only inside onAffirm, so
     * dismissing the dialog keeps the user here.
     */
    fun showTags(tags: String) {
        object : AffirmSingleBuyCarDialog(context, tags) {

            override fun onAffirm() {
                startVerifyActivity(OldCarListActivity::class.java)
            }

        }.show()
    }


    fun initData() {

    }
}
