package com.solvirix.scientificstudy.Login.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import com.solvirix.scientificstudy.Base.Model.SchoolBean
import com.solvirix.scientificstudy.Base.Repo.BaseService
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Asks for the school key and has the server name the school. The school's data is kept, so the
 * key is asked only once, and login opens.
 */
class EnterSchoolKeyActivity : AppCompatActivity() {

    private lateinit var edtSchoolKey: AppCompatEditText
    private lateinit var userPref: UserPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_school_key)
        userPref = UserPreference.getInstance(this)

        edtSchoolKey = findViewById(R.id.edtSchoolKey)
        edtSchoolKey.setText(intent.getStringExtra("schoolKey"))
        // A paid app is built for one school, whose key it brings.
        edtSchoolKey.isEnabled = !intent.getBooleanExtra("isPaidApp", false)
        findViewById<View>(R.id.btnSubmit).setOnClickListener { submitKey() }
    }

    private fun submitKey() {
        val key = edtSchoolKey.text.toString().trim()
        if (key.isEmpty()) {
            edtSchoolKey.error = getString(R.string.msg_enter_school_key)
            return
        }
        val progressDialog = CustomProgressDialog(this)
        progressDialog.show()
        DataRepo(BaseService::class.java, this).service.getSchool(key).enqueue(object : Callback<SchoolBean> {
            override fun onResponse(call: Call<SchoolBean>, response: Response<SchoolBean>) {
                progressDialog.dismiss()
                val bean = response.body()
                if (bean?.rcode == 100) {
                    userPref.schoolData = bean.data
                    startActivity(Intent(this@EnterSchoolKeyActivity, LoginActivity::class.java))
                } else {
                    Utility.showToast(this@EnterSchoolKeyActivity, bean?.msg ?: getString(R.string.msg_server_call_error))
                }
            }

            override fun onFailure(call: Call<SchoolBean>, t: Throwable) {
                progressDialog.dismiss()
                Utility.showToast(this@EnterSchoolKeyActivity, getString(R.string.msg_server_call_error))
            }
        })
    }
}
