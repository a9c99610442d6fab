/*
 * Shows a role-choice screen and sends a tap either to the login screen or to the school-key entry
 * screen. onCreate stores the activity as context, fetches the UserPreference instance, inflates
 * the layout and only then wires the listeners, so userPref and binding are set before any tap
 * reaches openLogin. openLogin checks userPref for a stored school key. If one exists,
 * LoginActivity starts; if not, redirectToEnterKey picks a preset key and paid flag and passes
 * both to EnterSchoolKeyActivity as extras.
 */
package com.solvirix.scientificstudy.Login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.databinding.ActivityAuthBinding

class AuthActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "LoginLogs"
        private const val EMAIL = "email"
        private const val AUTH_TYPE = "rerequest"
        private const val USER_POSTS = "user_posts"
    }

    lateinit var binding: ActivityAuthBinding
    /**
     * Set to this activity in onCreate and used there only to fetch the preference instance.
     */
    var context: Context? = null
    lateinit var userPref: UserPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        // This must run before attachListener, because openLogin reads userPref and reading a
        // lateinit before it is assigned throws.
        userPref = UserPreference.getInstance(context)

        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        attachListener()

    }

    private fun attachListener() {

        binding.txtAsAdmin.setOnClickListener {
        }


        binding.txtAsTeacher.setOnClickListener {
            // The teacher, parent and have-an-account taps share this one path, so where each
            // leads depends only on whether a key is stored.
            openLogin()
        }

        binding.txtAsParent.setOnClickListener {
            openLogin()
        }

        binding.txtHaveAnAccount.setOnClickListener {
            openLogin()
        }

    }

    private fun openLogin() {
        // Only a true result leads to login; every other result opens key entry.
        when (userPref.isSchoolKeyAvailable()) {
            true -> redirectToLogin()
            else -> redirectToEnterKey()
        }
    }

    fun redirectToLogin() {
        // finish is not called, so this screen stays on the back stack beneath the login screen.
        startActivity(Intent(this, LoginActivity::class.java))
    }

    fun redirectToEnterKey() {
        // Each branch of the when below assigns both vals exactly once, and the compiler checks
        // this.
        val key: String
        val paid: Boolean
        // School group code of this build decides the preset school key
        when ("amulya_institute") {
            "yadgar_public_school" -> {
                key = "yadgar"
                paid = true
            }
            "dps_sitapur" -> {
                key = "dpssitapur"
                paid = true
            }
            "sufiapublic_school" -> {
                key = "sufia"
                paid = true
            }
            "vidya_sanskar_school" -> {
                key = "vidyasanskar"
                paid = true
            }
            "little_one_jaipuria_preschool" -> {
                key = "littleone"
                paid = true
            }
            "him_international_school" -> {
                key = "himschool"
                paid = true
            }
            "vivekananda_world_school" -> {
                key = "vws"
                paid = true
            }

            "loyal_public_school" -> {
                key = "Loyal"
                paid = true
            }
            "yadgarpublic_school" -> {
                key = "yadgar"
                paid = true
            }
            "om_shree_sant_academy" -> {
                key = "ossacademy"
                paid = true
            }
            else -> {
                key = ""
                paid = false
            }
        }
        // The when subject matches none of the listed codes, so the else branch runs and the
        // extras carry an empty key with isPaidApp false.
        val intent = Intent(this@AuthActivity, EnterSchoolKeyActivity::class.java)
        // EnterSchoolKeyActivity reads these under the names schoolKey and isPaidApp, so the names
        // here must stay in step with its reader.
        intent.putExtra("schoolKey",key)
        intent.putExtra("isPaidApp",paid)
        startActivity(intent)
    }
}
