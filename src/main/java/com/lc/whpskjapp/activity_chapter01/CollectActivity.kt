/*
 * Shows the user's collected stores and goods as two swipeable tabs: a ViewPager2 backed by a
 * FragmentStateAdapter and tied to a TabLayout by TabLayoutMediator. The page order in
 * createFragment must match the tab titles in the mediator, with stores first and goods second.
 * The caller can pick the opening page with the "position" extra.
 */
package com.lc.whpskjapp.activity_chapter01

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lc.whpskjapp.R
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.fragment.CollectGoodsListFragment
import com.lc.whpskjapp.fragment.CollectStoreListFragment

class CollectActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect)
        setTitleName(R.string.my_collect)
        setTitleNameColor(R.color.white)
        setTitleBackground(R.color.main_color)
        setLeftButtonImg(R.mipmap.icon_base_title_back_white)

        findViewById<ViewPager2>(R.id.viewpager2).adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                // Position 0 gives the store list and 1 the goods list, and any other position
                // falls back to the store list.
                return when (position) {
                    1 -> {
                        CollectGoodsListFragment.getInstance()
                    }
                    0 -> {
                        CollectStoreListFragment.getInstance()
                    }
                    else -> {
                        CollectStoreListFragment.getInstance()
                    }
                }
            }
        }

        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_layout), findViewById<ViewPager2>(R.id.viewpager2)) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.store)
                1 -> tab.text = getString(R.string.goods)
            }
        }.attach()

        // Defaults to 0, the store tab, when the extra is missing, and is applied after the
        // adapter is attached.
        val position = intent.getIntExtra("position", 0);
        findViewById<ViewPager2>(R.id.viewpager2).currentItem = position
    }
}
