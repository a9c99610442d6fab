/*
 * Inflates the messages layout and attaches a linear list to one adapter. It then sends a single
 * request per view, using the user, school and academic-year ids kept in UserPreference. A reply
 * with rcode 100 fills the adapter. Any other reply, an empty body or a failed call shows the
 * no-record panel, with the server's msg or a stock error text.
 */
package com.solvirix.scientificstudy.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.activity.model.BroadcastMessageBean
import com.solvirix.scientificstudy.webservice.IService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The main screen's Messages page: the broadcast messages the signed-in user received, or why
 * there are none.
 */
class BroadcastMessageFragment : Fragment() {
    /**
     * Created with the fragment, not the view, so it lives through a view rebuild while the
     * request is sent again for each new view.
     */
    private val adapter = BroadcastMessageDataAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_broadcast_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rvMessage = view.findViewById<RecyclerView>(R.id.rvMessage)
        rvMessage.layoutManager = LinearLayoutManager(context)
        rvMessage.adapter = adapter
        val userData = UserPreference.getInstance(context).userData
        // The inbox of every message type, unfiltered.
        DataRepo(IService::class.java, requireContext()).service
            .getBroadcastMessage(userData.userId, userData.schoolId, userData.academicyearId, "All", "All")
            .enqueue(object : Callback<BroadcastMessageBean> {
                override fun onResponse(call: Call<BroadcastMessageBean>, response: Response<BroadcastMessageBean>) {
                    val bean = response.body()
                    // A null body makes the safe call give null, which is not 100, so that case
                    // falls to the no-record branch.
                    if (bean?.rcode == 100) {
                        adapter.submitList(bean.data)
                    } else {
                        // The server's own msg is preferred; with no body or no msg the stock
                        // server-call error string is shown.
                        showNoRecord(view, bean?.msg ?: view.context.getString(R.string.msg_server_call_error))
                    }
                }

                override fun onFailure(call: Call<BroadcastMessageBean>, t: Throwable) {
                    // Retrofit reports network and conversion errors here, with no body to read,
                    // so only the stock error is shown.
                    showNoRecord(view, view.context.getString(R.string.msg_server_call_error))
                }
            })
    }

    private fun showNoRecord(view: View, message: String) {
        // Both views are looked up in the given root on every call.
        view.findViewById<View>(R.id.noRecord).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.noRecordMsg).text = message
    }
}
