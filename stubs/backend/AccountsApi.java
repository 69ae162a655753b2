// Stands in for the app's backend server: devices, log-in, captchas, accounts and profiles.
package backend;

import static backend.Backend.obj;
import static backend.Backend.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.easemob.chat.ChatServer;

import java.util.Random;
import java.util.UUID;

class AccountsApi extends Backend.Api {
    private final Random random = new Random();

    AccountsApi(Backend b) {
        super(b);
    }

    @Override
    Object route(Backend.Req q) {
        if (q.is("POST", "/v1/device")) {
            JSONObject device = new JSONObject();
            device.putAll(q.params);
            return obj("device_id", b.add("device", "device_id", device).get("device_id"));
        }
        if (q.is("POST", "/v1/login")) {
            JSONObject u = b.byPhone(q.need("phone"));
            if (u == null || !u.getString("password").equals(q.s("password")))
                throw new Backend.Fail(2003, "手机号或密码错误");
            String token = UUID.randomUUID().toString();
            b.tokens.put(token, u.getInteger("user_id"));
            return obj("access_token", token, "refresh_token", UUID.randomUUID().toString(),
                    "expires_time", Backend.now() + 30 * 86400, "im_user", u.get("im_user"));
        }
        if (q.is("POST", "/v1/user/captcha")) {
            // type 1 registers, 2 resets the password, 3 moves the account to a new phone
            String phone = q.need("phone");
            int type = q.i("type");
            if (type == 2 && b.byPhone(phone) == null)
                throw new Backend.Fail(2004, "该手机号尚未注册");
            if (type != 2 && b.byPhone(phone) != null)
                throw new Backend.Fail(2002, "该手机号已注册");
            String code = String.format("%04d", random.nextInt(10000));
            b.captchas.put(phone + ":" + type, code);
            b.lastCaptcha.put(phone, code);
            System.out.println("captcha for " + phone + " (type " + type + "): " + code);
            return ok();
        }
        if (q.is("POST", "/v1/user")) {
            String phone = q.need("phone");
            checkCaptcha(phone, 1, q.s("captcha"));
            if (b.byPhone(phone) != null)
                throw new Backend.Fail(2002, "该手机号已注册");
            JSONObject u = b.add("user", "user_id", obj("phone", phone, "nick_name", q.need("nick_name"),
                    "password", q.need("password"), "sex", 0, "game_age", 0, "show_data", 0, "find_me", 0));
            int id = u.getIntValue("user_id");
            u.put("im_user", Backend.im(id));
            ChatServer.register(Backend.im(id), u.getString("password"));
            welcome(id, "http://" + q.host);
            return obj("user_id", id);
        }
        if (q.is("POST", "/v1/user/password")) {
            JSONObject u = b.byPhone(q.need("phone"));
            checkCaptcha(q.s("phone"), 2, q.s("captcha"));
            if (u == null)
                throw new Backend.Fail(2004, "该手机号尚未注册");
            u.put("password", q.need("password"));
            ChatServer.register(u.getString("im_user"), u.getString("password"));
            return ok();
        }
        if (q.is("POST", "/v1/user/phone")) {
            JSONObject me = q.me();
            checkCaptcha(q.need("phone"), 3, q.s("captcha"));
            if (b.byPhone(q.s("phone")) != null)
                throw new Backend.Fail(2002, "该手机号已注册");
            me.put("phone", q.s("phone"));
            return ok();
        }
        if (q.is("GET", "/v1/user/profile")) {
            int id = q.has("user_id") ? q.i("user_id") : q.uid();
            JSONObject profile = Backend.pick(b.user(id), "user_id", "phone", "photo", "nick_name", "game_age", "sex",
                    "show_data", "find_me", "im_user");
            profile.put("status", b.relation(q.uid(), id));
            return profile;
        }
        if (q.is("POST", "/v1/user/profile")) {
            JSONObject me = q.me();
            if (q.has("nick_name"))
                me.put("nick_name", q.s("nick_name"));
            for (String key : new String[] { "sex", "game_age", "show_data", "find_me" }) {
                if (q.has(key))
                    me.put(key, q.i(key));
            }
            if (q.files.containsKey("photo"))
                me.put("photo", b.file("photo", q.files.get("photo").get(0)));
            return ok();
        }
        return null;
    }

    private void checkCaptcha(String phone, int type, String code) {
        String expected = b.captchas.get(phone + ":" + type);
        if (expected == null || !expected.equals(code))
            throw new Backend.Fail(2001, "验证码错误");
        b.captchas.remove(phone + ":" + type);
    }

    /** A new account gets a system message about the newest event. */
    private void welcome(int id, String host) {
        JSONArray events = b.data.getJSONArray("events");
        if (events.isEmpty())
            return;
        JSONObject event = events.getJSONObject(events.size() - 1);
        JSONObject message = b.add("message", "id", obj("user_id", id, "title", event.getString("title"),
                "url", event.getString("html_url").replace("{host}", host), "checked", 0));
        b.cmd("admin", id, "10", "title", message.getString("title"), "url", message.getString("url"),
                "id", message.getString("id"), "datetime", String.valueOf(Backend.now()));
    }
}
