/*
 * Replacement of the app's API server: accounts. SMS codes (printed, never sent), login by
 * password or code, the WeChat sign-in stand-in (code "x" is the account with unionId "wx_x"),
 * binding, password and the user's own profile.
 */
package com.valsazo.cdq.server;

import com.google.gson.JsonObject;

import com.valsazo.cdq.server.ApiServer.Call;
import com.valsazo.cdq.server.ApiServer.Fail;

import static com.valsazo.cdq.server.ApiServer.num;
import static com.valsazo.cdq.server.ApiServer.str;

final class Accounts {
    static final int BIND = 1, CHANGE_PHONE = 2, LOGIN = 3, FORGET_PWD = 4, CHECK_PHONE = 5;
    private static final long CODE_LIFE_MS = 10 * 60 * 1000;

    static void register(ApiServer s) {
        s.on("send", false, Accounts::send);
        s.on("app/login", false, Accounts::login);
        s.on("app/wechat/auth", false, Accounts::wechatAuth);
        s.on("app/checkMobileCode", false, Accounts::checkMobileCode);
        s.on("app/modifyPassword", true, Accounts::modifyPassword);
        s.on("user/one", true, c -> out(c.s, c.user, c.token));
        s.on("user/bindWechat", true, Accounts::bindWechat);
        s.on("user/bindMobile", false, Accounts::bindMobile);
        s.on("user/changeMobile", true, Accounts::changeMobile);
        s.on("user/setPassword", false, Accounts::setPassword);
    }

    /** The user as the app sees it: password masked, the caller's token as jwt, VIP from paid orders. */
    static JsonObject out(ApiServer s, JsonObject u, String token) {
        JsonObject o = u.deepCopy();
        o.addProperty("mobile", str(u, "mobile"));
        o.addProperty("password", str(u, "password").isEmpty() ? "" : "******");
        if (token != null) o.addProperty("jwt", token);
        o.addProperty("vipPrice", num(s.config(), "vipPrice"));
        o.addProperty("isBind", str(u, "unionId").isEmpty() ? 0 : 1);
        String paidUntil = Orders.vipUntil(s, u);
        if (num(u, "type") != 4) {
            o.addProperty("type", paidUntil.isEmpty() ? 1 : paidUntil.compareTo(ApiServer.today()) >= 0 ? 2 : 3);
            if (paidUntil.isEmpty()) o.remove("expirationTime"); else o.addProperty("expirationTime", paidUntil);
        }
        return o;
    }

    static boolean isVip(ApiServer s, JsonObject u) {
        return u != null && num(out(s, u, null), "type") == 2;
    }

    private static String mobile(Call c) throws Fail {
        String m = c.need("mobile", "请输入手机号");
        if (!m.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        return m;
    }

    static void checkCode(ApiServer s, String mobile, int busType, String code, boolean use) throws Fail {
        if (code.isEmpty()) throw new Fail("请输入验证码");
        String key = mobile + "#" + busType;
        String[] sent = s.codes.get(key);
        if (sent == null || !sent[0].equals(code)) throw new Fail("验证码错误");
        if (System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_LIFE_MS) throw new Fail("验证码已过期，请重新获取");
        if (use) s.codes.remove(key);
    }

    private static Object send(Call c) throws Fail {
        String m = mobile(c);
        int type = c.num("busType", 0);
        if (type < BIND || type > CHECK_PHONE) throw new Fail("短信类型不正确");
        JsonObject owner = c.s.find("users", "mobile", m);
        if (type == CHANGE_PHONE && owner != null) throw new Fail("该手机号已被注册");
        if ((type == FORGET_PWD || type == CHECK_PHONE) && owner == null) throw new Fail("该手机号未注册");
        String code = String.format("%06d", c.s.random.nextInt(1000000));
        // Each send overwrites any earlier code for the same mobile and busType, so only the
        // newest code passes checkCode; the code is only printed here and readable through
        // ApiServer.codeFor, and nothing reaches the phone.
        c.s.codes.put(m + "#" + type, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[sms] mobile=" + m + " busType=" + type + " code=" + code);
        c.message = "验证码已发送";
        return null;
    }

    private static Object login(Call c) throws Fail {
        String m = mobile(c);
        String code = c.str("code");
        JsonObject u = c.s.find("users", "mobile", m);
        if (!code.isEmpty()) {
            checkCode(c.s, m, LOGIN, code, true);
            if (u == null) {
                u = new JsonObject();
                u.addProperty("id", c.s.newId("users"));
                u.addProperty("type", 1);
                u.addProperty("state", 1);
                u.addProperty("mobile", m);
                u.addProperty("createTime", ApiServer.now());
                c.s.arr("users").add(u);
            }
            u.addProperty("loginMethod", "验证码登录");
        } else {
            String pwd = c.need("password", "请输入密码");
            if (u == null) throw new Fail("该手机号未注册");
            if (str(u, "password").isEmpty()) throw new Fail("该账号未设置密码，请使用验证码登录");
            if (!str(u, "password").equals(pwd)) throw new Fail("密码错误");
            u.addProperty("loginMethod", "密码登录");
        }
        return signIn(c, u);
    }

    private static JsonObject signIn(Call c, JsonObject u) {
        u.addProperty("lastLoginTime", ApiServer.now());
        c.token = c.s.issueToken((int) num(u, "id"));
        c.message = "登录成功";
        return out(c.s, u, c.token);
    }

    private static Object wechatAuth(Call c) throws Fail {
        // Unlike WeChat, whose authorization codes are exchanged with its servers and work only
        // once, any non-empty code is accepted here, and the same code leads to the same account
        // each time it is sent.
        String union = "wx_" + c.need("code", "微信授权失败，请重试");
        JsonObject u = c.s.find("users", "unionId", union);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("id", c.s.newId("users"));
            u.addProperty("type", 1);
            u.addProperty("state", 1);
            u.addProperty("unionId", union);
            u.addProperty("wxNickName", "微信用户" + union.substring(3));
            u.addProperty("createTime", ApiServer.now());
            c.s.arr("users").add(u);
        }
        u.addProperty("loginMethod", "微信登录");
        return signIn(c, u);
    }

    private static Object bindWechat(Call c) throws Fail {
        String union = "wx_" + c.need("code", "微信授权失败，请重试");
        JsonObject other = c.s.find("users", "unionId", union);
        if (other != null && other != c.user) {
            if (!str(other, "mobile").isEmpty()) throw new Fail("该微信已绑定其他账号");
            c.s.arr("users").remove(other);
        }
        c.user.addProperty("unionId", union);
        c.message = "绑定成功";
        return out(c.s, c.user, c.token);
    }

    /** mobile, code (busType 1) and unionId; the account is the token's or the unionId's. */
    private static Object bindMobile(Call c) throws Fail {
        JsonObject me = c.user != null ? c.user : c.s.find("users", "unionId", c.str("unionId"));
        if (me == null) throw new Fail(ApiServer.TOKEN_ERROR, "登录已过期，请重新登录");
        String m = mobile(c);
        if (!str(me, "mobile").isEmpty() && !str(me, "mobile").equals(m)) throw new Fail("该账号已绑定手机号");
        checkCode(c.s, m, BIND, c.str("code"), false);
        JsonObject owner = c.s.find("users", "mobile", m);
        if (owner != null && owner != me) {
            if (!str(owner, "unionId").isEmpty()) throw new Fail("该手机号已绑定其他微信");
            owner.addProperty("unionId", str(me, "unionId"));
            c.s.arr("users").remove(me);
            me = owner;
        } else {
            me.addProperty("mobile", m);
        }
        c.s.codes.remove(m + "#" + BIND);
        JsonObject o = signIn(c, me);
        c.message = "绑定成功";
        return o;
    }

    /** mobile (the new one) and code (busType 2, sent to the new mobile). */
    private static Object changeMobile(Call c) throws Fail {
        String m = mobile(c);
        if (m.equals(str(c.user, "mobile"))) throw new Fail("新手机号不能与原手机号相同");
        if (c.s.find("users", "mobile", m) != null) throw new Fail("该手机号已被注册");
        checkCode(c.s, m, CHANGE_PHONE, c.str("code"), true);
        c.user.addProperty("mobile", m);
        c.message = "修改成功";
        return out(c.s, c.user, c.token);
    }

    /** password; the account is the token's, or mobile + code (busType 4) without a token. */
    private static Object setPassword(Call c) throws Fail {
        JsonObject me = c.user;
        if (me == null) {
            if (c.str("mobile").isEmpty()) throw new Fail(ApiServer.TOKEN_ERROR, "登录已过期，请重新登录");
            String m = mobile(c);
            me = c.s.find("users", "mobile", m);
            if (me == null) throw new Fail("该手机号未注册");
            checkCode(c.s, m, FORGET_PWD, c.str("code"), false);
        }
        me.addProperty("password", c.need("password", "请输入密码"));
        if (c.user == null) c.s.codes.remove(c.str("mobile") + "#" + FORGET_PWD);
        c.message = "密码设置成功";
        return out(c.s, me, c.token);
    }

    /** oldPassword, newPassword. */
    private static Object modifyPassword(Call c) throws Fail {
        String old = c.need("oldPassword", "请输入原密码");
        String pwd = c.need("newPassword", "请输入新密码");
        if (str(c.user, "password").isEmpty()) throw new Fail("尚未设置密码");
        if (!str(c.user, "password").equals(old)) throw new Fail("原密码错误");
        c.user.addProperty("password", pwd);
        c.message = "密码修改成功";
        return out(c.s, c.user, c.token);
    }

    /** mobile, code, busType (any type when left out); the code stays valid for the next step. */
    private static Object checkMobileCode(Call c) throws Fail {
        String m = mobile(c);
        String code = c.need("code", "请输入验证码");
        int type = c.num("busType", 0);
        if (type != 0) {
            checkCode(c.s, m, type, code, false);
        } else {
            Fail last = new Fail("验证码错误");
            for (int t = BIND; t <= CHECK_PHONE; t++) {
                try { checkCode(c.s, m, t, code, false); last = null; break; } catch (Fail f) { if (c.s.codes.containsKey(m + "#" + t)) last = f; }
            }
            if (last != null) throw last;
        }
        c.message = "验证成功";
        return true;
    }
}
