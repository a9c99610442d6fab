// Part of the stand-in school server (see SchoolServer): the library's questions, kept in the
// state's "questions" with their options and files; a question shared with a class (LibraryRoutes
// shares it, in "itemShares") is published.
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
            JsonObject question = server.find("questions", request.intParam("questionid"));
            return question == null ? SchoolServer.refusal("No such question")
                    : SchoolServer.success(shown(question, request.param("userid")));
        });
    }

    /** A question as a user sees it: who made it, whether the user may edit it, whether it is shared. */
    private JsonObject shown(JsonObject question, String userId) {
        JsonObject shown = question.deepCopy();
        shown.addProperty("createdByName", server.userName(question.get("createdBy").getAsInt()));
        shown.addProperty("isAllowEdit", SchoolServer.is(question, "createdBy", userId));
        boolean shared = false;
        for (JsonElement share : server.state.getAsJsonArray("itemShares")) {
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
        JsonObject old = id == 0 ? null : server.find("questions", id);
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
}
