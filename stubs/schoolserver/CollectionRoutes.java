// Part of the stand-in school server (see SchoolServer): question collections of a grade and
// subject, kept in the state's "collections" with who may see them ("shareModes"). A question
// belongs to the collection its "questionBankId" names (QuestionRoutes saves it); the answers a
// student submits are kept in "collectionResponses", with which of the picked answers were right.
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class CollectionRoutes {
    private final SchoolServer server;

    CollectionRoutes(SchoolServer server) {
        this.server = server;
        server.route("/api/elearning/getitemsharemode", request -> SchoolServer.success(server.state.get("shareModes")));
        server.route("/api/onlineexam/getallquestioncollection", this::collections);
        server.route("/api/onlineexam/addeditnewquestioncollection", this::save);
        server.route("/api/onlineexam/getquestionsfromcollection", request -> {
            int id = request.intParam("questionbankid");
            // id 0: the collection form's collection before it is saved
            return id != 0 && server.find("collections", id) == null ? SchoolServer.refusal("No such collection")
                    : SchoolServer.success(questions(id, -1));
        });
        server.route("/api/onlineexam/getstudentquesansbycollection", request ->
                server.find("collections", request.intParam("questionbankid")) == null ? SchoolServer.refusal("No such collection")
                        : SchoolServer.success(questions(request.intParam("questionbankid"), request.intParam("studentid"))));
        server.route("/api/onlineexam/poststudentquestioncollectionresponse", this::respond);
    }

    /** The collections of the school's grade and subject that the user made or that are shown to all. */
    private JsonObject collections(SchoolServer.Request request) {
        JsonArray data = new JsonArray();
        for (JsonElement element : server.state.getAsJsonArray("collections")) {
            JsonObject collection = element.getAsJsonObject();
            JsonObject shareMode = server.find("shareModes", collection.get("shareModeId").getAsInt());
            boolean mine = SchoolServer.is(collection, "createdBy", request.param("userid"));
            if (SchoolServer.is(collection, "schoolId", request.param("schoolid"))
                    && SchoolServer.is(collection, "grade", request.param("grade"))
                    && SchoolServer.is(collection, "subjectId", request.param("subjectid"))
                    && (mine || shareMode.get("toAll").getAsBoolean())) {
                JsonObject row = collection.deepCopy();
                row.addProperty("questionCount", String.valueOf(questions(collection.get("id").getAsInt(), -1).size()));
                row.addProperty("isAllowEdit", mine);
                row.add("shareModeName", shareMode.get("title"));
                data.add(row);
            }
        }
        return data.size() == 0 ? SchoolServer.refusal("No record found") : SchoolServer.success(data);
    }

    /** Creates the model's collection (id 0), or edits it for its maker; an uploaded "image" becomes its image. */
    private JsonObject save(SchoolServer.Request request) {
        JsonObject model = request.json().getAsJsonObject();
        int id = model.get("id").getAsInt();
        JsonObject old = id == 0 ? null : server.find("collections", id);
        if (id != 0 && (old == null || !SchoolServer.is(old, "createdBy", model.get("userId").getAsString()))) {
            return SchoolServer.refusal("You can not edit this collection");
        }
        if (model.get("title").getAsString().trim().isEmpty() || model.get("description").getAsString().trim().isEmpty()) {
            return SchoolServer.refusal("Required collection title and description");
        }
        if (server.find("shareModes", model.get("shareModeId").getAsInt()) == null) {
            return SchoolServer.refusal("Please select visible to");
        }
        if (!model.has("grade") || !model.has("subjectId")) {
            return SchoolServer.refusal("Please select grade and subject");
        }
        JsonObject collection = old == null ? new JsonObject() : old;
        if (old == null) {
            collection.addProperty("id", server.nextId());
            collection.addProperty("schoolId", model.get("schoolId").getAsInt());
            collection.addProperty("createdBy", model.get("userId").getAsInt());
            collection.addProperty("createdOnString", new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date()));
            collection.addProperty("grade", model.get("grade").getAsInt());
            collection.addProperty("subjectId", model.get("subjectId").getAsInt());
            server.state.getAsJsonArray("collections").add(collection);
        }
        collection.addProperty("title", model.get("title").getAsString());
        collection.addProperty("description", model.get("description").getAsString());
        collection.addProperty("shareModeId", model.get("shareModeId").getAsInt());
        for (JsonObject upload : request.uploads) {
            collection.add("imagePath", upload.get("path"));
        }
        JsonObject answer = SchoolServer.success(collection);
        answer.addProperty("msg", old == null ? "Collection created" : "Collection updated");
        return answer;
    }

    /**
     * The collection's questions with their answers: each option an answer with isCorrect (it is a
     * right one) and isAnswered (the student picked it last time; never for studentId -1), the first
     * with the student's last answerComment.
     */
    private JsonArray questions(int collectionId, int studentId) {
        JsonArray data = new JsonArray();
        for (JsonElement element : server.state.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            if (!question.has("questionBankId") || question.get("questionBankId").getAsInt() != collectionId) {
                continue;
            }
            JsonObject response = response(studentId, question.get("id").getAsInt());
            JsonObject row = new JsonObject();
            for (String key : new String[] {"id", "title", "quesType", "questionType", "imagePath"}) {
                if (question.has(key)) {
                    row.add(key, question.get(key));
                }
            }
            JsonArray answers = new JsonArray();
            for (JsonElement option : question.getAsJsonArray("options")) {
                JsonObject answer = new JsonObject();
                answer.add("answer", option.getAsJsonObject().get("name"));
                answer.add("isCorrect", option.getAsJsonObject().get("selected"));
                answer.addProperty("isAnswered", response != null && response.getAsJsonArray("picked").contains(answer.get("answer")));
                if (response != null && answers.size() == 0) {
                    answer.add("answerComment", response.get("answerComment"));
                }
                answers.add(answer);
            }
            row.add("answer", answers);
            data.add(row);
        }
        return data;
    }

    private JsonObject response(int studentId, int questionId) {
        for (JsonElement element : server.state.getAsJsonArray("collectionResponses")) {
            JsonObject response = element.getAsJsonObject();
            if (response.get("studentId").getAsInt() == studentId && response.get("questionId").getAsInt() == questionId) {
                return response;
            }
        }
        return null;
    }

    /**
     * Keeps a student's answers to each question sent (in place of earlier ones): the answers
     * picked, the written answer, and which picked answers are right (for a written answer: that
     * it is the right one, case aside).
     */
    private JsonObject respond(SchoolServer.Request request) {
        JsonArray sent = request.json().getAsJsonArray();
        JsonArray kept = new JsonArray();
        for (JsonElement element : sent) {
            JsonObject question = server.find("questions", element.getAsJsonObject().get("id").getAsInt());
            if (question == null || !question.has("questionBankId")) {
                return SchoolServer.refusal("No such question in a collection");
            }
            JsonObject response = new JsonObject();
            response.addProperty("studentId", request.intParam("studentid"));
            response.addProperty("userId", request.intParam("userid"));
            response.add("questionBankId", question.get("questionBankId"));
            response.add("questionId", question.get("id"));
            JsonArray picked = new JsonArray();
            JsonArray correct = new JsonArray();
            JsonArray options = question.getAsJsonArray("options");
            JsonArray answers = element.getAsJsonObject().getAsJsonArray("answer");
            String comment = answers.size() > 0 && answers.get(0).getAsJsonObject().has("answerComment")
                    ? answers.get(0).getAsJsonObject().get("answerComment").getAsString() : "";
            response.addProperty("answerComment", comment);
            for (int i = 0; i < answers.size() && i < options.size(); i++) {
                JsonObject option = options.get(i).getAsJsonObject();
                boolean right = option.get("selected").getAsBoolean();
                if (answers.get(i).getAsJsonObject().get("isAnswered").getAsBoolean()) {
                    picked.add(option.get("name"));
                    if (right) {
                        correct.add(option.get("name"));
                    }
                }
                if (i == 0 && !comment.trim().isEmpty() && comment.trim().equalsIgnoreCase(option.get("name").getAsString().trim())) {
                    correct.add(comment);
                }
            }
            response.add("picked", picked);
            response.add("correct", correct);
            JsonObject earlier = response(request.intParam("studentid"), question.get("id").getAsInt());
            if (earlier != null) {
                server.state.getAsJsonArray("collectionResponses").remove(earlier);
            }
            server.state.getAsJsonArray("collectionResponses").add(response);
            kept.add(response);
        }
        JsonObject answer = SchoolServer.success(kept);
        answer.addProperty("msg", "Answers submitted");
        return answer;
    }
}
