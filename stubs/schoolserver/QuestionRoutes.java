// Part of the stand-in school server (see SchoolServer): the library's questions, kept in the
// state's "questions" with their options and files, and their shares with classes in
// "questionShares".
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class QuestionRoutes {
    private final SchoolServer server;

    QuestionRoutes(SchoolServer server) {
        this.server = server;
        server.route("/api/onlineexam/getallquestions", this::questions);
        server.route("/api/onlineexam/createquestion", this::save);
        server.route("/api/onlineexam/getquestiondetails", request -> {
            JsonObject question = question(request.intParam("questionid"));
            return question == null ? SchoolServer.refusal("No such question")
                    : SchoolServer.success(shown(question, request.param("userid")));
        });
    }

    private JsonObject question(int id) {
        for (JsonElement element : server.state.getAsJsonArray("questions")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A question as a user sees it: who made it, whether the user may edit it, whether it is shared. */
    private JsonObject shown(JsonObject question, String userId) {
        JsonObject shown = question.deepCopy();
        for (JsonElement user : server.state.getAsJsonArray("users")) {
            if (SchoolServer.is(user.getAsJsonObject(), "userId", question.get("createdBy").getAsString())) {
                shown.add("createdByName", user.getAsJsonObject().get("userName"));
            }
        }
        shown.addProperty("isAllowEdit", SchoolServer.is(question, "createdBy", userId));
        boolean shared = false;
        for (JsonElement share : server.state.getAsJsonArray("questionShares")) {
            shared |= SchoolServer.is(share.getAsJsonObject(), "itemId", question.get("id").getAsString());
        }
        shown.addProperty("isPublish", shared);
        return shown;
    }

    /** The school's questions of the filter's grade and subject, and of its type when it names one. */
    private JsonObject questions(SchoolServer.Request request) {
        JsonObject filter = JsonParser.parseString(request.param("searchFilter")).getAsJsonObject();
        String type = filter.get("QuestionType").getAsString();
        JsonArray data = new JsonArray();
        for (JsonElement element : server.state.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            if (SchoolServer.is(question, "schoolId", request.param("schoolid"))
                    && SchoolServer.is(question, "grade", filter.get("Grade").getAsString())
                    && SchoolServer.is(question, "subjectId", filter.get("SubjectId").getAsString())
                    && (type.isEmpty() || SchoolServer.is(question, "questionType", type))) {
                data.add(shown(question, request.param("userid")));
            }
        }
        return data.size() == 0 ? SchoolServer.refusal("No record found") : SchoolServer.success(data);
    }

    /**
     * Creates the model's question, or with an id edits that one when its maker sends it. Uploaded
     * "image" and "audio" files take the place of the model's paths.
     */
    private JsonObject save(SchoolServer.Request request) {
        JsonObject model = request.json().getAsJsonObject();
        int id = model.has("id") ? model.get("id").getAsInt() : 0;
        JsonObject old = id == 0 ? null : question(id);
        if (id != 0 && (old == null || !SchoolServer.is(old, "createdBy", model.get("userId").getAsString()))) {
            return SchoolServer.refusal("You can not edit this question");
        }
        if (model.get("title").getAsString().trim().isEmpty()) {
            return SchoolServer.refusal("Required question title");
        }
        if (model.get("grade").getAsInt() == 0 || model.get("subjectId").getAsInt() == 0) {
            return SchoolServer.refusal("Please select grade and subject");
        }
        if (model.getAsJsonArray("options").size() == 0) {
            return SchoolServer.refusal("Required options");
        }
        for (JsonObject upload : request.uploads) {
            model.add(upload.get("part").getAsString() + "Path", upload.get("path"));
        }
        for (String key : new String[] {"createdByName", "isAllowEdit", "isPublish", "studentId"}) {
            model.remove(key);
        }
        model.add("createdBy", model.remove("userId"));
        if (old == null) {
            model.addProperty("id", server.nextId());
            model.addProperty("createdOnString", new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date()));
            server.state.getAsJsonArray("questions").add(model);
        } else {
            model.add("createdOnString", old.get("createdOnString"));
            server.state.getAsJsonArray("questions").remove(old);
            server.state.getAsJsonArray("questions").add(model);
        }
        JsonObject answer = SchoolServer.success(model);
        answer.addProperty("msg", old == null ? "Question created" : "Question updated");
        return answer;
    }

    /** Shares a question with a class of the school in one of the class's subjects, once. */
    JsonObject share(SchoolServer.Request request) {
        if (question(request.intParam("itemid")) == null) {
            return SchoolServer.refusal("No such question");
        }
        boolean subjectOfClass = false;
        for (JsonElement subject : server.state.getAsJsonArray("classSubjects")) {
            subjectOfClass |= SchoolServer.is(subject.getAsJsonObject(), "classId", request.param("classid"))
                    && SchoolServer.is(subject.getAsJsonObject(), "Id", request.param("subjectid"));
        }
        if (!subjectOfClass) {
            return SchoolServer.refusal("No such class or subject");
        }
        JsonObject share = new JsonObject();
        share.addProperty("itemId", request.intParam("itemid"));
        share.addProperty("classId", request.intParam("classid"));
        share.addProperty("subjectId", request.intParam("subjectid"));
        if (server.state.getAsJsonArray("questionShares").contains(share)) {
            return SchoolServer.refusal("Already shared with this class");
        }
        server.state.getAsJsonArray("questionShares").add(share);
        JsonObject answer = SchoolServer.success(share);
        answer.addProperty("msg", "Shared with the class");
        return answer;
    }
}
