// Part of the stand-in school server (see SchoolServer): the scheduled online classes of the seed's
// "scheduledClasses", listed by todaysclass and changed by saveliveclassschedule. The stand-in keeps
// one day's schedule: todaysclass lists every scheduled class, whatever its date.
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

class ClassroomRoutes {
    private final SchoolServer server;

    ClassroomRoutes(SchoolServer server) {
        this.server = server;
        server.route("/api/classroom/todaysclass", this::todaysClasses);
        server.route("/api/classroom/saveliveclassschedule", this::saveSchedule);
    }

    /** The school's scheduled classes, of the class and subject asked for (0: any). */
    private JsonObject todaysClasses(SchoolServer.Request request) {
        JsonArray data = new JsonArray();
        for (JsonElement element : server.state.getAsJsonArray("scheduledClasses")) {
            JsonObject item = element.getAsJsonObject();
            if (SchoolServer.is(item, "schoolId", request.param("schoolid"))
                    && anyOr(item, "ClassId", request.intParam("classid"))
                    && anyOr(item, "SubjectId", request.intParam("subjectid"))) {
                data.add(item);
            }
        }
        return data.size() == 0 ? SchoolServer.refusal("No class scheduled") : SchoolServer.success(data);
    }

    private static boolean anyOr(JsonObject item, String key, int id) {
        return id == 0 || item.get(key).getAsInt() == id;
    }

    /**
     * The scheduled class of the body's id takes the body's values. Its start date comes as the
     * screen shows it (dd-MMM-yyyy) and is kept as dd-MM-yyyy.
     */
    private JsonObject saveSchedule(SchoolServer.Request request) {
        JsonObject input = request.json().getAsJsonObject();
        String startDate;
        try {
            startDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(
                    new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(input.get("StartDate").getAsString()));
        } catch (ParseException e) {
            return SchoolServer.refusal("Please enter a valid start date");
        }
        for (JsonElement element : server.state.getAsJsonArray("scheduledClasses")) {
            JsonObject item = element.getAsJsonObject();
            if (SchoolServer.is(item, "id", input.get("id").getAsString())
                    && SchoolServer.is(item, "schoolId", request.param("schoolid"))) {
                for (Map.Entry<String, JsonElement> value : input.entrySet()) {
                    if (!value.getKey().equals("id") && !value.getKey().equals("StartDate")) {
                        item.add(value.getKey(), value.getValue());
                    }
                }
                item.addProperty("StartDateString", startDate);
                return SchoolServer.success(item);
            }
        }
        return SchoolServer.refusal("No such class");
    }
}
