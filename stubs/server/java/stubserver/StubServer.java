// Stands in for the app's server (the laundry service's backend the driver app talks to): it keeps its state
// while it runs, seeded from data.json, and computes every answer from that state and the request.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.function.Predicate;

public class StubServer {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] STATUS = {"待付款", "已下单", "团长已收衣", "送往洗衣中心", "清洗中", "送回中", "团长已签收", "待评价", "已完成"};

    /** A refused request: answered with status 0 and this message, nothing changed. */
    static final class Fail extends RuntimeException {
        final int http;

        Fail(String message) {
            this(message, 200);
        }

        Fail(String message, int http) {
            super(message);
            this.http = http;
        }
    }

    /** The request's fields. */
    static final class Params {
        final Map<String, String> m;

        Params(Map<String, String> m) {
            this.m = m;
        }

        String opt(String k) {
            String v = m.get(k);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        String need(String k) {
            String v = opt(k);
            if (v == null) throw new Fail("缺少参数：" + k);
            return v;
        }

        int num(String k, int min, int max) {
            String v = need(k);
            try {
                int n = Integer.parseInt(v);
                if (n >= min && n <= max) return n;
            } catch (NumberFormatException ignored) {
            }
            throw new Fail("参数不正确：" + k);
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final File dataFile;
    private final File seedFiles;
    private final File uploads;
    private final LocalDate startDay = LocalDate.now();
    private final JsonObject state = new JsonObject();
    private final Map<String, String> codes = new HashMap<>();
    private final HttpServer http;
    private int seq;
    private int uploaded;

    private StubServer(int port) throws IOException {
        String data = System.getProperty("stubserver.data");
        dataFile = new File(data != null ? data : "stubs/server/data.json").getAbsoluteFile();
        seedFiles = new File(dataFile.getParentFile(), "files");
        uploads = Files.createTempDirectory("stubserver-uploads").toFile();
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("stubserver 已启动：" + server.baseUrl());
        new CountDownLatch(1).await();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Stops answering and deletes the uploaded files. */
    public void stop() {
        http.stop(0);
        File[] files = uploads.listFiles();
        if (files != null) {
            for (File f : files) f.delete();
        }
        uploads.delete();
    }

    /** Re-seeds the state from data.json; the object state() returned stays the live one. */
    public synchronized void reset() {
        JsonObject seed;
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String coll : new String[]{"orders", "notices", "messages"}) {
            for (JsonElement e : seed.getAsJsonArray(coll)) {
                JsonObject o = e.getAsJsonObject();
                String time = o.has("createdTime") ? s(o, "createdTime") : "09:00:00";
                o.addProperty("createDate", startDay.minusDays(o.get("createdDaysAgo").getAsInt()) + " " + time);
            }
        }
        for (String k : new ArrayList<>(state.keySet())) state.remove(k);
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) state.add(e.getKey(), e.getValue());
        codes.clear();
        seq = 0;
    }

    /** The code last sent to that phone (the SMS stand-in), or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    public JsonObject state() {
        return state;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Map<String, String> fields = new HashMap<>();
            Http.form(ex.getRequestURI().getRawQuery(), fields);
            byte[] body = Http.readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            List<Http.Part> files = new ArrayList<>();
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                for (Http.Part p : Http.multipart(body, type)) {
                    if (p.filename == null) fields.put(p.name, new String(p.data, StandardCharsets.UTF_8));
                    else files.add(p);
                }
            } else {
                Http.form(new String(body, StandardCharsets.UTF_8), fields);
            }
            JsonObject answer;
            int code = 200;
            synchronized (this) {
                try {
                    if (!"POST".equals(ex.getRequestMethod())) throw new Fail("请求方式不正确", 405);
                    answer = call(path.substring(1), new Params(fields), files);
                } catch (Fail f) {
                    answer = new JsonObject();
                    answer.addProperty("status", 0);
                    answer.addProperty("message", f.getMessage());
                    code = f.http;
                }
            }
            Http.send(ex, code, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            Http.send(ex, 500, "application/json;charset=UTF-8",
                    "{\"status\":0,\"message\":\"服务器内部错误\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File f = null;
        if (name.matches("[A-Za-z0-9._-]+") && !name.startsWith(".")) {
            f = new File(uploads, name);
            if (!f.isFile()) f = new File(seedFiles, name);
        }
        if (f == null || !f.isFile()) {
            Http.send(ex, 404, "text/plain;charset=UTF-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
        } else {
            Http.send(ex, 200, Http.contentType(name), Files.readAllBytes(f.toPath()));
        }
    }

    private JsonObject call(String name, Params p, List<Http.Part> files) throws IOException {
        switch (name) {
            case "getyzm": return getyzm(p);
            case "yzmdl": return yzmdl(p);
            case "wxdl": return wxdl(p);
            case "bdsjh": return bdsjh(p);
            case "renzheng": return renzheng(p);
            case "push": return push(p);
            case "logout": return logout(p);
            case "zxzh": return zxzh(p);
            case "grxx": return grxx(p);
            case "xggrxx": return xggrxx(p);
            case "sysj": return sysj(p);
            case "lbt": return lbt();
            case "bbsj": return bbsj();
            case "xy": return xy(p);
            case "sytp": return sytp(p);
            case "area": return area(p);
            case "gg": return gg(p);
            case "ggxq": return ggxq(p);
            case "xx": return xx(p);
            case "zcrw": return renwu(p, 2);
            case "psrw": return renwu(p, 4);
            case "tzzgpslb": return tzzgpslb(p);
            case "plzc": return move(p, 2, 3, "装车");
            case "plps": return move(p, 4, 5, "配送");
            case "sys": return sys(p);
            case "ddxq": return ddxq(p);
            case "receive_pic": return receivePic(p);
            case "ddth": return ddth(p);
            case "jrdd": return jrdd(p);
            case "sjhhlb": return sjhhlb(p);
            case "tzlb": return tzlb(p);
            case "tzdd": return tzdd(p);
            case "yjfk": return yjfk(p);
            case "uploadfiles": return upload(files, "files");
            case "uploadImg": return upload(files, "file");
            default: throw new Fail("接口不存在", 404);
        }
    }

    // ---- login and the driver ----

    private JsonObject getyzm(Params p) {
        String phone = phone(p.need("phone"));
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[短信] 向 " + phone + " 发送验证码 " + code);
        return ok("验证码已发送", null);
    }

    private void checkCode(String phone, String code) {
        if (!code.equals(codes.get(phone))) throw new Fail("验证码错误");
    }

    private JsonObject yzmdl(Params p) {
        String phone = phone(p.need("phone"));
        checkCode(phone, p.need("code"));
        JsonObject d = find("drivers", "phone", phone);
        if (d == null) {
            d = newDriver();
            d.addProperty("phone", phone);
        }
        return ok("登录成功", login(d));
    }

    private JsonObject wxdl(Params p) {
        String unionId = p.need("unionId");
        JsonObject d = find("drivers", "unionId", unionId);
        if (d == null) {
            d = newDriver();
            d.addProperty("unionId", unionId);
        }
        return ok("登录成功", login(d));
    }

    /** Binds a phone to a WeChat driver; an existing driver of that phone (without WeChat) is merged into it. */
    private JsonObject bdsjh(Params p) {
        String phone = phone(p.need("phone"));
        String code = p.need("code");
        JsonObject d = driver(p);
        checkCode(phone, code);
        if (!s(d, "phone").isEmpty()) throw new Fail("该账号已绑定手机号");
        JsonObject other = find("drivers", "phone", phone);
        if (other != null && !s(other, "unionId").isEmpty()) throw new Fail("该手机号已绑定其他微信");
        if (other != null) {
            for (Map.Entry<String, JsonElement> e : other.entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().equals("unionId")) d.add(e.getKey(), e.getValue());
            }
            for (String coll : new String[]{"messages", "feedbacks"}) {
                for (JsonObject m : all(coll, x -> s(x, "uid").equals(s(other, "id")))) m.addProperty("uid", s(d, "id"));
            }
            arr("drivers").remove(other);
        }
        d.addProperty("phone", phone);
        if (p.opt("nickName") != null && s(d, "nickName").isEmpty()) d.addProperty("nickName", p.opt("nickName"));
        if (p.opt("icon") != null && s(d, "icon").isEmpty()) d.addProperty("icon", p.opt("icon"));
        if (p.opt("gander") != null) d.addProperty("gander", p.opt("gander"));
        return ok("绑定成功", login(d));
    }

    private JsonObject renzheng(Params p) {
        JsonObject d = driver(p);
        String name = p.need("name");
        String idNum = p.need("idNum");
        String licence = p.need("drivingLicencePic");
        String car = p.need("carPic");
        String province = p.need("province");
        String city = p.need("city");
        String area = p.need("area");
        if (!idNum.matches("\\d{17}[\\dXx]")) throw new Fail("身份证号码格式不正确");
        JsonObject pr = child(state.getAsJsonArray("areas"), province);
        JsonObject ci = pr == null ? null : child(pr.getAsJsonArray("children"), city);
        if (ci == null || child(ci.getAsJsonArray("children"), area) == null) throw new Fail("所选地区不存在");
        if (i(d, "isCheck") == 1) throw new Fail("认证资料审核中，请勿重复提交");
        if (i(d, "isCheck") == 2) throw new Fail("您已通过认证");
        d.addProperty("name", name);
        d.addProperty("idNum", idNum);
        d.addProperty("drivingLicencePic", licence);
        d.addProperty("carPic", car);
        d.addProperty("province", province);
        d.addProperty("city", city);
        d.addProperty("area", area);
        d.addProperty("isCheck", 1);
        return ok("已提交，请等待审核", null);
    }

    private JsonObject push(Params p) {
        JsonObject d = driver(p);
        String deviceId = p.need("deviceId");
        d.addProperty("deviceId", deviceId);
        if (p.opt("type") != null) d.addProperty("deviceType", p.opt("type"));
        return ok("操作成功", null);
    }

    private JsonObject logout(Params p) {
        JsonObject d = driver(p);
        d.remove("deviceId");
        d.remove("deviceType");
        return ok("已退出登录", null);
    }

    private JsonObject zxzh(Params p) {
        JsonObject d = driver(p);
        arr("drivers").remove(d);
        for (JsonObject m : all("messages", x -> s(x, "uid").equals(s(d, "id")))) arr("messages").remove(m);
        return ok("账号已注销", null);
    }

    private JsonObject grxx(Params p) {
        JsonObject d = driver(p);
        JsonObject out = copy(d, "icon nickName phone", "icon");
        out.addProperty("serverPhone", s(state, "serverPhone"));
        return ok("成功", out);
    }

    private JsonObject xggrxx(Params p) {
        JsonObject d = driver(p);
        String icon = p.opt("icon");
        String nickName = p.opt("nickName");
        String phone = p.opt("phone");
        if (icon == null && nickName == null && phone == null) throw new Fail("没有要修改的资料");
        if (phone != null) {
            phone(phone);
            JsonObject other = find("drivers", "phone", phone);
            if (other != null && other != d) throw new Fail("该手机号已被其他账号使用");
            d.addProperty("phone", phone);
        }
        if (icon != null) d.addProperty("icon", icon);
        if (nickName != null) d.addProperty("nickName", nickName);
        return ok("修改成功", null);
    }

    private JsonObject yjfk(Params p) {
        JsonObject d = driver(p);
        JsonObject f = new JsonObject();
        f.addProperty("content", p.need("content"));
        f.addProperty("id", newId("f", "feedbacks"));
        f.addProperty("uid", s(d, "id"));
        if (p.opt("pic") != null) f.addProperty("pic", p.opt("pic"));
        f.addProperty("createDate", LocalDateTime.now().format(TIME));
        arr("feedbacks").add(f);
        return ok("提交成功", null);
    }

    // ---- home, settings, notices ----

    private JsonObject sysj(Params p) {
        driver(p);
        String today = LocalDate.now().toString();
        String month = today.substring(0, 7);
        JsonObject out = new JsonObject();
        out.addProperty("tzCount", arr("leaders").size());
        out.addProperty("todayOrderCount", all("orders", o -> s(o, "createDate").startsWith(today)).size());
        out.addProperty("monthOrderCount", all("orders", o -> s(o, "createDate").startsWith(month)).size());
        return ok("成功", out);
    }

    private JsonObject lbt() {
        JsonArray list = new JsonArray();
        for (JsonObject b : all("banners", x -> true)) list.add(copy(b, "pic", "pic"));
        return ok("成功", list);
    }

    private JsonObject bbsj() {
        JsonObject v = state.getAsJsonObject("version");
        List<String> notes = new ArrayList<>();
        for (JsonElement e : v.getAsJsonArray("notes")) notes.add(e.getAsString());
        JsonObject out = new JsonObject();
        out.addProperty("version", s(v, "version"));
        out.addProperty("content", String.join("#_#", notes));
        out.addProperty("url", url(s(v, "apk")));
        return ok("成功", out);
    }

    private JsonObject xy(Params p) {
        JsonElement text = state.getAsJsonObject("agreements").get(p.need("type"));
        if (text == null) throw new Fail("协议不存在");
        JsonObject out = new JsonObject();
        out.addProperty("detail", text.getAsString());
        return ok("成功", out);
    }

    private JsonObject sytp(Params p) {
        JsonElement pics = state.getAsJsonObject("samples").get(p.need("type"));
        if (pics == null) throw new Fail("示例图片不存在");
        List<String> names = new ArrayList<>();
        for (JsonElement e : pics.getAsJsonArray()) names.add(e.getAsString());
        JsonObject out = new JsonObject();
        out.addProperty("pic", url(String.join("|", names)));
        return ok("成功", out);
    }

    private JsonObject area(Params p) {
        p.need("type");
        return ok("成功", state.getAsJsonArray("areas").deepCopy());
    }

    private JsonObject gg(Params p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : newest(all("notices", x -> true))) list.add(copy(n, "id title createDate", ""));
        return ok("成功", page(list, p));
    }

    private JsonObject ggxq(Params p) {
        JsonObject n = find("notices", "id", p.need("id"));
        if (n == null) throw new Fail("公告不存在");
        JsonObject out = new JsonObject();
        out.addProperty("detail", s(n, "content"));
        return ok("成功", out);
    }

    private JsonObject xx(Params p) {
        JsonObject d = driver(p);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : newest(all("messages", x -> s(x, "uid").equals(s(d, "id"))))) {
            list.add(copy(m, "id title createDate", ""));
        }
        return ok("成功", page(list, p));
    }

    // ---- tasks and orders ----

    /** One row per leader having orders at that status (zcrw 2, psrw 4), with the counts of orders and items. */
    private JsonObject renwu(Params p, int status) {
        driver(p);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : all("leaders", x -> true)) {
            List<JsonObject> orders = all("orders", o -> task(o, status) && s(o, "tzId").equals(s(l, "id")));
            if (orders.isEmpty()) continue;
            JsonObject r = copy(l, "id name phone address icon", "icon");
            r.addProperty("lat", s(l, "lat"));
            r.addProperty("lng", s(l, "lng"));
            r.addProperty("orderCount", String.valueOf(orders.size()));
            r.addProperty("goodsCount", String.valueOf(itemCount(orders)));
            list.add(r);
        }
        return ok("成功", page(list, p));
    }

    private JsonObject tzzgpslb(Params p) {
        JsonObject l = leader(p);
        int status = p.num("type", 0, 1) == 0 ? 2 : 4;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : newest(all("orders", x -> task(x, status) && s(x, "tzId").equals(s(l, "id"))))) {
            list.add(orderOut(o, false));
        }
        return ok("成功", page(list, p));
    }

    /** plzc (2 to 3) and plps (4 to 5): every id must be at the from status, or nothing changes. */
    private JsonObject move(Params p, int from, int to, String what) {
        List<JsonObject> orders = new ArrayList<>();
        for (String id : p.need("ids").split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject o = find("orders", "id", id.trim());
            if (o == null) throw new Fail("订单不存在：" + id.trim());
            if (i(o, "back") == 1) throw new Fail("订单 " + s(o, "orderNum") + " 已退回，不能" + what);
            if (i(o, "status") != from) {
                throw new Fail("订单 " + s(o, "orderNum") + " 当前为" + STATUS[i(o, "status")] + "，不能" + what);
            }
            if (!orders.contains(o)) orders.add(o);
        }
        if (orders.isEmpty()) throw new Fail("请选择订单");
        for (JsonObject o : orders) o.addProperty("status", to);
        return ok(what + "成功", null);
    }

    private JsonObject sys(Params p) {
        JsonObject o = find("orders", "orderNum", p.need("num"));
        if (o == null) throw new Fail("订单不存在");
        return ok("成功", orderOut(o, true));
    }

    private JsonObject ddxq(Params p) {
        return ok("成功", orderOut(order(p.need("id")), true));
    }

    private JsonObject receivePic(Params p) {
        String id = p.need("id");
        String pics = p.need("receivePic");
        for (JsonObject o : all("orders", x -> true)) {
            for (JsonElement e : items(o)) {
                if (s(e.getAsJsonObject(), "id").equals(id)) {
                    e.getAsJsonObject().addProperty("receivePic2", pics);
                    return ok("提交成功", null);
                }
            }
        }
        throw new Fail("商品不存在");
    }

    /** Sends an order back: it leaves its leader's task (loading or delivery), its status stays. */
    private JsonObject ddth(Params p) {
        JsonObject o = order(p.need("id"));
        String reason = p.need("reason");
        String pic = p.need("pic");
        if (i(o, "back") == 1) throw new Fail("订单已退回");
        if (i(o, "status") != 2 && i(o, "status") != 4) throw new Fail("订单当前为" + STATUS[i(o, "status")] + "，不能退回");
        o.addProperty("back", 1);
        o.addProperty("backReason", reason);
        o.addProperty("backPic", pic);
        o.addProperty("backDate", LocalDateTime.now().format(TIME));
        return ok("退回成功", null);
    }

    /** Today's (time 0) or this month's (time 1) orders: type 0 status 2-3, 1 status 4-5, 2 status 6-8. */
    private JsonObject jrdd(Params p) {
        driver(p);
        int type = p.num("type", 0, 2);
        String day = LocalDate.now().toString();
        String prefix = p.num("time", 0, 1) == 0 ? day : day.substring(0, 7);
        int lo = type == 0 ? 2 : type == 1 ? 4 : 6;
        int hi = type == 0 ? 3 : type == 1 ? 5 : 8;
        List<JsonObject> orders = newest(all("orders", o ->
                s(o, "createDate").startsWith(prefix) && i(o, "status") >= lo && i(o, "status") <= hi));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) list.add(orderOut(o, false));
        JsonObject answer = ok("成功", page(list, p));
        answer.addProperty("clothesCount", itemCount(orders));
        return answer;
    }

    /** The driver's check list: orders from 团长已收衣 on, narrowed by dates, order number and leader name. */
    private JsonObject sjhhlb(Params p) {
        driver(p);
        p.num("type", 0, 2);
        String start = date(p.opt("startTime"));
        String end = date(p.opt("endTime"));
        String num = p.opt("orderNum");
        String tzName = p.opt("tzName");
        if (start != null && end != null && start.compareTo(end) > 0) throw new Fail("开始日期不能晚于结束日期");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : newest(all("orders", x -> i(x, "status") >= 2))) {
            String day = s(o, "createDate").substring(0, 10);
            JsonObject l = find("leaders", "id", s(o, "tzId"));
            if (start != null && day.compareTo(start) < 0) continue;
            if (end != null && day.compareTo(end) > 0) continue;
            if (num != null && !s(o, "orderNum").contains(num)) continue;
            if (tzName != null && (l == null || !s(l, "name").contains(tzName))) continue;
            list.add(orderOut(o, false));
        }
        return ok("成功", page(list, p));
    }

    private JsonObject tzlb(Params p) {
        driver(p);
        String key = p.opt("key");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : all("leaders", x -> key == null || s(x, "name").contains(key)
                || s(x, "phone").contains(key) || s(x, "address").contains(key))) {
            list.add(copy(l, "id name phone address icon lat lng", "icon"));
        }
        return ok("成功", page(list, p));
    }

    private JsonObject tzdd(Params p) {
        JsonObject l = leader(p);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : newest(all("orders", x -> s(x, "tzId").equals(s(l, "id"))))) list.add(orderOut(o, false));
        return ok("成功", page(list, p));
    }

    // ---- uploads ----

    private JsonObject upload(List<Http.Part> parts, String field) throws IOException {
        List<Http.Part> chosen = new ArrayList<>();
        for (Http.Part part : parts) {
            if (part.name.equals(field) && part.data.length > 0) chosen.add(part);
        }
        if (chosen.isEmpty()) throw new Fail("请选择要上传的文件");
        List<String> urls = new ArrayList<>();
        for (Http.Part part : chosen) {
            String safe = part.filename.replaceAll("[^A-Za-z0-9._-]", "");
            String name = "up" + (++uploaded) + "_" + (safe.replace(".", "").isEmpty() ? "file" : safe);
            Files.write(new File(uploads, name).toPath(), part.data);
            urls.add(baseUrl() + "files/" + name);
        }
        JsonObject answer = ok("上传成功", null);
        answer.addProperty("url", String.join("|", urls));
        return answer;
    }

    // ---- helpers ----

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject a = new JsonObject();
        a.addProperty("status", 1);
        a.addProperty("message", message);
        if (data != null) a.add("data", data);
        return a;
    }

    private static JsonObject login(JsonObject d) {
        JsonObject out = new JsonObject();
        out.addProperty("uid", s(d, "id"));
        out.addProperty("isBand", s(d, "phone").isEmpty() ? 0 : 1);
        out.addProperty("isCheck", i(d, "isCheck"));
        return out;
    }

    private JsonObject newDriver() {
        JsonObject d = new JsonObject();
        d.addProperty("id", newId("d", "drivers"));
        d.addProperty("isCheck", 0);
        d.addProperty("createDate", LocalDateTime.now().format(TIME));
        arr("drivers").add(d);
        return d;
    }

    private String newId(String prefix, String coll) {
        do {
            seq++;
        } while (find(coll, "id", prefix + seq) != null);
        return prefix + seq;
    }

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return phone;
    }

    private static String date(String d) {
        if (d == null) return null;
        try {
            return LocalDate.parse(d).toString();
        } catch (DateTimeParseException e) {
            throw new Fail("日期格式不正确");
        }
    }

    private JsonObject driver(Params p) {
        JsonObject d = find("drivers", "id", p.need("uid"));
        if (d == null) throw new Fail("用户不存在");
        return d;
    }

    private JsonObject leader(Params p) {
        JsonObject l = find("leaders", "id", p.need("uid"));
        if (l == null) throw new Fail("团长不存在");
        return l;
    }

    private JsonObject order(String id) {
        JsonObject o = find("orders", "id", id);
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    private static boolean task(JsonObject o, int status) {
        return i(o, "status") == status && i(o, "back") != 1;
    }

    private static JsonArray items(JsonObject o) {
        return o.has("atOrderDetailList") ? o.getAsJsonArray("atOrderDetailList") : new JsonArray();
    }

    private static int itemCount(List<JsonObject> orders) {
        int n = 0;
        for (JsonObject o : orders) n += items(o).size();
        return n;
    }

    private static JsonObject child(JsonArray nodes, String code) {
        if (nodes == null) return null;
        for (JsonElement e : nodes) {
            if (s(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    /** An order as dingdanBean reads it: leader name and phone and the item count added, items only when asked. */
    private JsonObject orderOut(JsonObject o, boolean withItems) {
        JsonObject out = copy(o, "id orderNum status createDate sum couponPrice remarks uid userName userIcon addressId"
                + " addressName addressPhone addressDetail payType tzId tzNeedPic sjNeedPic", "userIcon");
        JsonObject l = find("leaders", "id", s(o, "tzId"));
        out.addProperty("tzName", l == null ? "" : s(l, "name"));
        out.addProperty("tzPhone", l == null ? "" : s(l, "phone"));
        out.addProperty("goodsCounts", items(o).size());
        if (withItems) {
            JsonArray list = new JsonArray();
            for (JsonElement e : items(o)) {
                list.add(copy(e.getAsJsonObject(), "id goodsId goodsName icon supportFee washCost packFee value receivePic"
                        + " receivePic2 picBeforeWash isPack isSupport field goodsCategory", "icon receivePic receivePic2 picBeforeWash"));
            }
            out.add("atOrderDetailList", list);
        }
        return out;
    }

    /** Copies the named fields; those in urlFields get the server's address before relative names. */
    private JsonObject copy(JsonObject src, String fields, String urlFields) {
        JsonObject out = new JsonObject();
        for (String f : fields.split(" ")) {
            JsonElement e = src.get(f);
            if (e == null || e.isJsonNull()) continue;
            if ((" " + urlFields + " ").contains(" " + f + " ")) out.addProperty(f, url(e.getAsString()));
            else out.add(f, e.deepCopy());
        }
        return out;
    }

    /** "files/a.png|files/b.png" becomes full addresses; full addresses stay as they are. */
    private String url(String v) {
        if (v.isEmpty()) return v;
        List<String> parts = new ArrayList<>();
        for (String part : v.split("\\|")) {
            parts.add(part.isEmpty() || part.startsWith("http://") || part.startsWith("https://") ? part : baseUrl() + part);
        }
        return String.join("|", parts);
    }

    private JsonObject page(List<JsonObject> all, Params p) {
        int no = p.num("pageNo", 1, Integer.MAX_VALUE);
        int size = p.num("pageSize", 1, Integer.MAX_VALUE);
        JsonArray list = new JsonArray();
        long from = (long) (no - 1) * size;
        for (long k = from; k < all.size() && k < from + size; k++) list.add(all.get((int) k));
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("count", all.size());
        return data;
    }

    private static List<JsonObject> newest(List<JsonObject> list) {
        list.sort((a, b) -> s(b, "createDate").compareTo(s(a, "createDate")));
        return list;
    }

    private JsonArray arr(String coll) {
        return state.getAsJsonArray(coll);
    }

    private List<JsonObject> all(String coll, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(coll)) {
            if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject find(String coll, String key, String value) {
        for (JsonElement e : arr(coll)) {
            if (s(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
}
