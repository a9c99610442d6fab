// Part of the stand-in school server (see SchoolServer): the classes of a school or a teacher, and
// the subjects of a class, from the seed's "classes" and "classSubjects".
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class ClassRoutes {
    private final SchoolServer server;

    ClassRoutes(SchoolServer server) {
        this.server = server;
        server.route("/api/mobile/classes", request -> classes(request, null));
        server.route("/api/teacher/myclasses", request -> classes(request, request.param("userid")));
        server.route("/api/online/subjectsandexams", request ->
                subjects(request, "assigned".equals(request.param("mode")) ? request.param("userid") : null));
        server.route("/api/parent/subjects", request -> subjects(request, null));
    }

    /** The school's classes; with a teacher, only those the teacher teaches. */
    private JsonObject classes(SchoolServer.Request request, String teacherId) {
        JsonArray data = new JsonArray();
        for (JsonElement element : server.state.getAsJsonArray("classes")) {
            JsonObject item = element.getAsJsonObject();
            if (SchoolServer.is(item, "schoolId", request.param("schoolid"))
                    && (teacherId == null
                    || item.getAsJsonArray("teacherIds").contains(new JsonPrimitive(Integer.parseInt(teacherId))))) {
                data.add(item);
            }
        }
        return data.size() == 0 ? SchoolServer.refusal("No class found") : SchoolServer.success(data);
    }

    /** The class's subjects; with a teacher, only those the teacher is assigned. */
    private JsonObject subjects(SchoolServer.Request request, String teacherId) {
        JsonArray subjects = new JsonArray();
        for (JsonElement element : server.state.getAsJsonArray("classSubjects")) {
            JsonObject item = element.getAsJsonObject();
            if (SchoolServer.is(item, "classId", request.param("classid"))
                    && (teacherId == null || SchoolServer.is(item, "teacherId", teacherId))) {
                subjects.add(item);
            }
        }
        if (subjects.size() == 0) {
            return SchoolServer.refusal("No subject found");
        }
        JsonObject answer = SchoolServer.success(null);
        answer.add("subjects", subjects);
        return answer;
    }
}
