package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server, which can't be had here: a JDK HttpServer on 127.0.0.1 that keeps
 * what the app sends in memory and answers from it. POST /m takes a service call's arguments as a
 * JSON object keyed by parameter names and answers {success, text, data}; GET /pic/n gives back a
 * picture it stored under that path. Driver accounts, the vehicle dictionary and the cargo
 * listings start from seed.json beside this class; area names come from the app's areas.txt.
 * Started by `mvn compile exec:java -Dexec.args=PORT`.
 */
public class AppServer {
    private static final Gson GSON = new Gson();
    /** The arguments of saveDriverApproveAndCar that describe the vehicle, not the driver. */
    private static final List<String> VEHICLE_FIELDS = Arrays.asList("vehicle_num", "vehicle_type", "length",
            "weight", "driving_license_main_pic", "driving_license_vice_pic");

    private final HttpServer http;
    private final JsonObject dictionary;
    private final Map<String, JsonObject> drivers = new HashMap<>();
    private final Map<String, JsonObject> vehicles = new HashMap<>();
    private final Map<String, JsonObject> listings = new HashMap<>();
    private final Map<String, String> areaNames = new HashMap<>();
    private final List<byte[]> pictures = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in at " + server.url() + " (set SERVER_URL to it)");
    }

    public AppServer(int port) throws IOException {
        JsonObject seed = JsonParser.parseString(read(AppServer.class.getResourceAsStream("seed.json"))).getAsJsonObject();
        dictionary = seed.getAsJsonObject("dic");
        for (JsonElement driver : seed.getAsJsonArray("drivers")) {
            drivers.put(driver.getAsJsonObject().get("id").getAsString(), driver.getAsJsonObject());
        }
        for (JsonElement listing : seed.getAsJsonArray("listings")) {
            listings.put(listing.getAsJsonObject().get("id").getAsString(), listing.getAsJsonObject());
        }
        for (String line : read(AppServer.class.getResourceAsStream("/areas.txt")).split("\n")) {
            String[] area = line.split("\t");
            areaNames.put(area[0], area[3]);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] reply;
        if (path.startsWith("pic/")) {
            reply = picture(path);
        } else {
            JsonObject args = JsonParser.parseString(read(exchange.getRequestBody())).getAsJsonObject();
            reply = call(path, args).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (reply != null) {
                out.write(reply);
            }
        }
    }

    private synchronized byte[] picture(String path) {
        int index = Integer.parseInt(path.substring("pic/".length()));
        return index < pictures.size() ? pictures.get(index) : null;
    }

    /** Answers one service call: its method name and its arguments by parameter name. */
    public synchronized JsonObject call(String method, JsonObject args) {
        switch (method) {
            case "query":
                return query(text(args, "driverId"));
            case "form":
                return ok("", dictionary);
            case "saveDriverApproveAndCar":
                return saveDriver(args);
            case "queryInfos":
                JsonObject vehicle = vehicleOf(text(args, "driverId"));
                return vehicle == null ? fail("没有车辆信息") : ok("", vehicle);
            case "carrenZheng":
                JsonObject car = args.getAsJsonObject("car");
                car.add("driving_license_main_pic", args.get("driving_license_main_pic"));
                car.add("driving_license_vice_pic", args.get("driving_license_vice_pic"));
                storeVehicle(text(car, "id"), text(car, "driver_id"), car);
                return ok("保存成功", null);
            case "detail":
                JsonObject listing = listings.get(text(args, "id"));
                return listing == null ? fail("没有此货源") : ok("", listing);
            case "qiangDan":
                return takeOrder(text(args, "id"), text(args, "driverId"));
            default:
                return fail("没有此接口: " + method);
        }
    }

    /** The driver's record with his vehicle's fields. */
    private JsonObject query(String driverId) {
        JsonObject driver = drivers.get(driverId);
        if (driver == null) {
            return fail("没有此司机");
        }
        JsonObject vehicle = vehicleOf(driverId);
        JsonObject data = vehicle == null ? new JsonObject() : vehicle.deepCopy();
        for (Map.Entry<String, JsonElement> field : driver.entrySet()) {
            data.add(field.getKey(), field.getValue());
        }
        return ok("", data);
    }

    /** Stores the driver's certification with his vehicle; it then awaits review, state "2". */
    private JsonObject saveDriver(JsonObject args) {
        String driverId = text(args, "driverId");
        JsonObject driver = drivers.get(driverId);
        if (driver == null) {
            return fail("没有此司机");
        }
        JsonObject vehicleFields = new JsonObject();
        for (Map.Entry<String, JsonElement> field : args.entrySet()) {
            put(VEHICLE_FIELDS.contains(field.getKey()) ? vehicleFields : driver, field.getKey(), field.getValue());
        }
        String vehicleId = storeVehicle(text(args, "vehicle_id"), driverId, vehicleFields);
        driver.addProperty("vehicle_id", vehicleId);
        driver.addProperty("area_full_name", areaNames.get(text(args, "area_id")));
        driver.addProperty("approve_state", "2");
        JsonObject data = new JsonObject();
        data.addProperty("approve_state", "2");
        data.addProperty("vehicle_id", vehicleId);
        return ok("提交成功", data);
    }

    /** Updates the vehicle with this id, or adds a new one when the id is unknown; returns its id. */
    private String storeVehicle(String id, String driverId, JsonObject fields) {
        JsonObject vehicle = vehicles.get(id);
        if (vehicle == null) {
            id = String.valueOf(vehicles.size() + 1);
            vehicle = new JsonObject();
            vehicles.put(id, vehicle);
        }
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            put(vehicle, field.getKey(), field.getValue());
        }
        vehicle.addProperty("id", id);
        vehicle.addProperty("vehicle_id", id);
        vehicle.addProperty("driver_id", driverId);
        return id;
    }

    private JsonObject vehicleOf(String driverId) {
        for (JsonObject vehicle : vehicles.values()) {
            if (text(vehicle, "driver_id").equals(driverId)) {
                return vehicle;
            }
        }
        return null;
    }

    private JsonObject takeOrder(String listingId, String driverId) {
        JsonObject listing = listings.get(listingId);
        if (listing == null) {
            return fail("没有此货源");
        }
        if (listing.has("driver_id")) {
            return fail("该货源已被抢");
        }
        listing.addProperty("driver_id", driverId);
        return ok("抢单成功", null);
    }

    /** Sets a sent value on the record; a picture's bytes are stored and the record gets its path. */
    private void put(JsonObject record, String key, JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return;
        }
        if (value.isJsonArray()) {
            record.addProperty(key, "pic/" + pictures.size());
            pictures.add(GSON.fromJson(value, byte[].class));
        } else {
            record.add(key, value);
        }
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject ok(String text, JsonElement data) {
        JsonObject ret = fail(text);
        ret.addProperty("success", true);
        ret.add("data", data);
        return ret;
    }

    private static JsonObject fail(String text) {
        JsonObject ret = new JsonObject();
        ret.addProperty("success", false);
        ret.addProperty("text", text);
        return ret;
    }

    private static String read(InputStream in) throws IOException {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                text.append(line).append('\n');
            }
        }
        return text.toString();
    }
}
