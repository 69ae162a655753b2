// Stands in for the app's backend server: games (tee-time meetups), their players and sign-ups.
package backend;

import static backend.Backend.obj;
import static backend.Backend.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.easemob.chat.ChatServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A game keeps its players in "players": type 1 added by the creator, 2 signed up; status 0
 * waiting for review, 1 in, 2 refused. Status 1 takes sign-ups (until end_time, if one was set), 2 does
 * not, 3 is over.
 */
class GamesApi extends Backend.Api {
    GamesApi(Backend b) {
        super(b);
    }

    @Override
    Object route(Backend.Req q) {
        if (q.is("GET", "/v1/games")) {
            List<JSONObject> games = new ArrayList<JSONObject>();
            for (JSONObject g : b.table("game").values()) {
                int visibility = g.getIntValue("public_type");
                if (visibility == 1 || player(g, q.uid()) != null
                        || (visibility == 2 && b.friends.contains(q.uid() + ":" + g.getIntValue("create_uid"))))
                    games.add(detail(g));
            }
            // oldest first: the app asks for the next page from offset = games it already holds,
            // also when refreshing, so new games must come after the ones it has
            return Backend.page(games, q.i("offset"), q.i("limit"));
        }
        if (q.is("GET", "/v1/games/my")) {
            List<JSONObject> games = new ArrayList<JSONObject>();
            for (JSONObject g : b.table("game").values()) {
                if (q.i("is_create_user") == 1 ? g.getIntValue("create_uid") == q.uid() : player(g, q.uid()) != null)
                    games.add(detail(g));
            }
            Collections.reverse(games);
            return Backend.list(games);
        }
        if (q.is("POST", "/v1/game")) {
            JSONObject g = b.add("game", "id", obj("create_uid", q.uid(), "status", 1, "players", new JSONArray()));
            g.put("chat_room_id", "game" + g.getIntValue("id"));
            save(g, q);
            addPlayer(g, q.uid(), 1, 1);
            for (String id : (q.has("user") ? q.s("user") : "").split(",")) {
                if (!id.isEmpty())
                    addPlayer(g, Backend.id(id), 1, 1);
            }
            syncGroup(g);
            return obj("response", 1, "id", g.get("id"));
        }
        if (q.is(null, "/v1/game/*")) {
            JSONObject g = b.find("game", q.arg(0), "球局");
            if (q.method.equals("GET"))
                return detail(g);
            creatorOnly(g, q);
            if (q.method.equals("DELETE")) {
                JSONObject about = obj("id", g.get("id"), "create_uid", g.get("create_uid"),
                        "course_name", g.get("name"), "start_time", Backend.time(g.getLongValue("start")));
                for (Object p : g.getJSONArray("players"))
                    b.cmd(Backend.im(q.uid()), ((JSONObject) p).getIntValue("user_id"), "5", "game", about);
                b.table("game").remove(g.getIntValue("id"));
                ChatServer.destroyGroup(g.getString("chat_room_id"));
                return ok();
            }
            save(g, q);
            if ("1".equals(q.s("close")) || "2".equals(q.s("close")))
                g.put("status", q.i("close") == 1 ? 2 : 1);
            int creator = q.has("create_uid") ? q.i("create_uid") : q.uid();
            if (creator != g.getIntValue("create_uid")) {
                if (player(g, creator) == null)
                    throw new Backend.Fail(1001, "新发起人不在球局中");
                g.put("create_uid", creator);
                for (Object p : g.getJSONArray("players"))
                    b.cmd(Backend.im(q.uid()), ((JSONObject) p).getIntValue("user_id"), "7", "user", b.who(creator),
                            "game", obj("id", g.get("id"), "create_uid", creator));
            }
            syncGroup(g);
            return ok();
        }
        if (q.is(null, "/v1/game/*/enroll")) {
            JSONObject g = b.find("game", q.arg(0), "球局");
            JSONObject me = player(g, q.uid());
            if (q.method.equals("GET"))
                return Backend.list(players(g));
            if (q.method.equals("DELETE")) {
                if (me == null)
                    throw new Backend.Fail(1003, "你不在这个球局中");
                g.getJSONArray("players").remove(me);
                syncGroup(g);
                b.cmd(Backend.im(q.uid()), g.getIntValue("create_uid"), "6", "user", b.who(q.uid()),
                        "game", obj("id", g.get("id"), "create_uid", g.get("create_uid")));
                return ok();
            }
            if (me != null)
                throw new Backend.Fail(3001, "你已报名该球局");
            if (status(g) != 1)
                throw new Backend.Fail(3002, "球局已结束报名");
            addPlayer(g, q.uid(), 2, 0);
            b.cmd(Backend.im(q.uid()), g.getIntValue("create_uid"), "3", "user", b.who(q.uid()), "game", obj("id", g.get("id")));
            return ok();
        }
        if (q.is("POST", "/v1/game/*/user/*")) {
            JSONObject g = b.find("game", q.arg(0), "球局");
            creatorOnly(g, q);
            for (String id : q.need("user").split(",")) {
                int userId = Backend.id(id);
                JSONObject p = player(g, userId);
                if (q.args[1].equals("add") && p == null)
                    addPlayer(g, userId, 1, 1);
                else if (q.args[1].equals("del") && p != null)
                    g.getJSONArray("players").remove(p);
                else if (q.args[1].equals("review") && p != null) {
                    p.put("status", q.i("status") == 1 ? 1 : 2);
                    b.cmd(Backend.im(q.uid()), userId, "4", "approve", String.valueOf(q.i("status") == 1 ? 1 : 0),
                            "game", obj("id", g.get("id")));
                }
            }
            syncGroup(g);
            return ok();
        }
        return null;
    }

    private void save(JSONObject g, Backend.Req q) {
        if (q.has("course_id")) {
            g.put("course_id", q.i("course_id"));
            g.put("name", b.course(q.i("course_id")).getString("name"));
        }
        if (q.has("start_time"))
            g.put("start", Backend.seconds(q.s("start_time")));
        if (q.has("end_time"))
            g.put("end", Backend.seconds(q.s("end_time")));
        for (String key : new String[] { "price", "in_course_type", "out_course_type" }) {
            if (q.has(key))
                g.put(key, q.i(key));
        }
        if (q.has("public"))
            g.put("public_type", q.i("public"));
    }

    private void creatorOnly(JSONObject g, Backend.Req q) {
        if (g.getIntValue("create_uid") != q.uid())
            throw new Backend.Fail(1004, "只有发起人可以操作");
    }

    private void addPlayer(JSONObject g, int userId, int type, int status) {
        b.user(userId);
        if (player(g, userId) == null)
            g.getJSONArray("players").add(obj("user_id", userId, "type", type, "status", status));
    }

    static JSONObject player(JSONObject g, int userId) {
        for (Object p : g.getJSONArray("players")) {
            if (((JSONObject) p).getIntValue("user_id") == userId)
                return (JSONObject) p;
        }
        return null;
    }

    private int status(JSONObject g) {
        if (Backend.now() > g.getLongValue("start") + 86400)
            return 3;
        // the app sends end_time -1 (or 0) when no sign-up deadline was picked
        long end = g.getLongValue("end");
        return g.getIntValue("status") == 1 && end > 0 && Backend.now() > end ? 2 : g.getIntValue("status");
    }

    private List<JSONObject> players(JSONObject g) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Object o : g.getJSONArray("players")) {
            JSONObject p = (JSONObject) o;
            JSONObject item = b.friend(g.getIntValue("create_uid"), p.getIntValue("user_id"));
            item.put("type", p.get("type"));
            item.put("status", p.get("status"));
            list.add(item);
        }
        return list;
    }

    private JSONObject detail(JSONObject g) {
        JSONObject d = Backend.pick(g, "id", "name", "course_id", "price", "public_type", "in_course_type",
                "out_course_type", "create_uid", "chat_room_id");
        d.put("start_time", Backend.time(g.getLongValue("start")));
        d.put("end_time", g.getLongValue("end") > 0 ? Backend.time(g.getLongValue("end")) : "");
        d.put("status", status(g));
        d.put("create_uname", b.user(g.getIntValue("create_uid")).getString("nick_name"));
        d.put("user_list", players(g));
        int in = 0;
        for (Object p : g.getJSONArray("players"))
            in += ((JSONObject) p).getIntValue("status") == 1 ? 1 : 0;
        d.put("enroll_num", in);
        d.put("user_count", g.getJSONArray("players").size());
        return d;
    }

    /** The game's group chat holds the creator and every player who is in. */
    private void syncGroup(JSONObject g) {
        List<String> members = new ArrayList<String>();
        members.add(Backend.im(g.getIntValue("create_uid")));
        for (Object o : g.getJSONArray("players")) {
            JSONObject p = (JSONObject) o;
            if (p.getIntValue("status") == 1 && p.getIntValue("user_id") != g.getIntValue("create_uid"))
                members.add(Backend.im(p.getIntValue("user_id")));
        }
        ChatServer.createGroup(g.getString("chat_room_id"), g.getString("name") + " 球局", "球局聊天", members);
    }
}
