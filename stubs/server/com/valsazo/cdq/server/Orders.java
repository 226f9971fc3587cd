/*
 * Replacement of the app's API server: orders. order/create records an unpaid order and answers
 * placeholder WeChat/Alipay pay data; nothing here marks an order paid (orderState 1), only a test
 * changing db() does, and "purchased" and VIP follow from paid orders alone.
 */
package com.valsazo.cdq.server;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.valsazo.cdq.server.ApiServer.Call;
import com.valsazo.cdq.server.ApiServer.Fail;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import static com.valsazo.cdq.server.ApiServer.num;
import static com.valsazo.cdq.server.ApiServer.str;

final class Orders {
    static final int COURSE = 1, LIVE = 2, PLAN = 3, VIP = 4;
    static final int UNPAID = 0, PAID = 1;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(ApiServer s) {
        s.on("order/create", true, Orders::create);
        s.on("order/createBeforeCheck", true, c -> { quote(c); c.message = "可以下单"; return true; });
        s.on("order/page", true, c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : c.s.rows("orders")) if (num(o, "userId") == num(c.user, "id")) l.add(out(c.s, o));
            Collections.reverse(l);
            return ApiServer.page(l, c);
        });
        s.on("order/one", true, c -> out(c.s, mine(c)));
        s.on("order/query", true, c -> {
            JsonObject o = out(c.s, mine(c));
            o.addProperty("paid", num(o, "orderState") == PAID);
            c.message = num(o, "orderState") == PAID ? "已支付" : "未支付";
            return o;
        });
    }

    /** A paid, not exited order of this user for this item. */
    static boolean owns(ApiServer s, JsonObject u, int saleType, long saleId) {
        if (u == null) return false;
        for (JsonObject o : s.rows("orders"))
            if (num(o, "userId") == num(u, "id") && num(o, "saleType") == saleType && num(o, "saleId") == saleId
                    && num(o, "orderState") == PAID && num(o, "isExit") == 0) return true;
        return false;
    }

    /** The latest membership end date among the user's paid VIP orders, or "". */
    static String vipUntil(ApiServer s, JsonObject u) {
        String until = "";
        for (JsonObject o : s.rows("orders"))
            if (num(o, "userId") == num(u, "id") && num(o, "saleType") == VIP && num(o, "orderState") == PAID
                    && str(o, "memberExpireDate").compareTo(until) > 0) until = str(o, "memberExpireDate");
        return until;
    }

    private static JsonObject mine(Call c) throws Fail {
        JsonObject o = c.str("orderNo").isEmpty() ? c.s.byId("orders", c.num("id", 0)) : c.s.find("orders", "orderNo", c.str("orderNo"));
        if (o == null || num(o, "userId") != num(c.user, "id")) throw new Fail("订单不存在");
        return o;
    }

    /** Checks that the item (saleType, id) can be ordered; answers {title, price} with the price to pay. */
    private static JsonObject quote(Call c) throws Fail {
        int type = c.num("saleType", 0), id = c.num("id", 0);
        boolean vip = Accounts.isVip(c.s, c.user);
        JsonObject q = new JsonObject();
        JsonObject it;
        switch (type) {
            case COURSE:
                it = c.s.byId("courses", id);
                if (it == null) throw new Fail("课程不存在");
                if (owns(c.s, c.user, COURSE, id)) throw new Fail("您已购买该课程");
                q.addProperty("title", str(it, "title"));
                break;
            case LIVE:
                it = c.s.byId("liveBacks", id);
                if (it == null) throw new Fail("直播不存在");
                if (owns(c.s, c.user, LIVE, id)) throw new Fail("您已购买该直播");
                q.addProperty("title", str(it, "name"));
                break;
            case PLAN:
                it = c.s.byId("plans", id);
                if (it == null) throw new Fail("航海计划不存在");
                if (owns(c.s, c.user, PLAN, id)) throw new Fail("您已报名该计划");
                if (num(it, "signNumber") >= num(it, "maxNumber")) throw new Fail("该计划人数已满");
                q.addProperty("title", str(it, "name"));
                break;
            case VIP:
                q.addProperty("title", "VIP会员");
                q.addProperty("price", num(c.s.config(), "vipPrice"));
                return q;
            default:
                throw new Fail("商品类型不正确");
        }
        q.addProperty("price", num(it, "isVipFree") == 1 && vip ? 0 : num(it, "price"));
        return q;
    }

    /** payType (1 WeChat, 3 Alipay), saleType, id. */
    private static Object create(Call c) throws Fail {
        int payType = c.num("payType", 0);
        if (payType != 1 && payType != 3) throw new Fail("请选择支付方式");
        JsonObject q = quote(c);
        long price = num(q, "price");
        int id = c.s.newId("orders");
        LocalDateTime now = LocalDateTime.now();
        String no = "CDQ" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("orderNo", no);
        o.addProperty("userId", num(c.user, "id"));
        o.addProperty("saleType", c.num("saleType", 0));
        o.addProperty("saleId", c.num("id", 0));
        o.addProperty("orderState", UNPAID);
        o.addProperty("payment", payType);
        o.addProperty("orderPrice", price);
        o.addProperty("createTime", now.format(TIME));
        if (c.num("saleType", 0) == VIP) {
            String until = vipUntil(c.s, c.user);
            LocalDate from = until.isEmpty() || until.compareTo(ApiServer.today()) < 0 ? LocalDate.now() : LocalDate.parse(until);
            o.addProperty("memberExpireDate", from.plusYears(1).toString());
        }
        c.s.arr("orders").add(o);

        JsonObject pay = new JsonObject();
        pay.add("payInfo", JsonNull.INSTANCE);
        pay.addProperty("sign", "");
        pay.addProperty("orderId", id);
        pay.addProperty("orderNo", no);
        if (price > 0 && payType == 1) {
            // These are the WeChat app-pay fields. In WeChat Pay, the prepayId is issued by
            // WeChat's own order API. Here it is only "wx" followed by the order number, so it
            // names no prepayment that WeChat knows of.
            JsonObject info = new JsonObject();
            info.addProperty("appId", str(c.s.config(), "payAppId"));
            info.addProperty("partnerId", "1900000109");
            info.addProperty("prepayId", "wx" + no);
            info.addProperty("packageValue", "Sign=WXPay");
            info.addProperty("nonceStr", Long.toHexString(c.s.random.nextLong()));
            info.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay computes this sign over the sorted key=value string of the fields, using
            // the merchant's API key. This stub instead takes the first 32 hex characters of a
            // SHA-256 digest of the JSON text and uppercases them.
            info.addProperty("sign", digest(info.toString()).substring(0, 32).toUpperCase());
            pay.add("payInfo", info);
        } else if (price > 0) {
            String biz = "{\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + String.format("%d.%02d", price / 100, price % 100)
                    + "\",\"subject\":\"" + str(q, "title") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String params = "app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + enc(now.format(TIME)) + "&version=1.0";
            // With sign_type RSA2, Alipay expects an RSA signature over SHA-256, made with the
            // merchant's private key. This stub instead appends the Base64 of the hex SHA-256
            // digest of the parameter string, URL-encoded.
            pay.addProperty("sign", params + "&sign=" + enc(Base64.getEncoder().encodeToString(digest(params).getBytes(StandardCharsets.UTF_8))));
        }
        c.message = "下单成功";
        return pay;
    }

    private static String enc(String s) {
        try { return URLEncoder.encode(s, "UTF-8"); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private static String digest(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k).deepCopy());
    }

    /** OrderBean: the stored order plus title, cover and the course / plan part from the item. */
    static JsonObject out(ApiServer s, JsonObject order) {
        JsonObject o = order.deepCopy();
        JsonObject u = s.byId("users", num(order, "userId"));
        o.addProperty("mobile", str(u, "mobile"));
        o.addProperty("userName", str(u, "wxNickName"));
        o.addProperty("orderState", num(order, "orderState"));
        long pay = num(order, "payment");
        o.addProperty("payment", pay);
        o.addProperty("paymentDes", pay == 1 ? "微信支付" : pay == 3 ? "支付宝支付" : "");
        o.addProperty("receipts", num(order, "orderState") == PAID ? num(order, "orderPrice") : 0);
        if (num(order, "orderState") == UNPAID && !str(order, "createTime").isEmpty())
            o.addProperty("expireTime", LocalDateTime.parse(str(order, "createTime"), TIME).plusMinutes(30).format(TIME));
        long sid = num(order, "saleId");
        JsonObject bo = new JsonObject();
        copy(order, bo, "orderNo", "userId", "createTime");
        bo.addProperty("orderState", num(order, "orderState"));
        bo.addProperty("orderId", num(order, "id"));
        bo.addProperty("id", num(order, "id"));
        switch ((int) num(order, "saleType")) {
            case COURSE: {
                JsonObject it = s.byId("courses", sid);
                if (it == null) it = new JsonObject();
                o.addProperty("title", str(it, "title"));
                o.addProperty("subTitle", str(it, "subTitle"));
                o.addProperty("cover", str(it, "cover"));
                copy(it, bo, "courseType", "cover", "introduction", "originalPrice", "price", "subTitle", "title", "type");
                bo.addProperty("courseId", sid);
                bo.addProperty("coverUrl", str(it, "cover"));
                bo.addProperty("courseItemSize", it.has("courseItemList") ? it.getAsJsonArray("courseItemList").size() : 0);
                o.add("orderCourseBo", bo);
                break;
            }
            case LIVE: {
                JsonObject it = s.byId("liveBacks", sid);
                o.addProperty("title", str(it, "name"));
                o.addProperty("subTitle", str(it, "introduction"));
                o.addProperty("cover", str(it, "cover"));
                break;
            }
            case PLAN: {
                JsonObject it = s.byId("plans", sid);
                if (it == null) it = new JsonObject();
                o.addProperty("title", str(it, "name"));
                o.addProperty("subTitle", str(it, "introduction"));
                o.addProperty("cover", str(it, "cover"));
                copy(it, bo, "captainIntroduction", "captainMobile", "captainName", "cover", "crewRecruit", "introduction",
                        "maxNumber", "name", "originalPrice", "price", "sailingPlan", "signNumber");
                bo.addProperty("sailingPlanId", sid);
                bo.addProperty("isExit", num(order, "isExit"));
                o.add("orderSailingPlanBo", bo);
                break;
            }
            default:
                o.addProperty("title", "VIP会员");
                o.addProperty("cover", str(s.config(), "vipCover"));
        }
        return o;
    }
}
