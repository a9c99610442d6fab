/*
 * An extension on the fr_teach binding. It adds one tab per title, shows the first list at once,
 * and then keeps rvClassRoom's adapter in step with the selected tab. A field owned by the
 * listener keeps the first list's message visibility while another tab is showing.
 */
package com.solvirix.scientificstudy.classroom.frag

import android.view.View.GONE
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.solvirix.scientificstudy.databinding.FrTeachBinding

/**
 * Shows the classroom page's lists as the tabs of fr_teach, titles in the order of their lists: the
 * list of the tab picked goes into rvClassRoom, the first at once. The empty-list message belongs
 * to the first list and is shown with it only.
 */
fun FrTeachBinding.showTabs(titles: Array<String>, vararg lists: RecyclerView.Adapter<*>?) {
    for (title in titles) tabClassRoom.addTab(tabClassRoom.newTab().setText(title))
    rvClassRoom.adapter = lists[0]
    tabClassRoom.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        // Starts GONE: if tab 0 is left before anything set the message, coming back keeps it
        // hidden.
        private var firstListMessage = GONE

        override fun onTabSelected(tab: TabLayout.Tab) {
            // lists needs an entry for every tab position; a null entry clears the list view.
            rvClassRoom.adapter = lists[tab.position]
            includeBinding!!.noRecord.visibility = if (tab.position == 0) firstListMessage else GONE
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            // TabLayout calls unselect before select, so the message state is saved before the
            // next tab hides it.
            if (tab.position == 0) firstListMessage = includeBinding!!.noRecord.visibility
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    })
}
