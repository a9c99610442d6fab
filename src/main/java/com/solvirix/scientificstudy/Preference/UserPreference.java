package com.solvirix.scientificstudy.Preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solvirix.scientificstudy.Base.Model.ClassModel;
import com.solvirix.scientificstudy.Base.Model.DropDownModel;
import com.solvirix.scientificstudy.Base.Model.SchoolModel;
import com.solvirix.scientificstudy.Base.Model.UserModel;
import com.solvirix.scientificstudy.library.model.LearningStatusBean;

/**
 * What the app keeps between runs, as JSON in its shared preferences: the school, the signed-in
 * user, and the master grade and subject that the library works in. Getters return null for what
 * is not stored.
 */
public class UserPreference {
    private static final String PREF_NAME = "UserPreference";
    private static final String SCHOOL_DATA = "schoolData";
    private static final String USER_DATA = "userData";
    private static final String MASTER_GRADE = "masterGrade";
    private static final String MASTER_SUBJECT = "masterSubject";
    private static final String LEAR_TECH_STATUS = "learTechStatus";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private UserPreference(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static UserPreference getInstance(Context context) {
        return new UserPreference(context);
    }

    private <T> T get(String key, Class<T> type) {
        return gson.fromJson(preferences.getString(key, null), type);
    }

    private void put(String key, Object value) {
        preferences.edit().putString(key, gson.toJson(value)).apply();
    }

    public SchoolModel getSchoolData() {
        return get(SCHOOL_DATA, SchoolModel.class);
    }

    public void setSchoolData(SchoolModel schoolData) {
        put(SCHOOL_DATA, schoolData);
    }

    public boolean isSchoolKeyAvailable() {
        return preferences.contains(SCHOOL_DATA);
    }

    public UserModel getUserData() {
        return get(USER_DATA, UserModel.class);
    }

    public void setUserData(UserModel userData) {
        put(USER_DATA, userData);
    }

    public ClassModel getMasterGradeData() {
        return get(MASTER_GRADE, ClassModel.class);
    }

    public void setMasterGradeData(ClassModel masterGrade) {
        put(MASTER_GRADE, masterGrade);
    }

    public void removeMasterGrade() {
        preferences.edit().remove(MASTER_GRADE).apply();
    }

    public DropDownModel getMasterSubjectData() {
        return get(MASTER_SUBJECT, DropDownModel.class);
    }

    public void setMasterSubjectData(DropDownModel masterSubject) {
        put(MASTER_SUBJECT, masterSubject);
    }

    /** The learning or teaching statuses a user can give a learning material. */
    public LearningStatusBean getLearTechStatusData() {
        return get(LEAR_TECH_STATUS, LearningStatusBean.class);
    }

    public void setLearTechStatusData(LearningStatusBean learTechStatus) {
        put(LEAR_TECH_STATUS, learTechStatus);
    }

    /** The signed-in user's id, name and school's key. */
    public int getUserId() {
        return getUserData().getUserId();
    }

    public String getUserName() {
        return getUserData().getUserName();
    }

    public String getSchoolCode() {
        return getSchoolData().getSchoolKey();
    }

    /** The grade a new learning material is filed under: the master grade. */
    public ClassModel getClassData() {
        return getMasterGradeData();
    }

    /** The subject a new learning material is filed under: the master subject. */
    public DropDownModel getSubjectData() {
        return getMasterSubjectData();
    }
}
