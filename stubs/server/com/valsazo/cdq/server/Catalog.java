/*
 * Replacement of the app's API server: what the screens list and show. Home, courses, live
 * replays, sailing plans, wisdom files, dict items, resources, learning records, feedback and
 * the message list, each paged and filtered as the app asks.
 */
package com.valsazo.cdq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.valsazo.cdq.server.ApiServer.Call;
import com.valsazo.cdq.server.ApiServer.Fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.valsazo.cdq.server.ApiServer.has;
import static com.valsazo.cdq.server.ApiServer.num;
import static com.valsazo.cdq.server.ApiServer.page;
import static com.valsazo.cdq.server.ApiServer.str;

final class Catalog {

    static void register(ApiServer s) {
        s.on("home/course", false, Catalog::home);
        s.on("course/page", false, c -> {
            String title = c.str("title");
            int type = c.num("type", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : c.s.rows("courses"))
                if (has(str(o, "title"), title) && (type == 0 || num(o, "type") == type)) l.add(course(c, o, false));
            return page(l, c);
        });
        s.on("course/one", false, c -> course(c, need(c, "courses", "课程不存在"), true));
        s.on("liveBack/page", false, c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : c.s.rows("liveBacks")) if (has(str(o, "name"), c.str("name"))) l.add(live(c, o, false));
            return page(l, c);
        });
        s.on("liveBack/one", false, c -> live(c, need(c, "liveBacks", "直播不存在"), true));
        s.on("sailingPlan/page", false, c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : c.s.rows("plans")) if (has(str(o, "name"), c.str("name"))) l.add(plan(c, o, false));
            return page(l, c);
        });
        s.on("sailingPlan/one", false, c -> plan(c, need(c, "plans", "航海计划不存在"), true));
        s.on("sailingPlan/exit", true, Catalog::exitPlan);
        s.on("wisdomFile/page", false, c -> {
            int dict = c.num("dictId", 0);
            List<JsonObject> top = new ArrayList<>(), rest = new ArrayList<>();
            for (JsonObject o : c.s.rows("wisdomFiles"))
                if ((dict == 0 || num(o, "dictId") == dict) && has(str(o, "fileName"), c.str("fileName")))
                    (num(o, "isTop") == 1 ? top : rest).add(wisdom(c.s, o));
            top.addAll(rest);
            return page(top, c);
        });
        s.on("common/dictitem/list", false, c -> {
            JsonArray a = new JsonArray();
            for (JsonObject o : c.s.rows("dictItems")) if (str(o, "label").equals(c.str("label"))) a.add(o);
            return a;
        });
        s.on("resources/page", false, c -> {
            int dict = c.num("dictId", 0);
            String prov = c.str("provinceCode"), city = c.str("cityCode");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : c.s.rows("resources"))
                if (has(str(o, "introduction"), c.str("introduction")) && (dict == 0 || num(o, "dictId") == dict)
                        && (prov.isEmpty() || prov.equals(str(o, "provinceCode"))) && (city.isEmpty() || city.equals(str(o, "cityCode"))))
                    l.add(resource(c.s, o));
            l.sort((a, b) -> Long.compare(num(b, "updateTime"), num(a, "updateTime")));
            return page(l, c);
        });
        s.on("resources/one", false, c -> resource(c.s, need(c, "resources", "资源不存在")));
        s.on("resources/add", true, Catalog::addResource);
        s.on("learnRecord/add", true, Catalog::addRecord);
        s.on("learnRecord/page", true, c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : c.s.rows("learnRecords")) if (num(o, "userId") == num(c.user, "id")) l.add(record(c.s, o));
            Collections.reverse(l);
            return page(l, c);
        });
        s.on("feedback/add", true, c -> {
            JsonObject f = new JsonObject();
            f.addProperty("id", c.s.newId("feedbacks"));
            f.addProperty("userId", num(c.user, "id"));
            f.addProperty("content", c.need("content", "请输入反馈内容"));
            f.addProperty("createTime", ApiServer.now());
            c.s.arr("feedbacks").add(f);
            c.message = "提交成功";
            return null;
        });
        s.on("test", false, c -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : page(c.s.rows("messages"), c).getAsJsonArray("records")) a.add(e);
            return a;
        });
    }

    private static JsonObject need(Call c, String table, String missing) throws Fail {
        JsonObject o = c.s.byId(table, c.num("id", 0));
        if (o == null) throw new Fail(missing);
        return o;
    }

    /** The user whose purchases decide the flags: the token's, else the userId the app sends. */
    private static JsonObject viewer(Call c) throws Fail {
        return c.user != null ? c.user : c.s.byId("users", c.num("userId", 0));
    }

    private static JsonObject home(Call c) throws Fail {
        JsonObject h = new JsonObject();
        List<JsonObject> banners = new ArrayList<>();
        for (JsonObject b : c.s.rows("banners")) if (num(b, "isPublish") == 1 && num(b, "isDel") == 0) banners.add(b);
        banners.sort((a, b) -> Long.compare(num(a, "sort"), num(b, "sort")));
        JsonArray bl = new JsonArray(), cl = new JsonArray(), ll = new JsonArray(), lb = new JsonArray();
        for (JsonObject b : banners) bl.add(b);
        for (JsonObject o : c.s.rows("courses")) {
            if (num(o, "type") == 1 && cl.size() < 6) cl.add(course(c, o, false));
            if (num(o, "type") == 2 && ll.size() < 3) ll.add(course(c, o, false));
        }
        for (JsonObject o : c.s.rows("liveBacks")) if (lb.size() < 1) lb.add(live(c, o, false));
        h.add("bannerList", bl);
        h.add("courseList", cl);
        h.add("listenList", ll);
        h.add("liveBackList", lb);
        h.addProperty("resUrl", str(c.s.config(), "resUrl"));
        return h;
    }

    /** Adds purchased, watch (a trial: not bought, not free, not free for this VIP) and the items. */
    private static JsonObject sale(Call c, JsonObject it, int saleType, String list, String parentKey, boolean items) throws Fail {
        JsonObject o = it.deepCopy();
        JsonObject who = viewer(c);
        JsonArray src = it.has(list) ? it.getAsJsonArray(list) : new JsonArray();
        o.remove(list);
        boolean bought = Orders.owns(c.s, who, saleType, num(it, "id"));
        boolean free = num(it, "price") == 0 || (num(it, "isVipFree") == 1 && Accounts.isVip(c.s, who));
        o.addProperty("purchased", bought);
        o.addProperty("watch", !bought && !free);
        o.addProperty("courseItemSize", src.size());
        o.addProperty("itemSize", src.size());
        if (!items) return o;
        JsonArray a = new JsonArray();
        for (int i = 0; i < src.size(); i++) {
            JsonObject x = src.get(i).getAsJsonObject().deepCopy();
            x.addProperty(parentKey, num(it, "id"));
            if (!x.has("sort")) x.addProperty("sort", i + 1);
            x.addProperty("watch", !bought && !free && num(x, "isAudition") != 1);
            a.add(x);
        }
        o.add(list, a);
        return o;
    }

    private static JsonObject course(Call c, JsonObject it, boolean items) throws Fail {
        return sale(c, it, Orders.COURSE, "courseItemList", "courseId", items);
    }

    /** LiveBean and CourseBean at once: name, path and duration of the first part, liveBackItemList. */
    private static JsonObject live(Call c, JsonObject it, boolean items) throws Fail {
        JsonObject o = sale(c, it, Orders.LIVE, "liveBackItemList", "liveBackId", items);
        JsonArray src = it.getAsJsonArray("liveBackItemList");
        if (src != null && src.size() > 0) {
            JsonObject first = src.get(0).getAsJsonObject();
            o.addProperty("path", str(first, "path"));
            o.addProperty("duration", num(first, "duration"));
        }
        return o;
    }

    /** PlanBean: purchased and isShow (may exit) for the viewer, the QR code only once purchased, crew and files. */
    private static JsonObject plan(Call c, JsonObject it, boolean details) throws Fail {
        JsonObject o = it.deepCopy();
        o.remove("userIds");
        o.remove("sailingFileIds");
        boolean bought = Orders.owns(c.s, viewer(c), Orders.PLAN, num(it, "id"));
        o.addProperty("purchased", bought);
        o.addProperty("isShow", bought ? 1 : 0);
        if (!bought) o.addProperty("qrCode", "");
        if (!details) return o;
        JsonArray users = new JsonArray(), files = new JsonArray();
        for (JsonElement id : ids(it, "userIds")) {
            JsonObject u = c.s.byId("users", id.getAsLong());
            if (u == null) continue;
            JsonObject p = new JsonObject();
            for (String k : new String[]{"id", "type", "wxNickName", "headPortrait", "name", "mobile"}) if (u.has(k)) p.add(k, u.get(k));
            users.add(p);
        }
        for (JsonElement id : ids(it, "sailingFileIds")) {
            JsonObject f = c.s.byId("wisdomFiles", id.getAsLong());
            if (f != null) files.add(wisdom(c.s, f));
        }
        o.add("userList", users);
        o.add("sailingFileList", files);
        return o;
    }

    private static JsonArray ids(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    /** id (userId is the token's): leaves the plan, frees the place. */
    private static Object exitPlan(Call c) throws Fail {
        JsonObject p = need(c, "plans", "航海计划不存在");
        long me = num(c.user, "id");
        if (!Orders.owns(c.s, c.user, Orders.PLAN, num(p, "id"))) throw new Fail("您还未加入该计划");
        for (JsonObject o : c.s.rows("orders"))
            if (num(o, "userId") == me && num(o, "saleType") == Orders.PLAN && num(o, "saleId") == num(p, "id")) o.addProperty("isExit", 1);
        JsonArray crew = ids(p, "userIds");
        for (int i = crew.size() - 1; i >= 0; i--) if (crew.get(i).getAsLong() == me) crew.remove(i);
        p.addProperty("signNumber", Math.max(0, num(p, "signNumber") - 1));
        c.message = "退出成功";
        return null;
    }

    private static JsonObject wisdom(ApiServer s, JsonObject f) {
        JsonObject o = f.deepCopy();
        o.addProperty("dictName", str(s.byId("dictItems", num(f, "dictId")), "desc"));
        return o;
    }

    private static JsonObject resource(ApiServer s, JsonObject r) {
        JsonObject o = r.deepCopy();
        o.addProperty("headPortrait", str(s.byId("users", num(r, "userId")), "headPortrait"));
        return o;
    }

    private static String region(ApiServer s, String code, String parent) {
        for (JsonObject p : s.rows("regions")) {
            if (str(p, "id").equals(code)) return str(p, "text");
            if (parent.isEmpty() || str(p, "id").equals(parent))
                for (JsonElement ch : ids(p, "children")) if (str(ch.getAsJsonObject(), "id").equals(code)) return str(ch.getAsJsonObject(), "text");
        }
        return "";
    }

    /** id (edit, own rows only), introduction, dictId, dictName, wxNickName, wxId, province/city code and name. */
    private static Object addResource(Call c) throws Fail {
        if (!Accounts.isVip(c.s, c.user)) throw new Fail("403", "加入会员才可以发布资源");
        int id = c.num("id", 0);
        JsonObject r;
        if (id != 0) {
            r = c.s.byId("resources", id);
            if (r == null) throw new Fail("资源不存在");
            if (num(r, "userId") != num(c.user, "id")) throw new Fail("只能编辑自己发布的资源");
        } else {
            r = new JsonObject();
            r.addProperty("id", c.s.newId("resources"));
            r.addProperty("userId", num(c.user, "id"));
            r.addProperty("createTime", ApiServer.now());
        }
        String nick = c.need("wxNickName", "请填写微信昵称"), wx = c.need("wxId", "请填写微信号");
        String prov = c.need("provinceCode", "请选择坐标"), city = c.need("cityCode", "请选择坐标");
        int dict = c.num("dictId", 0);
        JsonObject d = c.s.byId("dictItems", dict);
        if (d == null || !str(d, "label").equals("hangye")) throw new Fail("请选择行业");
        String intro = c.need("introduction", "请填写自我介绍");
        r.addProperty("wxNickName", nick);
        r.addProperty("wxId", wx);
        r.addProperty("introduction", intro);
        r.addProperty("dictId", dict);
        r.addProperty("dictName", c.str("dictName").isEmpty() ? str(d, "desc") : c.str("dictName"));
        r.addProperty("provinceCode", prov);
        r.addProperty("provinceName", c.str("provinceName").isEmpty() ? region(c.s, prov, "") : c.str("provinceName"));
        r.addProperty("cityCode", city);
        r.addProperty("cityName", c.str("cityName").isEmpty() ? region(c.s, city, prov) : c.str("cityName"));
        r.addProperty("updateTime", System.currentTimeMillis());
        if (id == 0) c.s.arr("resources").add(r);
        c.message = id == 0 ? "发布成功" : "编辑成功";
        return resource(c.s, r);
    }

    private static JsonObject item(JsonObject parent, String list, int itemId) {
        JsonArray a = parent.has(list) ? parent.getAsJsonArray(list) : new JsonArray();
        for (int i = 0; i < a.size(); i++) {
            JsonObject x = a.get(i).getAsJsonObject();
            if (itemId == 0 || num(x, "id") == itemId) {
                x = x.deepCopy();
                if (!x.has("sort")) x.addProperty("sort", i + 1);
                return x;
            }
        }
        return null;
    }

    /** learnRecordType 1: courseId, courseItemId; 2: liveBackId, liveBackItemId (first part when left out). */
    private static Object addRecord(Call c) throws Fail {
        int type = c.num("learnRecordType", c.str("courseId").isEmpty() ? 2 : 1);
        JsonObject r = new JsonObject();
        r.addProperty("userId", num(c.user, "id"));
        r.addProperty("learnRecordType", type);
        if (type == 1) {
            JsonObject co = c.s.byId("courses", c.num("courseId", 0));
            if (co == null) throw new Fail("课程不存在");
            JsonObject it = item(co, "courseItemList", c.num("courseItemId", 0));
            if (it == null) throw new Fail("课时不存在");
            r.addProperty("courseId", num(co, "id"));
            r.addProperty("courseItemId", num(it, "id"));
        } else if (type == 2) {
            JsonObject lv = c.s.byId("liveBacks", c.num("liveBackId", 0));
            if (lv == null) throw new Fail("直播不存在");
            JsonObject it = item(lv, "liveBackItemList", c.num("liveBackItemId", 0));
            if (it == null) throw new Fail("课时不存在");
            r.addProperty("liveBackId", num(lv, "id"));
            r.addProperty("liveBackItemId", num(it, "id"));
        } else {
            throw new Fail("学习记录类型不正确");
        }
        JsonArray all = c.s.arr("learnRecords");
        int id = c.s.newId("learnRecords");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (num(o, "userId") == num(r, "userId") && num(o, "learnRecordType") == type && num(o, "courseItemId") == num(r, "courseItemId")
                    && num(o, "liveBackItemId") == num(r, "liveBackItemId") && num(o, "courseId") == num(r, "courseId")
                    && num(o, "liveBackId") == num(r, "liveBackId")) {
                id = (int) num(o, "id");
                all.remove(i);
            }
        }
        JsonObject stored = new JsonObject();
        stored.addProperty("id", id);
        for (String k : r.keySet()) stored.add(k, r.get(k));
        stored.addProperty("createTime", ApiServer.now());
        all.add(stored);
        return record(c.s, stored);
    }

    /** LearningBean: the stored record plus titles, cover, part name, sort and duration. */
    private static JsonObject record(ApiServer s, JsonObject r) {
        JsonObject o = r.deepCopy();
        o.addProperty("userName", str(s.byId("users", num(r, "userId")), "wxNickName"));
        boolean course = num(r, "learnRecordType") == 1;
        JsonObject p = course ? s.byId("courses", num(r, "courseId")) : s.byId("liveBacks", num(r, "liveBackId"));
        if (p == null) return o;
        JsonObject it = course ? item(p, "courseItemList", (int) num(r, "courseItemId")) : item(p, "liveBackItemList", (int) num(r, "liveBackItemId"));
        o.addProperty("title", str(p, course ? "title" : "name"));
        o.addProperty("subTitle", str(p, course ? "subTitle" : "introduction"));
        o.addProperty("cover", str(p, "cover"));
        o.addProperty("courseType", course ? num(p, "courseType") : 1);
        if (it != null) {
            o.addProperty(course ? "courseItemName" : "liveBackItemName", str(it, "name"));
            o.addProperty(course ? "courseItemSort" : "liveBackItemSort", num(it, "sort"));
            o.addProperty("duration", num(it, "duration"));
        }
        return o;
    }
}
