/*
 * Bottom sheet whose arguments from newInstance are read in onViewCreated: an edit flag and the
 * folder's JSON. The save click trims and checks the title, then saveFolder builds the request
 * from the folder, or from the stored master grade and subject. A success code posts an empty
 * FolderModel on the EventBus and closes the sheet.
 */
package com.solvirix.scientificstudy.library.fragm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.library.model.FolderModel
import com.solvirix.scientificstudy.library.model.req.AddEditFolderReq
import com.solvirix.scientificstudy.webservice.IService
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Bottom sheet that names a new folder of the master grade and subject, or renames the folder
 * given as JSON. Once the server keeps it, a FolderModel with id 0 asks the folder page to reload.
 */
class BSAddEditFolder : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(isEdit: Boolean, folderJson: String): BSAddEditFolder {
            return BSAddEditFolder().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_EDIT", isEdit)
                    putString("ARG_FOLDER", folderJson)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_add_edit_folder, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isEdit = requireArguments().getBoolean("IS_EDIT")
        // Only edit mode parses the JSON; otherwise a default FolderModel is used, and in
        // saveFolder its id decides between renaming and creating.
        val folder = if (isEdit) Gson().fromJson(requireArguments().getString("ARG_FOLDER"), FolderModel::class.java)
        else FolderModel()
        val edtFolderTitle = view.findViewById<AppCompatEditText>(R.id.edtFolderTitle)
        view.findViewById<AppCompatTextView>(R.id.txtHeader)
            .setText(if (isEdit) R.string.str_rename_folder else R.string.str_new_folder)
        edtFolderTitle.setText(folder.title)
        view.findViewById<View>(R.id.btnSave).setOnClickListener {
            val title = edtFolderTitle.text.toString().trim()
            // A title made only of spaces trims to empty, so it shows an error on the field and
            // the server is not called.
            if (title.isEmpty()) edtFolderTitle.error = "Required folder title" else saveFolder(folder, title)
        }
    }

    private fun saveFolder(folder: FolderModel, title: String) {
        val userPref = UserPreference.getInstance(requireContext())
        val userData = userPref.userData
        // The request renames exactly when the folder has a non-zero id, and then keeps that
        // folder's own grade and subject. Otherwise it sends id 0 with the stored grade and
        // subject, and either one falls back to 0 when it is missing.
        val req = if (folder.id != 0) AddEditFolderReq(folder.id, title, folder.eLearningClassId, folder.eLearningSubjectId)
        else AddEditFolderReq(0, title, userPref.masterGradeData?.Id ?: 0, userPref.masterSubjectData?.id ?: 0)
        DataRepo(IService::class.java, requireContext()).service
            .addEditFolder(userData.userId, userData.schoolId, userData.studentId, req)
            .enqueue(object : Callback<Bean> {
                override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                    // A response without a body, such as an HTTP error, ends here with no toast
                    // and leaves the sheet open.
                    val bean = response.body() ?: return
                    Utility.showToast(context, bean.msg)
                    // Only code 100 closes the sheet; any other code shows the server's message
                    // and leaves the sheet open so the user can retry.
                    if (bean.rcode == 100) {
                        EventBus.getDefault().post(FolderModel())
                        dismiss()
                    }
                }

                override fun onFailure(call: Call<Bean>, t: Throwable) {
                    // A network or conversion failure shows one generic message and keeps the
                    // sheet open.
                    Utility.showToast(context, getString(R.string.msg_server_call_error))
                }
            })
    }
}
