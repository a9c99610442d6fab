// Part of the stand-in school server (see SchoolServer): the learning library of a grade and
// subject. Folders hold learning materials with their attachments (links, and the files the app
// uploads) or none, materials are filed under topics, and each user marks materials as favourites
// and gives them a learning or teaching status; a material or a question (QuestionRoutes) can be
// shared with a class. Kept in the state's "folders", "learningItems", "topics", "learningStatuses",
// "learningMarks" and "itemShares".
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

class LibraryRoutes {
    private static final String[] FILE_PARTS = {"documentfile", "imagefile", "audiofile"};
    private static final int[] FILE_TYPES = {3, 5, 7};

    private final SchoolServer server;

    LibraryRoutes(SchoolServer server) {
        this.server = server;
        server.route("/api/elearning/getlearningteachingstatus", this::statuses);
        server.route("/api/elearning/getlearningitemcount", this::folders);
        server.route("/api/elearning/addeditfolder", this::saveFolder);
        server.route("/api/elearning/deletefolder", this::deleteFolder);
        server.route("/api/elearning/markuserlearningstatus", this::mark);
        server.route("/api/elearning/getalltopic", this::topics);
        server.route("/api/elearning/addedittopic", this::saveTopic);
        server.route("/api/elearning/deletetopic", this::deleteTopic);
        server.route("/api/elearning/addeditlearningitem", this::saveItem);
        server.route("/api/elearning/getitemdetailsbyid", request -> {
            JsonObject item = server.find("learningItems", request.intParam("itemid"));
            return item == null ? SchoolServer.refusal("No such learning material") : SchoolServer.success(detail(item));
        });
        server.route("/api/elearning/deleteitemattachment", this::deleteAttachment);
        server.route("/api/elearning/assignitemstudentclass", this::share);
    }

    private JsonArray list(String key) {
        if (!server.state.has(key)) {
            server.state.add(key, new JsonArray());
        }
        return server.state.getAsJsonArray(key);
    }

    private static int number(JsonObject object, String key) {
        try {
            return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsInt() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString().trim() : "";
    }

    private JsonObject created(int id, String title, int userId) {
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        object.addProperty("title", title);
        object.addProperty("createdBy", userId);
        object.addProperty("createdByName", server.userName(userId));
        object.addProperty("createdOn", LocalDate.now().toString());
        return object;
    }

    private JsonObject statuses(SchoolServer.Request request) {
        JsonArray data = new JsonArray();
        for (JsonElement status : list("learningStatuses")) {
            if (SchoolServer.is(status.getAsJsonObject(), "mode", request.param("mode"))) {
                data.add(status);
            }
        }
        return data.size() == 0 ? SchoolServer.refusal("No status found") : SchoolServer.success(data);
    }

    /** The user's favourite flag and status of an item, made on first use. */
    private JsonObject markOf(int userId, int itemId) {
        for (JsonElement element : list("learningMarks")) {
            JsonObject mark = element.getAsJsonObject();
            if (number(mark, "userId") == userId && number(mark, "itemId") == itemId) {
                return mark;
            }
        }
        JsonObject mark = new JsonObject();
        mark.addProperty("userId", userId);
        mark.addProperty("itemId", itemId);
        mark.addProperty("isFavorite", false);
        list("learningMarks").add(mark);
        return mark;
    }

    /** An item as the folder page lists it, with the user's marks. */
    private JsonObject row(JsonObject item, int userId) {
        JsonObject mark = markOf(userId, number(item, "id"));
        JsonObject status = server.find("learningStatuses", number(mark, "statusId"));
        JsonObject row = new JsonObject();
        row.addProperty("id", number(item, "id"));
        row.addProperty("title", text(item, "title"));
        row.addProperty("type", text(item, "type"));
        row.addProperty("actionType", number(item, "actionType"));
        row.addProperty("eLearningOriginalFolderId", number(item, "folderId"));
        row.addProperty("isAllowEdit", number(item, "createdBy") == userId);
        row.add("isFavorite", mark.get("isFavorite"));
        row.addProperty("learningTeachingStatus", status == null ? null : String.valueOf(number(status, "id")));
        row.addProperty("learningTeachingStatusName", status == null ? "" : text(status, "title"));
        JsonObject shareMode = server.find("shareModes", number(item, "shareModeId"));
        row.addProperty("shareModeId", number(item, "shareModeId"));
        row.addProperty("shareModeName", shareMode == null ? "" : text(shareMode, "title"));
        return row;
    }

    private JsonObject folders(SchoolServer.Request request) {
        int userId = request.intParam("userid");
        int classId = request.intParam("elearningclassid");
        int subjectId = request.intParam("elearningsubjectid");
        JsonArray folderList = new JsonArray();
        int all = 0;
        int favourites = 0;
        for (JsonElement element : list("folders")) {
            JsonObject folder = element.getAsJsonObject().deepCopy();
            if (number(folder, "eLearningClassId") != classId || number(folder, "eLearningSubjectId") != subjectId) {
                continue;
            }
            JsonArray items = new JsonArray();
            for (JsonElement item : list("learningItems")) {
                JsonObject it = item.getAsJsonObject();
                if (number(it, "folderId") == number(folder, "id") && number(it, "classId") == classId
                        && number(it, "subjectId") == subjectId) {
                    JsonObject row = row(it, userId);
                    items.add(row);
                    all++;
                    favourites += row.get("isFavorite").getAsBoolean() ? 1 : 0;
                }
            }
            folder.addProperty("isAllowEdit", number(folder, "createdBy") == userId);
            folder.add("lerningItem", items);
            folderList.add(folder);
        }
        for (JsonElement element : list("learningItems")) {
            JsonObject item = element.getAsJsonObject();
            if (number(item, "folderId") == 0 && number(item, "classId") == classId && number(item, "subjectId") == subjectId) {
                all++;
                favourites += markOf(userId, number(item, "id")).get("isFavorite").getAsBoolean() ? 1 : 0;
            }
        }
        JsonObject data = new JsonObject();
        data.add("folderList", folderList);
        JsonObject answer = SchoolServer.success(data);
        JsonArray library = new JsonArray();
        library.add(libraryLine("All learning materials", all));
        library.add(libraryLine("Favourites", favourites));
        answer.add("allLibrary", library);
        return answer;
    }

    private static JsonObject libraryLine(String title, int count) {
        JsonObject line = new JsonObject();
        line.addProperty("title", title);
        line.addProperty("count", count);
        return line;
    }

    private JsonObject saveFolder(SchoolServer.Request request) {
        JsonObject req = request.json().getAsJsonObject();
        int userId = request.intParam("userid");
        String title = text(req, "title");
        if (title.isEmpty()) {
            return SchoolServer.refusal("Required folder title");
        }
        if (number(req, "id") != 0) {
            JsonObject folder = server.find("folders", number(req, "id"));
            if (folder == null) {
                return SchoolServer.refusal("No such folder");
            }
            if (number(folder, "createdBy") != userId) {
                return SchoolServer.refusal("Only the folder's owner can rename it");
            }
            folder.addProperty("title", title);
            return message("Folder renamed");
        }
        if (number(req, "eLearningClassId") == 0 || number(req, "eLearningSubjectId") == 0) {
            return SchoolServer.refusal("Please select class and subject.");
        }
        JsonObject folder = created(server.nextId(), title, userId);
        folder.addProperty("eLearningClassId", number(req, "eLearningClassId"));
        folder.addProperty("eLearningSubjectId", number(req, "eLearningSubjectId"));
        list("folders").add(folder);
        return message("Folder created");
    }

    private static JsonObject message(String msg) {
        JsonObject answer = SchoolServer.success(null);
        answer.addProperty("msg", msg);
        return answer;
    }

    private JsonObject deleteFolder(SchoolServer.Request request) {
        JsonObject folder = server.find("folders", request.intParam("folderid"));
        if (folder == null) {
            return SchoolServer.refusal("No such folder");
        }
        if (number(folder, "createdBy") != request.intParam("userid")) {
            return SchoolServer.refusal("Only the folder's owner can delete it");
        }
        for (JsonElement item : list("learningItems")) {
            if (number(item.getAsJsonObject(), "folderId") == number(folder, "id")) {
                return SchoolServer.refusal("This folder has learning materials. Delete them first.");
            }
        }
        list("folders").remove(folder);
        return message("Folder deleted");
    }

    private JsonObject mark(SchoolServer.Request request) {
        JsonObject req = request.json().getAsJsonObject();
        if (server.find("learningItems", number(req, "referenceId")) == null) {
            return SchoolServer.refusal("No such learning material");
        }
        JsonObject mark = markOf(request.intParam("userid"), number(req, "referenceId"));
        if (!text(req, "learningTeachingStatus").isEmpty()) {
            if (server.find("learningStatuses", number(req, "learningTeachingStatus")) == null) {
                return SchoolServer.refusal("No such status");
            }
            mark.addProperty("statusId", number(req, "learningTeachingStatus"));
        }
        if (req.has("isFavorite")) {
            mark.add("isFavorite", req.get("isFavorite"));
        }
        return message("Learning status saved");
    }

    private JsonObject topics(SchoolServer.Request request) {
        int userId = request.intParam("userid");
        JsonArray data = new JsonArray();
        for (JsonElement element : list("topics")) {
            JsonObject topic = element.getAsJsonObject();
            if (number(topic, "classId") != request.intParam("elearningclassid")
                    || number(topic, "subjectId") != request.intParam("elearningsubjectid")) {
                continue;
            }
            JsonObject row = topic.deepCopy();
            row.addProperty("createdOnString", text(topic, "createdOn"));
            row.addProperty("isAllowEdit", number(topic, "createdBy") == userId);
            row.addProperty("itemCount", count("learningItems", number(topic, "id")));
            data.add(row);
        }
        return data.size() == 0 ? SchoolServer.refusal("No topic found") : SchoolServer.success(data);
    }

    private int count(String key, int topicId) {
        int count = 0;
        for (JsonElement element : list(key)) {
            count += number(element.getAsJsonObject(), "topicId") == topicId ? 1 : 0;
        }
        return count;
    }

    private JsonObject saveTopic(SchoolServer.Request request) {
        JsonObject model = request.json().getAsJsonObject();
        String title = text(model, "title");
        if (title.isEmpty()) {
            return SchoolServer.refusal("Required topic title");
        }
        if (number(model, "id") != 0) {
            JsonObject topic = server.find("topics", number(model, "id"));
            if (topic == null || number(topic, "createdBy") != number(model, "userId")) {
                return SchoolServer.refusal("Only the topic's owner can rename it");
            }
            topic.addProperty("title", title);
            return message("Topic saved");
        }
        if (number(model, "eLearningClassId") == 0 || number(model, "eLearningSubjectId") == 0) {
            return SchoolServer.refusal("Please select class and subject.");
        }
        JsonObject topic = created(server.nextId(), title, number(model, "userId"));
        topic.addProperty("classId", number(model, "eLearningClassId"));
        topic.addProperty("subjectId", number(model, "eLearningSubjectId"));
        list("topics").add(topic);
        return message("Topic saved");
    }

    private JsonObject deleteTopic(SchoolServer.Request request) {
        JsonObject topic = server.find("topics", request.intParam("topicid"));
        if (topic == null || number(topic, "createdBy") != request.intParam("userid")) {
            return SchoolServer.refusal("Only the topic's owner can delete it");
        }
        list("topics").remove(topic);
        return message("Topic deleted");
    }

    private JsonObject saveItem(SchoolServer.Request request) {
        JsonObject model = request.json().getAsJsonObject();
        int userId = request.intParam("userid");
        String title = text(model, "materialtitle");
        if (title.isEmpty()) {
            return SchoolServer.refusal("Required material title");
        }
        JsonObject item;
        if (text(model, "id").isEmpty()) {
            if (number(model, "folderid") != 0 && server.find("folders", number(model, "folderid")) == null) {
                return SchoolServer.refusal("No such folder");
            }
            if (request.intParam("assignclassid") == 0 || request.intParam("assignsubjectid") == 0) {
                return SchoolServer.refusal("Please select class and subject.");
            }
            item = created(server.nextId(), title, userId);
            item.addProperty("folderId", number(model, "folderid"));
            item.addProperty("type", text(model, "mode"));
            item.addProperty("actionType", number(model, "materialtype"));
            item.addProperty("classId", request.intParam("assignclassid"));
            item.addProperty("subjectId", request.intParam("assignsubjectid"));
            item.add("attachments", new JsonArray());
            list("learningItems").add(item);
        } else {
            item = server.find("learningItems", number(model, "id"));
            if (item == null || number(item, "createdBy") != userId) {
                return SchoolServer.refusal("Only the owner can edit this learning material");
            }
        }
        item.addProperty("title", title);
        item.addProperty("description", text(model, "description"));
        item.addProperty("topicId", number(model, "topicid"));
        JsonArray attachments = item.getAsJsonArray("attachments");
        for (int type = 1; type <= 2; type++) {
            String links = request.param(type == 1 ? "link" : "videourl");
            for (String link : links == null ? new String[0] : links.split(",")) {
                if (!link.trim().isEmpty()) {
                    attachments.add(attachment(type, link.trim(), null));
                }
            }
        }
        for (JsonObject upload : request.uploads) {
            for (int i = 0; i < FILE_PARTS.length; i++) {
                if (SchoolServer.is(upload, "part", FILE_PARTS[i])) {
                    attachments.add(attachment(FILE_TYPES[i], null, upload.get("path").getAsString()));
                }
            }
        }
        JsonObject answer = SchoolServer.success(detail(item));
        answer.addProperty("msg", "Learning material saved");
        return answer;
    }

    private JsonObject attachment(int type, String link, String path) {
        JsonObject attachment = new JsonObject();
        attachment.addProperty("attachmentKey", server.nextId());
        attachment.addProperty("attachmentType", type);
        attachment.addProperty("attachment", link);
        attachment.addProperty("phicalPath", path);
        return attachment;
    }

    /** An item with its topic and attachments; each attachment names its item as its id. */
    private JsonObject detail(JsonObject item) {
        JsonObject topic = server.find("topics", number(item, "topicId"));
        JsonObject detail = new JsonObject();
        detail.addProperty("id", number(item, "id"));
        detail.addProperty("title", text(item, "title"));
        detail.addProperty("description", text(item, "description"));
        detail.addProperty("eLearningTopicId", topic == null ? null : number(topic, "id"));
        detail.addProperty("eLearningTopicTitle", topic == null ? null : text(topic, "title"));
        detail.addProperty("eLearningOriginalFolderId", number(item, "folderId"));
        JsonArray attachments = new JsonArray();
        for (JsonElement element : item.getAsJsonArray("attachments")) {
            JsonObject attachment = element.getAsJsonObject().deepCopy();
            attachment.addProperty("id", number(item, "id"));
            attachments.add(attachment);
        }
        detail.add("itemAttachment", attachments);
        return detail;
    }

    private JsonObject deleteAttachment(SchoolServer.Request request) {
        JsonObject item = server.find("learningItems", request.intParam("itemid"));
        if (item == null || number(item, "createdBy") != request.intParam("userid")) {
            return SchoolServer.refusal("Only the owner can edit this learning material");
        }
        for (JsonElement attachment : item.getAsJsonArray("attachments")) {
            if (number(attachment.getAsJsonObject(), "attachmentKey") == request.intParam("attachmentkey")) {
                item.getAsJsonArray("attachments").remove(attachment);
                return message("Attachment deleted");
            }
        }
        return SchoolServer.refusal("No such attachment");
    }

    /** Shares a learning material or a question with a class, in one of the class's subjects. */
    private JsonObject share(SchoolServer.Request request) {
        boolean material = server.find("learningItems", request.intParam("itemid")) != null;
        if (!material && server.find("questions", request.intParam("itemid")) == null) {
            return SchoolServer.refusal("No such learning material or question");
        }
        for (JsonElement element : server.state.getAsJsonArray("classSubjects")) {
            JsonObject subject = element.getAsJsonObject();
            if (number(subject, "classId") == request.intParam("classid") && number(subject, "Id") == request.intParam("subjectid")) {
                JsonObject share = new JsonObject();
                share.addProperty("itemId", request.intParam("itemid"));
                share.addProperty("classId", request.intParam("classid"));
                share.addProperty("subjectId", request.intParam("subjectid"));
                share.addProperty("sharedBy", request.intParam("userid"));
                list("itemShares").add(share);
                return message((material ? "Learning material" : "Question") + " shared with the class");
            }
        }
        return SchoolServer.refusal("Please select class and subject.");
    }
}
