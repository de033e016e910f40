/*
 * Offers two entries into CarPeopleActivity, told apart only by the "type" extra: "1" for riding
 * and "2" for carrying people, chosen by the id of the tapped view.
 */
package com.lc.whpskjapp.activity_chapter02

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.lc.whpskjapp.R
import com.lc.whpskjapp.base.BaseActivity

/**
 * 园区拼车
 */
class ParkCrpoolingActivity2 : BaseActivity() {

    fun onclick(view: View) {
        when (view.getId()) {
            R.id.parent ->{// 我要乘车
                startVerifyActivity(CarPeopleActivity::class.java, Intent().putExtra("type", "1"));
            }
            R.id.parent02 ->{// 我要载人
                startVerifyActivity(CarPeopleActivity::class.java, Intent().putExtra("type", "2"));
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_i_park_carpooling)
        setTitleName("园区拼车")
        // initView and initData have empty bodies, so the screen's behaviour comes from its layout
        // and onclick.
        initView()
        initData()
    }

    fun initView() {
    }

    fun initData() {
    }
}
