/*
 * Bottom sheet that loads the topics for one class and subject and lets the user pick, rename,
 * delete or add one. After each successful change it reloads the list from the server.
 * onViewCreated swaps a zero id for the master grade or subject saved in UserPreference, then
 * builds the service and the list and loads the topics. A pick goes to mListener when one is set
 * and onto EventBus, then the sheet closes. Adding and renaming share saveTopic and are told apart
 * by editTopicId.
 */
package com.solvirix.scientificstudy.Dashboard.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonObject;
import com.solvirix.scientificstudy.Base.Model.Bean;
import com.solvirix.scientificstudy.Base.Model.UserModel;
import com.solvirix.scientificstudy.Base.Repo.DataRepo;
import com.solvirix.scientificstudy.Preference.UserPreference;
import com.solvirix.scientificstudy.R;
import com.solvirix.scientificstudy.Utilities.Utility;
import com.solvirix.scientificstudy.eventModel.TopicEvent;
import com.solvirix.scientificstudy.library.LibTopicAdapter;
import com.solvirix.scientificstudy.question.model.TopicBean;
import com.solvirix.scientificstudy.question.model.TopicDataModel;
import com.solvirix.scientificstudy.webservice.IService;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bottom sheet of the topics of a grade and subject (0 for either: the master one). A tap on a
 * topic hands it to mListener, posts it as a TopicEvent and closes the sheet; the user's own
 * topics can be renamed and deleted, and a new one added.
 */
public class BSTopicListFragment extends BottomSheetDialogFragment {
    /**
     * Not part of the arguments, so it is lost when the sheet is recreated and must be set again
     * through setMListener.
     */
    private TopicListListener mListener;
    /**
     * Cleared and refilled in place, never replaced, and each change is followed by
     * notifyDataSetChanged.
     */
    private final ArrayList<TopicDataModel> topicList = new ArrayList<>();
    private LibTopicAdapter adapter;
    private IService iService;
    private UserModel userData;
    private int classId;
    /**
     * After onViewCreated, this and classId are 0 only when neither the argument nor a saved
     * master value gave one.
     */
    private int subjectId;
    /** The topic being renamed, or 0 while a new one is typed. */
    private int editTopicId = 0;
    private AppCompatEditText edtTopicTitle;
    private AppCompatTextView txtEmpty;

    public interface TopicListListener {
        void onTopicListRowClick(TopicDataModel itemData);
    }

    public static BSTopicListFragment newInstance(int classId, int subjectId) {
        BSTopicListFragment fragment = new BSTopicListFragment();
        Bundle args = new Bundle();
        // Stored in the arguments bundle, so the ids survive the sheet being recreated.
        args.putInt("ARG_CLASS_ID", classId);
        args.putInt("ARG_SUBJECT_ID", subjectId);
        fragment.setArguments(args);
        return fragment;
    }

    public TopicListListener getMListener() {
        return mListener;
    }

    public void setMListener(TopicListListener mListener) {
        this.mListener = mListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_topic_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserPreference userPref = UserPreference.getInstance(requireContext());
        userData = userPref.getUserData();
        // One service per sheet view. Its callbacks run on the main thread through DataRepo's
        // executor, which lets them touch the views.
        iService = new DataRepo<>(IService.class, requireContext()).getService();
        classId = requireArguments().getInt("ARG_CLASS_ID");
        subjectId = requireArguments().getInt("ARG_SUBJECT_ID");
        // The saved master grade and subject are used only when the id is 0. If nothing is saved
        // either, the id stays 0 and getTopicList shows a prompt without calling the server.
        if (classId == 0 && userPref.getMasterGradeData() != null) {
            classId = userPref.getMasterGradeData().Id;
        }
        if (subjectId == 0 && userPref.getMasterSubjectData() != null) {
            subjectId = userPref.getMasterSubjectData().getId();
        }
        edtTopicTitle = view.findViewById(R.id.edtTopicTitle);
        txtEmpty = view.findViewById(R.id.txtEmpty);
        adapter = new LibTopicAdapter(requireContext(), topicList);
        // One listener handles the whole row and its two buttons, told apart by the tapped view's
        // id: the delete button deletes, the edit button starts a rename, and anything else
        // selects the topic.
        adapter.setOnItemClickListener((position, v) -> {
            TopicDataModel topic = adapter.getItemData(position);
            if (v.getId() == R.id.relDelete) {
                deleteTopic(topic);
            } else if (v.getId() == R.id.relEdit) {
                // Starting a rename only fills the box and remembers the id. Nothing is sent until
                // Save is tapped.
                editTopicId = topic.getId();
                edtTopicTitle.setText(topic.getTitle());
            } else {
                selectTopic(topic);
            }
        });
        RecyclerView rvTopic = view.findViewById(R.id.rvTopic);
        rvTopic.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvTopic.setAdapter(adapter);
        view.findViewById(R.id.btnSaveTopic).setOnClickListener(v -> saveTopic());
        getTopicList();
    }

    private void selectTopic(TopicDataModel topic) {
        if (mListener != null) {
            mListener.onTopicListRowClick(topic);
        }
        // The event carries the title and the id as text, so id 42 is sent as "42".
        TopicEvent event = new TopicEvent();
        event.setTopic(topic.getTitle());
        event.setTopicId(String.valueOf(topic.getId()));
        EventBus.getDefault().post(event);
        // The sheet is dismissed only after both mListener and EventBus have been told.
        dismiss();
    }

    private void showEmpty(String message) {
        // Empties the list so that old topics do not show under the message.
        topicList.clear();
        adapter.notifyDataSetChanged();
        txtEmpty.setVisibility(View.VISIBLE);
        txtEmpty.setText(message);
    }

    private void getTopicList() {
        // Both ids are needed, and no request is sent while either one is 0.
        if (classId == 0 || subjectId == 0) {
            showEmpty(getString(R.string.msg_select_class_and_subject));
            return;
        }
        iService.getTopicList(userData.getUserId(), userData.getSchoolId(), userData.getStudentId(), classId, subjectId)
                .enqueue(new Callback<TopicBean>() {
                    @Override
                    public void onResponse(@NonNull Call<TopicBean> call, @NonNull Response<TopicBean> response) {
                        TopicBean bean = response.body();
                        // A null body (for example an HTTP error status), a code other than 100,
                        // or missing data all clear the list. The message shown is the server's
                        // msg when there is a body, and the no-record text when there is not.
                        if (bean == null || bean.getRcode() != 100 || bean.getData() == null) {
                            showEmpty(bean == null ? getString(R.string.msg_no_record_found) : bean.getMsg());
                            return;
                        }
                        // Hides the empty message that an earlier empty load may have shown.
                        txtEmpty.setVisibility(View.GONE);
                        topicList.clear();
                        topicList.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(@NonNull Call<TopicBean> call, @NonNull Throwable t) {
                        // A network failure also clears the list, so the sheet never shows topics
                        // it could not confirm.
                        showEmpty(getString(R.string.msg_server_call_error));
                    }
                });
    }

    private void saveTopic() {
        String title = edtTopicTitle.getText().toString().trim();
        // A title of only spaces trims to empty and is refused before any request is made.
        if (title.isEmpty()) {
            edtTopicTitle.setError("Required topic title");
            return;
        }
        JsonObject model = new JsonObject();
        // Sends editTopicId as id: 0 before any edit tap or after a successful save, otherwise the
        // id of the topic picked for renaming.
        model.addProperty("id", editTopicId);
        model.addProperty("title", title);
        model.addProperty("userId", userData.getUserId());
        model.addProperty("schoolId", userData.getSchoolId());
        model.addProperty("eLearningClassId", classId);
        model.addProperty("eLearningSubjectId", subjectId);
        // model.toString() writes the JsonObject as JSON text, for example
        // {"id":0,"title":"Cells","userId":7,...}.
        iService.addTopic(model.toString(), null, RequestBody.create("", MultipartBody.FORM)).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(@NonNull Call<Bean> call, @NonNull Response<Bean> response) {
                Bean bean = response.body();
                // A null body, as for an HTTP error status, ends here with no toast, and the box
                // keeps its text and id.
                if (bean == null) {
                    return;
                }
                Utility.showToast(getContext(), bean.getMsg());
                // The form is reset only on success, so a failed rename can be tried again with
                // the same id and text.
                if (bean.getRcode() == 100) {
                    editTopicId = 0;
                    edtTopicTitle.setText("");
                    // The list is reloaded from the server instead of edited locally, so it shows
                    // the server's ids and order.
                    getTopicList();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Bean> call, @NonNull Throwable t) {
                Utility.showToast(getContext(), getString(R.string.msg_server_call_error));
            }
        });
    }

    private void deleteTopic(TopicDataModel topic) {
        // The request is sent as soon as the delete button is tapped, with no confirmation. On
        // success the list is reloaded from the server rather than the row being removed locally.
        iService.deleteTopic(userData.getUserId(), topic.getId()).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(@NonNull Call<Bean> call, @NonNull Response<Bean> response) {
                Bean bean = response.body();
                if (bean == null) {
                    return;
                }
                Utility.showToast(getContext(), bean.getMsg());
                if (bean.getRcode() == 100) {
                    getTopicList();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Bean> call, @NonNull Throwable t) {
                Utility.showToast(getContext(), getString(R.string.msg_server_call_error));
            }
        });
    }
}
