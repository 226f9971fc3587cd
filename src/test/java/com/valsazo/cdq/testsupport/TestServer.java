/*
 * Test-side handle on the replacement of the app's API server (stubs/server): one server per JVM,
 * reseeded on each start(), with Url.baseUrl pointed at it; login() signs a user in against it.
 */
package com.valsazo.cdq.testsupport;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.bean.UserBean;
import com.valsazo.cdq.server.ApiServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import unnamed.UserSession;

public final class TestServer {
    private static ApiServer server;

    public static synchronized ApiServer start() {
        if (server == null) {
            server = new ApiServer(0);
            server.start();
        } else {
            server.reseed();
        }
        Url.baseUrl = "http://127.0.0.1:" + server.port() + "/";
        // Screens of earlier tests are never destroyed: drop the process-wide buses they registered with.
        clearStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        clearStatic(android.support.v4.content.LocalBroadcastManager.class, "mInstance");
        unnamed.ClickListener.ready = true;
        return server;
    }

    private static void clearStatic(Class<?> type, String field) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the user in with an SMS code (so it works with or without a password), stores it through UserSession and returns its token. */
    public static String login(String mobile) {
        ApiServer s = server != null ? server : start();
        post("send", "busType=3&mobile=" + mobile);
        JsonObject data = post("app/login", "mobile=" + mobile + "&code=" + s.codeFor(mobile, 3));
        UserBean user = new Gson().fromJson(data, UserBean.class);
        UserSession.saveUser(user);
        return user.getJwt();
    }

    /** Only tests pay: marks the user's order for (saleType, id) paid, adding that order when there is none. */
    public static JsonObject markPaid(int saleType, int id, String mobile) {
        JsonObject db = server.db(), order = null;
        int user = 0, next = 1;
        for (JsonElement e : db.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("mobile") && mobile.equals(u.get("mobile").getAsString())) user = u.get("id").getAsInt();
        }
        if (user == 0) throw new IllegalArgumentException("no user " + mobile);
        for (JsonElement e : db.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            next = Math.max(next, o.get("id").getAsInt() + 1);
            if (o.get("userId").getAsInt() == user && o.get("saleType").getAsInt() == saleType && o.get("saleId").getAsInt() == id) order = o;
        }
        if (order == null) {
            order = new JsonObject();
            order.addProperty("id", next);
            order.addProperty("userId", user);
            order.addProperty("saleType", saleType);
            order.addProperty("saleId", id);
            db.getAsJsonArray("orders").add(order);
        }
        order.addProperty("orderState", 1);
        return order;
    }

    /** A VIP until 2099-12-31, or one whose membership ended 2023-06-30: the user's VIP order, paid. */
    public static void makeVip(String mobile, boolean expired) {
        markPaid(4, 0, mobile).addProperty("memberExpireDate", expired ? "2023-06-30" : "2099-12-31");
    }

    private static JsonObject post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) { o.write(form.getBytes(StandardCharsets.UTF_8)); }
            JsonObject env = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
            if (env.get("status").getAsInt() != 1) throw new IllegalStateException(path + ": " + env.get("message").getAsString());
            return env.get("data").isJsonNull() ? null : env.getAsJsonObject("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
