// Stands in for the app's backend server: rounds (super scorecards), plays (scorecards), hole scores and their results.
package backend;

import static backend.Backend.obj;
import static backend.Backend.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.easemob.chat.ChatServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A round ("super") holds the players; each play ("scorecard") on it has its own players, rules,
 * hole scores (_holes: "half:hole" to user id to the posted score), strokes given (_lets) and the
 * order holes were first scored in (_seq). Keys starting with "_" are not sent. Play status: 0 teams
 * not set, 3 playing, 2 someone submitted, 1 everyone submitted; player status 1 playing, 4 submitted.
 */
class ScorecardApi extends Backend.Api {
    ScorecardApi(Backend b) {
        super(b);
    }

    @Override
    Object route(Backend.Req q) {
        if (q.is("GET", "/v1/super_scorecard")) {
            List<JSONObject> rounds = new ArrayList<JSONObject>();
            for (JSONObject s : b.table("super").values()) {
                JSONObject round = round(s, q.uid());
                if (member(s, q.uid()) != null && (q.i("status") != 2 || round.getIntValue("status") == 2))
                    rounds.add(round);
            }
            Collections.reverse(rounds);
            return Backend.page(rounds, q.i("offset") * q.i("limit"), q.i("limit"));
        }
        if (q.is("POST", "/v1/super_scorecard")) {
            JSONObject course = b.course(q.i("course_id"));
            JSONObject s = b.add("super", "super_scorecard_id", obj("course_id", course.get("id"),
                    "course_name", course.get("name"), "game_id", q.i("game_id"), "creater_id", q.uid(),
                    "out_course_type", q.i("out_course_type"), "in_course_type", q.i("in_course_type"),
                    "config_status", 0, "_members", new JSONArray(),
                    "_time", q.has("scorecard_time") ? Backend.seconds(q.s("scorecard_time")) : Backend.now()));
            addMember(s, q.uid(), q.i("tplatform"));
            for (String id : (q.has("user_id_list") ? q.s("user_id_list") : "").split(",")) {
                if (!id.isEmpty())
                    addMember(s, Backend.id(id), q.i("tplatform"));
            }
            JSONObject game = b.table("game").get(q.i("game_id"));
            if (game != null) {
                s.put("chatroom_id", game.getString("chat_room_id"));
            } else {
                s.put("chatroom_id", "round" + s.getIntValue("super_scorecard_id"));
                List<String> names = new ArrayList<String>();
                for (int id : ids(s))
                    names.add(Backend.im(id));
                ChatServer.createGroup(s.getString("chatroom_id"), course.getString("name") + " 记分",
                        Backend.time(s.getLongValue("_time")), names);
            }
            return obj("super_scorecard_id", s.get("super_scorecard_id"));
        }
        if (q.is("GET", "/v1/super_scorecard/*"))
            return round(b.find("super", q.arg(0), "记分卡"), q.uid());
        if (q.is("POST", "/v1/scorecard")) {
            JSONObject s = b.find("super", q.i("super_scorecard_id"), "记分卡");
            int rule = q.i("play_rules");
            JSONObject sc = b.add("scorecard", "scorecard_id", obj("super_scorecard_id", s.get("super_scorecard_id"),
                    "course_id", s.get("course_id"), "play_rules", rule, "same_group", q.i("same_group"),
                    "coach_rules", q.i("coach_rules"), "win_rate", q.i("win_rate"), "status", rule >= 4 && rule <= 8 ? 0 : 3,
                    "_members", new JSONArray(), "_holes", new JSONObject(), "_seq", new JSONArray(), "_lets", new JSONArray()));
            setRules(sc, 3, q);
            List<Integer> players = new ArrayList<Integer>();
            for (String id : (q.has("member_list") ? q.s("member_list") : "").split(","))
                players.add(Backend.id(id));
            players.addAll(ids(s));
            players.remove(Integer.valueOf(0));
            for (int id : players)
                addMember(sc, id, tee(s, id));
            setCreator(sc, q.uid());
            s.putIfAbsent("scorecard_id", sc.get("scorecard_id"));
            return obj("scorecard_id", sc.get("scorecard_id"));
        }
        // /v1/scorecard/{id}[/what[/n[/user/{user}/half/{half}]]]
        if (q.parts.length < 4 || !q.parts[2].equals("scorecard"))
            return null;
        JSONObject sc = b.find("scorecard", Backend.id(q.parts[3]), "玩法");
        JSONObject s = b.find("super", sc.getIntValue("super_scorecard_id"), "记分卡");
        String what = q.parts.length > 4 ? q.parts[4] : "";
        final int n = q.parts.length > 5 ? Backend.id(q.parts[5]) : 0;
        final int me = q.uid();
        if (q.method.equals("GET") && what.isEmpty())
            return play(sc);
        if (q.method.equals("GET") && what.equals("hole"))
            return obj("hole_list", holes(sc, q.has("in_out_type") ? q.i("in_out_type") : 2));
        if (q.method.equals("GET") && what.equals("let_rod"))
            return sheet(sc, n);
        if (q.method.equals("GET") && what.equals("result"))
            return result(sc, s);
        if (q.method.equals("GET") && what.equals("analysis")) {
            JSONArray players = new JSONArray();
            for (int id : ids(sc)) {
                JSONObject stats = stats(records(sc, id));
                stats.put("user_id", id);
                players.add(stats);
            }
            return obj("course_id", s.get("course_id"), "course_name", s.get("course_name"),
                    "scorecard_datetime", Backend.time(s.getLongValue("_time")), "member_result", ranked(sc, players, "club_cnt"));
        }
        if ((q.method.equals("DELETE") && what.isEmpty()) || what.equals("exit")) {
            JSONObject mine = member(sc, me);
            sc.getJSONArray("_members").remove(mine);
            if (ids(sc).isEmpty())
                b.table("scorecard").remove(sc.getIntValue("scorecard_id"));
            else if (mine != null && mine.getIntValue("user_role") == 0)
                setCreator(sc, ids(sc).get(0));
            return ok();
        }
        if (what.equals("hole")) {
            boolean delete = q.method.equals("DELETE");
            int player = delete ? Backend.id(q.parts[7]) : q.has("user_id") ? q.i("user_id") : me;
            String key = (delete ? Backend.id(q.parts[9]) : q.i("in_out_type")) + ":" + n;
            JSONObject who = member(sc, player);
            if (who == null || sc.getIntValue("status") == 1 || who.getIntValue("status") == 4)
                throw new Backend.Fail(4001, "不能修改这个成绩");
            if (sc.getIntValue("status") == 0)
                throw new Backend.Fail(4002, "未分组");
            JSONObject holes = sc.getJSONObject("_holes");
            holes.putIfAbsent(key, new JSONObject());
            if (delete) {
                holes.getJSONObject(key).remove(String.valueOf(player));
            } else {
                JSONObject score = obj("user_id", player, "in_out_type", q.i("in_out_type"), "hole_number", n);
                for (String k : new String[] { "club_cnt", "push_rod_cnt", "delta_par_cnt", "dog_leg_type", "penalty_cnt" })
                    score.put(k, q.i(k));
                holes.getJSONObject(key).put(String.valueOf(player), score);
                if (!sc.getJSONArray("_seq").contains(key))
                    sc.getJSONArray("_seq").add(key);
                s.put("config_status", 1);
            }
            tell(sc, me, "9");
            return ok();
        }
        if (what.equals("let_rod")) {
            String hole = q.has("hole_number") ? q.i("in_out_type") + ":" + q.i("hole_number") : "";
            float strokes = Float.parseFloat(q.need("let_rod_cnt"));
            JSONArray lets = sc.getJSONArray("_lets");
            lets.removeIf(o -> ((JSONObject) o).getIntValue("from") == me
                    && ((JSONObject) o).getIntValue("to") == n && ((JSONObject) o).getString("hole").equals(hole));
            if (strokes != 0)
                lets.add(obj("from", me, "to", n, "hole", hole, "cnt", strokes));
            tell(sc, me, "13");
            return ok();
        }
        if (what.equals("member")) {
            JSONArray players = new JSONArray();
            for (String id : q.need("member_list").split(",")) {
                int userId = Backend.id(id);
                JSONObject m = member(sc, userId);
                if (m == null && member(s, userId) == null)
                    addMember(s, userId, tee(s, me));
                players.add(m != null ? m : obj("user_id", userId, "user_role", 1, "user_group", 0,
                        "tplatform", tee(s, userId), "status", 1));
            }
            sc.put("_members", players);
            boolean creator = false;
            for (Object m : players)
                creator |= ((JSONObject) m).getIntValue("user_role") == 0;
            if (!creator && !players.isEmpty())
                setCreator(sc, ids(sc).get(0));
        } else if (what.equals("group")) {
            for (Object o : JSON.parseArray(q.need("member_list"))) {
                JSONObject m = member(sc, ((JSONObject) o).getIntValue("user_id"));
                if (m != null)
                    m.put("user_group", ((JSONObject) o).getIntValue("user_group"));
            }
            if (sc.getIntValue("status") == 0)
                sc.put("status", 3);
        } else if (what.equals("tplatform")) {
            member(sc, me).put("tplatform", q.i("tplatform"));
            if (member(s, me) != null)
                member(s, me).put("tplatform", q.i("tplatform"));
        } else if (what.equals("inout")) {
            s.put("in_course_type", q.i("in_course_type"));
            s.put("out_course_type", q.i("out_course_type"));
        } else if (what.equals("rules")) {
            setRules(sc, q.i("in_out_rules"), q);
        } else if (what.equals("finish")) {
            member(sc, me).put("status", 4);
            boolean all = true;
            for (Object m : sc.getJSONArray("_members"))
                all &= ((JSONObject) m).getIntValue("status") == 4;
            sc.put("status", all ? 1 : 2);
            String title = all ? s.getString("course_name") + "的记分已全部完成，点击查看成绩"
                    : b.user(me).getString("nick_name") + "已提交" + s.getString("course_name") + "的成绩";
            for (int id : ids(sc))
                b.cmd(Backend.im(me), id, all ? "11" : "12", "super_id", s.getString("super_scorecard_id"),
                        "id", s.getString("super_scorecard_id"), "creater", s.getString("creater_id"), "title", title);
            return ok();
        } else {
            return null;
        }
        tell(sc, me, "9");
        return ok();
    }

    /** in_out_rules 1 sets the front nine's bet rules, 2 the back nine's, 3 both. */
    private static void setRules(JSONObject sc, int halves, Backend.Req q) {
        for (String half : halves == 3 ? new String[] { "out_", "in_" } : new String[] { halves == 1 ? "out_" : "in_" }) {
            sc.put(half + "score_rules", q.i("score_rules"));
            sc.put(half + "score_top_level", q.i("score_top_level"));
            for (String k : new String[] { "head", "equal", "end" })
                sc.put(half + "score_rules_" + k + "_cnt", q.i("score_rules_" + k + "_cnt"));
        }
    }

    private void tell(JSONObject sc, int me, String action) {
        for (int id : ids(sc))
            b.cmd(Backend.im(me), id, action);
    }

    private void addMember(JSONObject holder, int id, int tee) {
        b.user(id);
        if (member(holder, id) == null)
            holder.getJSONArray("_members").add(obj("user_id", id, "user_role", holder.getIntValue("creater_id") == id ? 0 : 1,
                    "user_group", 0, "tplatform", tee, "status", 1));
    }

    private static void setCreator(JSONObject sc, int id) {
        for (Object o : sc.getJSONArray("_members"))
            ((JSONObject) o).put("user_role", ((JSONObject) o).getIntValue("user_id") == id ? 0 : 1);
    }

    private static int tee(JSONObject s, int id) {
        JSONObject m = member(s, id);
        return m != null ? m.getIntValue("tplatform") : 0;
    }

    static JSONObject member(JSONObject holder, int id) {
        for (Object o : holder.getJSONArray("_members")) {
            if (((JSONObject) o).getIntValue("user_id") == id)
                return (JSONObject) o;
        }
        return null;
    }

    static List<Integer> ids(JSONObject holder) {
        List<Integer> ids = new ArrayList<Integer>();
        for (Object o : holder.getJSONArray("_members"))
            ids.add(((JSONObject) o).getIntValue("user_id"));
        return ids;
    }

    private JSONArray members(JSONObject holder) {
        JSONArray list = new JSONArray();
        for (Object o : holder.getJSONArray("_members")) {
            JSONObject m = (JSONObject) ((JSONObject) o).clone();
            JSONObject u = b.user(m.getIntValue("user_id"));
            m.put("user_name", u.get("nick_name"));
            m.put("user_icon", u.get("photo"));
            list.add(m);
        }
        return list;
    }

    private static JSONObject open(JSONObject row) {
        JSONObject o = new JSONObject();
        for (Map.Entry<String, Object> e : row.entrySet()) {
            if (!e.getKey().startsWith("_"))
                o.put(e.getKey(), e.getValue());
        }
        return o;
    }

    /** The round as GameDetail, with the plays I am in. */
    private JSONObject round(JSONObject s, int me) {
        JSONObject d = open(s);
        d.put("start_time", Backend.time(s.getLongValue("_time")));
        int out = s.getIntValue("out_course_type");
        d.put("in_out_course_type", out > 0 && s.getIntValue("in_course_type") > 0 ? 3 : out > 0 ? 1 : 2);
        d.put("member_list", members(s));
        d.put("member_cnt", ids(s).size());
        JSONArray plays = new JSONArray();
        int count = 0, finished = 0;
        for (JSONObject sc : b.table("scorecard").values()) {
            if (sc.getIntValue("super_scorecard_id") != s.getIntValue("super_scorecard_id"))
                continue;
            count++;
            finished += sc.getIntValue("status") == 1 ? 1 : 0;
            if (member(sc, me) != null)
                plays.add(obj("scorecard_id", sc.get("scorecard_id"), "status", sc.get("status"),
                        "play_rules", sc.get("play_rules"), "member_list", members(sc)));
        }
        d.put("scorecard_list", plays);
        d.put("status", count > 0 && finished == count ? 2 : 1);
        return d;
    }

    /** The play as ScorecardInfo. */
    private JSONObject play(JSONObject sc) {
        JSONObject s = b.find("super", sc.getIntValue("super_scorecard_id"), "记分卡");
        JSONObject d = open(sc);
        d.put("course_name", s.get("course_name"));
        d.put("scorecard_datetime", Backend.time(s.getLongValue("_time")));
        d.put("member_list", members(sc));
        d.put("member_cnt", ids(sc).size());
        List<String> finished = new ArrayList<String>();
        for (Object key : sc.getJSONArray("_seq")) {
            if (complete(sc.getJSONObject("_holes").getJSONObject((String) key), ids(sc)))
                finished.add((String) key);
        }
        d.put("finished_hole_seq", String.join(",", finished));
        JSONArray seq = sc.getJSONArray("_seq");
        d.put("current_hole", seq.isEmpty() ? "" : seq.getString(seq.size() - 1));
        return d;
    }

    /**
     * The scored holes in play order. Each gives every player's score (as ScorePlayer and
     * RoundStats) and, once every player has scored the hole, the bets: by team or between the
     * two players (member_list), or between each pair for the 1-vs-N plays (member_score_list).
     */
    private JSONArray holes(JSONObject sc, int half) {
        JSONArray out = new JSONArray();
        List<Integer> ids = ids(sc);
        int rule = sc.getIntValue("play_rules");
        Map<String, int[]> carry = new HashMap<String, int[]>();
        List<String> keys = new ArrayList<String>(sc.getJSONObject("_holes").keySet());
        keys.sort(Comparator.comparingInt(k -> Integer.parseInt(k.split(":")[0]) * 100 + Integer.parseInt(k.split(":")[1])));
        for (String key : keys) {
            JSONObject scores = sc.getJSONObject("_holes").getJSONObject(key);
            int t = Integer.parseInt(key.split(":")[0]);
            if (scores.isEmpty() || (half != 2 && half != t))
                continue;
            JSONObject hole = obj("in_out_type", t, "hole_number", Integer.parseInt(key.split(":")[1]));
            JSONArray pairs = new JSONArray();
            Map<Integer, float[]> won = new HashMap<Integer, float[]>();
            boolean done = complete(scores, ids) && rule != 12;
            if (done && rule >= 9) {
                for (int a : ids) {
                    for (int c : ids) {
                        if (a >= c)
                            continue;
                        carry.putIfAbsent(a + ":" + c, new int[3]);
                        int[] ties = carry.get(a + ":" + c);
                        float r = sum(bet(sc, key, scores, List.of(a), List.of(c), ties));
                        pairs.add(obj("user_id_1", a, "user_id_2", c, "total_score", r, "winner", r > 0 ? 1 : r < 0 ? 2 : 3, "top_level_cnt", ties[0]));
                        pairs.add(obj("user_id_1", c, "user_id_2", a, "total_score", 0f - r, "winner", r < 0 ? 1 : r > 0 ? 2 : 3, "top_level_cnt", ties[0]));
                    }
                }
            } else if (done) {
                // two players one against the other, else team 1 against team 2
                List<Integer> x = new ArrayList<Integer>(), y = new ArrayList<Integer>();
                for (int id : ids) {
                    int group = rule <= 3 ? (ids.size() == 2 ? ids.indexOf(id) + 1 : 0) : member(sc, id).getIntValue("user_group");
                    if (group == 1 || group == 2)
                        (group == 1 ? x : y).add(id);
                }
                carry.putIfAbsent("", new int[3]);
                int[] ties = carry.get("");
                if (!x.isEmpty() && !y.isEmpty()) {
                    float[] r = bet(sc, key, scores, x, y, ties);
                    for (int id : x)
                        won.put(id, scale(r, (float) y.size() / x.size()));
                    for (int id : y)
                        won.put(id, scale(r, -(float) x.size() / y.size()));
                }
                hole.put("top_level_cnt", ties[0]);
                hole.put("head_top_level_cnt", ties[0]);
                hole.put("equal_top_level_cnt", ties[1]);
                hole.put("end_top_level_cnt", ties[2]);
            }
            JSONArray players = new JSONArray(), stats = new JSONArray();
            for (int id : ids) {
                JSONObject score = scores.getJSONObject(String.valueOf(id));
                if (score == null)
                    continue;
                stats.add(score);
                JSONObject p = (JSONObject) score.clone();
                p.put("user_group", member(sc, id).get("user_group"));
                float[] r = won.get(id);
                if (r != null) {
                    p.put("score_with_head", r[0]);
                    p.put("score_with_equal", r[1]);
                    p.put("score_with_end", r[2]);
                    p.put("total_score", sum(r));
                    p.put("winner", sum(r) > 0 ? 1 : sum(r) < 0 ? 2 : 3);
                    p.put("top_level_cnt", hole.get("top_level_cnt"));
                }
                players.add(p);
            }
            hole.put("member_list", players);
            hole.put("member_par_list", stats);
            hole.put("member_score_list", pairs);
            out.add(hole);
        }
        return out;
    }

    /**
     * What side a wins from side c on one hole, as [head, equal, end] points (negative: lost).
     * Strokes are net of those given by the other side. Two players: 1 stroke difference, 2 hole
     * won, 3 both. Teams: best (head), sum or for 8 the two-digit team number (equal), worst (end),
     * counted as the half's score_rules say. A tie carries to the next hole when the half counts
     * ties; win_rate 1 multiplies by the winner's best result.
     */
    private static float[] bet(JSONObject sc, String key, JSONObject scores, List<Integer> a, List<Integer> c, int[] ties) {
        String half = key.startsWith("0") ? "out_" : "in_";
        int rule = sc.getIntValue("play_rules") > 8 ? sc.getIntValue("play_rules") - 8 : sc.getIntValue("play_rules");
        int rules = sc.getIntValue(half + "score_rules");
        float[] na = nets(sc, key, scores, a, c), nc = nets(sc, key, scores, c, a);
        float[] r = new float[3];
        boolean[] used = new boolean[3];
        if (rule <= 3) {
            float d = nc[0] - na[0];
            r[0] = rule == 1 ? d : rule == 2 ? Math.signum(d) : d + Math.signum(d);
            used[0] = true;
        } else {
            float head = Math.signum(min(nc) - min(na));
            float equal = rule == 8 ? Math.signum(min(nc) * 10 + max(nc) - min(na) * 10 - max(na))
                    : Math.signum(sum(nc) * na.length - sum(na) * nc.length);
            float end = Math.signum(max(nc) - max(na));
            used[0] = rules != 2;
            used[1] = rules == 2 || rules == 5 || rules == 7 || (rules == 3 && head == 0);
            used[2] = rules == 6 || rules == 7 || (rules == 4 && head == 0);
            String[] names = { "head", "equal", "end" };
            float[] results = { head, equal, end };
            for (int i = 0; i < 3; i++)
                r[i] = used[i] ? results[i] * Math.max(1, sc.getIntValue(half + "score_rules_" + names[i] + "_cnt")) : 0;
        }
        for (int i = 0; i < 3; i++) {
            if (used[i] && r[i] == 0 && sc.getIntValue(half + "score_top_level") > 0) {
                ties[i]++;
            } else if (r[i] != 0) {
                r[i] *= multiplier(sc, scores, r[i] > 0 ? a : c) * (1 + ties[i]);
                ties[i] = 0;
            }
        }
        return r;
    }

    private static float[] nets(JSONObject sc, String key, JSONObject scores, List<Integer> side, List<Integer> others) {
        float[] nets = new float[side.size()];
        for (int i = 0; i < nets.length; i++) {
            nets[i] = scores.getJSONObject(String.valueOf(side.get(i))).getIntValue("club_cnt");
            for (int other : others) {
                float whole = 0, hole = -1;
                for (Object o : sc.getJSONArray("_lets")) {
                    JSONObject let = (JSONObject) o;
                    if (let.getIntValue("from") == other && let.getIntValue("to") == side.get(i)) {
                        if (let.getString("hole").equals(key))
                            hole = let.getFloatValue("cnt");
                        else if (let.getString("hole").isEmpty())
                            whole = let.getFloatValue("cnt");
                    }
                }
                nets[i] -= hole >= 0 ? hole : whole;
            }
        }
        return nets;
    }

    /** Par 1, birdie 2, eagle 4, albatross 8, hole in one 10. */
    private static float multiplier(JSONObject sc, JSONObject scores, List<Integer> side) {
        int best = 1;
        for (int id : side) {
            JSONObject s = scores.getJSONObject(String.valueOf(id));
            int delta = s.getIntValue("delta_par_cnt");
            best = Math.max(best, s.getIntValue("club_cnt") == 1 ? 10 : delta <= -3 ? 8 : delta == -2 ? 4 : delta == -1 ? 2 : 1);
        }
        return sc.getIntValue("win_rate") == 1 ? best : 1;
    }

    private static boolean complete(JSONObject scores, List<Integer> ids) {
        for (int id : ids) {
            if (!scores.containsKey(String.valueOf(id)))
                return false;
        }
        return !ids.isEmpty();
    }

    private static float min(float[] v) {
        float m = v[0];
        for (float x : v)
            m = Math.min(m, x);
        return m;
    }

    private static float max(float[] v) {
        float m = v[0];
        for (float x : v)
            m = Math.max(m, x);
        return m;
    }

    private static float sum(float[] v) {
        float s = 0;
        for (float x : v)
            s += x;
        return s;
    }

    private static float[] scale(float[] v, float by) {
        // adding 0 turns a tie's -0.0 into 0.0
        return new float[] { v[0] * by + 0f, v[1] * by + 0f, v[2] * by + 0f };
    }

    /** Strokes given to and by the user: "from:strokes" per round, "half:hole:from:strokes" per hole. */
    private static JSONObject sheet(JSONObject sc, int user) {
        List<List<String>> parts = List.of(new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
        for (Object o : sc.getJSONArray("_lets")) {
            JSONObject let = (JSONObject) o;
            String hole = let.getString("hole");
            if (let.getIntValue("to") == user)
                parts.get(hole.isEmpty() ? 0 : 1).add((hole.isEmpty() ? "" : hole + ":") + let.get("from") + ":" + let.get("cnt"));
            if (let.getIntValue("from") == user)
                parts.get(hole.isEmpty() ? 2 : 3).add((hole.isEmpty() ? "" : hole + ":") + let.get("to") + ":" + let.get("cnt"));
        }
        return obj("is_made_user_let_rod_2_member", String.join(",", parts.get(0)),
                "is_made_user_let_rod_2_hole", String.join(",", parts.get(1)),
                "made_user_let_rod_2_member", String.join(",", parts.get(2)),
                "made_user_let_rod_2_hole", String.join(",", parts.get(3)));
    }

    private static JSONObject result(JSONObject sc, JSONObject s) {
        JSONArray players = new JSONArray();
        for (int id : ids(sc)) {
            JSONArray holes = new JSONArray();
            int[] halves = new int[2];
            for (JSONObject score : records(sc, id)) {
                holes.add(Backend.pick(score, "in_out_type", "hole_number", "club_cnt"));
                halves[score.getIntValue("in_out_type") == 0 ? 0 : 1] += score.getIntValue("club_cnt");
            }
            players.add(obj("user_id", id, "out_club_cnt", halves[0], "in_club_cnt", halves[1],
                    "total_club_cnt", halves[0] + halves[1], "hole_result_list", holes));
        }
        return obj("course_id", s.get("course_id"), "course_name", s.get("course_name"),
                "scorecard_datetime", Backend.time(s.getLongValue("_time")), "member_result_list", ranked(sc, players, "total_club_cnt"));
    }

    /** Fewest strokes first (the screen ranks by list position); players with no scored hole last. */
    private static JSONArray ranked(JSONObject sc, JSONArray players, String strokes) {
        players.sort(Comparator.comparingInt(o -> records(sc, ((JSONObject) o).getIntValue("user_id")).isEmpty()
                ? Integer.MAX_VALUE : ((JSONObject) o).getIntValue(strokes)));
        return players;
    }

    /** The user's hole scores in the play, in hole order. */
    static List<JSONObject> records(JSONObject sc, int user) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Object scores : sc.getJSONObject("_holes").values()) {
            JSONObject score = ((JSONObject) scores).getJSONObject(String.valueOf(user));
            if (score != null)
                list.add(score);
        }
        list.sort(Comparator.comparingInt(o -> o.getIntValue("in_out_type") * 100 + o.getIntValue("hole_number")));
        return list;
    }

    /** The play of the round where the user scored most holes, or null. */
    static JSONObject bestPlay(Backend b, JSONObject s, int user) {
        JSONObject best = null;
        for (JSONObject sc : b.table("scorecard").values()) {
            if (sc.getIntValue("super_scorecard_id") == s.getIntValue("super_scorecard_id") && !records(sc, user).isEmpty()
                    && (best == null || records(sc, user).size() > records(best, user).size()))
                best = sc;
        }
        return best;
    }

    /** StatsSummary over hole scores; rates are fractions, putts and par-3/4/5 scores averages. */
    static JSONObject stats(List<JSONObject> scores) {
        int n = scores.size(), strokes = 0, putts = 0, penalties = 0, fairways = 0, gir = 0, girPutts = 0, saves = 0;
        int[] kinds = new int[7], fairway = new int[3], parHoles = new int[6];
        float[] parStrokes = new float[6];
        for (JSONObject s : scores) {
            int club = s.getIntValue("club_cnt"), delta = s.getIntValue("delta_par_cnt"), par = club - delta;
            int putt = s.getIntValue("push_rod_cnt");
            strokes += club;
            putts += putt;
            penalties += s.getIntValue("penalty_cnt");
            kinds[club == 1 ? 0 : delta <= -3 ? 1 : delta == -2 ? 2 : delta == -1 ? 3 : delta == 0 ? 4 : delta == 1 ? 5 : 6]++;
            if (par >= 3 && par <= 5) {
                parStrokes[par] += club;
                parHoles[par]++;
            }
            if (par >= 4) {
                fairways++;
                fairway[Math.min(2, Math.max(0, s.getIntValue("dog_leg_type")))]++;
            }
            if (club - putt <= par - 2) {
                gir++;
                girPutts += putt;
            } else if (delta <= 0) {
                saves++;
            }
        }
        return obj("club_cnt", strokes, "penalty_cnt", penalties, "holdinone_cnt", kinds[0], "albatross_cnt", kinds[1],
                "eagle_cnt", kinds[2], "birdie_cnt", kinds[3], "par_cnt", kinds[4], "bogey_cnt", kinds[5], "bogey2_cnt", kinds[6],
                "dog_leg_rate", rate(fairway[0], fairways), "dog_leg_left_rate", rate(fairway[1], fairways),
                "dog_leg_right_rate", rate(fairway[2], fairways), "standard_rate", rate(gir, n), "ball_rate", rate(saves, n - gir),
                "push_rod_cnt", rate(putts, n), "standard_push_rod_cnt", rate(girPutts, gir),
                "par3_cnt", rate(parStrokes[3], parHoles[3]), "par4_cnt", rate(parStrokes[4], parHoles[4]),
                "par5_cnt", rate(parStrokes[5], parHoles[5]));
    }

    private static float rate(float part, int of) {
        return of == 0 ? 0 : Math.round(part * 100 / of) / 100f;
    }
}
