// Stands in for the app's backend server: a player's statistics and head-to-head record, and feedback.
package backend;

import static backend.Backend.obj;
import static backend.Backend.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MineApi extends Backend.Api {
    MineApi(Backend b) {
        super(b);
    }

    @Override
    Object route(Backend.Req q) {
        if (q.is("GET", "/v1/user/analysis")) {
            int user = q.has("user_id") ? q.i("user_id") : q.uid();
            JSONObject u = b.user(user);
            if (user != q.uid() && (b.relation(q.uid(), user) != 1 || u.getIntValue("show_data") == 1))
                throw new Backend.Fail(1004, "打球数据仅好友可见");
            List<JSONObject> all = new ArrayList<JSONObject>();
            JSONArray history = new JSONArray();
            for (JSONObject s : rounds(user)) {
                if (q.has("course_id") && q.i("course_id") != s.getIntValue("course_id"))
                    continue;
                if (q.i("range") > 0 && history.size() >= q.i("range"))
                    break;
                List<JSONObject> scores = ScorecardApi.records(ScorecardApi.bestPlay(b, s, user), user);
                JSONObject round = ScorecardApi.stats(scores);
                round.putAll(obj("user_id", user, "super_scorecard_id", s.get("super_scorecard_id"), "course_id", s.get("course_id"),
                        "course_name", s.get("course_name"), "super_scorecard_datetime", Backend.time(s.getLongValue("_time"))));
                history.add(round);
                all.addAll(scores);
            }
            JSONObject stats = ScorecardApi.stats(all);
            // the app shows the summary's club_cnt as the average strokes per round
            stats.put("club_cnt", history.isEmpty() ? 0 : Math.round(stats.getFloatValue("club_cnt") / history.size()));
            stats.put("user_id", user);
            stats.put("HistoryResult", history);
            return stats;
        }
        if (q.is("GET", "/v1/user/vsanalysis")) {
            // src against dst, or against everyone it played with when dst is 0; by total strokes
            // on the holes both scored in the same play
            int src = q.has("src_user_id") ? q.i("src_user_id") : q.uid(), dst = q.i("dst_user_id");
            int[] record = new int[3];
            for (JSONObject s : rounds(src)) {
                JSONObject sc = ScorecardApi.bestPlay(b, s, src);
                for (int other : ScorecardApi.ids(sc)) {
                    if (other == src || (dst != 0 && other != dst))
                        continue;
                    int mine = 0, theirs = 0;
                    for (Object scores : sc.getJSONObject("_holes").values()) {
                        JSONObject a = ((JSONObject) scores).getJSONObject(String.valueOf(src));
                        JSONObject c = ((JSONObject) scores).getJSONObject(String.valueOf(other));
                        if (a != null && c != null) {
                            mine += a.getIntValue("club_cnt");
                            theirs += c.getIntValue("club_cnt");
                        }
                    }
                    if (mine > 0 && theirs > 0)
                        record[mine < theirs ? 0 : mine > theirs ? 1 : 2]++;
                }
            }
            return obj("src_user_winner_cnt", record[0], "src_user_loser_cnt", record[1], "src_user_drawer_cnt", record[2],
                    "dst_user_winner_cnt", record[1], "dst_user_loser_cnt", record[0], "dst_user_drawer_cnt", record[2]);
        }
        if (q.is("GET", "/v1/common/vscourse")) {
            Map<Integer, JSONObject> courses = new LinkedHashMap<Integer, JSONObject>();
            for (JSONObject s : rounds(q.uid()))
                courses.put(s.getIntValue("course_id"), obj("id", s.get("course_id"), "name", s.get("course_name")));
            return Backend.list(courses.values());
        }
        if (q.is("POST", "/v1/support/feedback")) {
            List<String> pictures = new ArrayList<String>();
            for (byte[] picture : q.files.getOrDefault("pic[]", new ArrayList<byte[]>()))
                pictures.add(b.file("feedback", picture));
            b.add("feedback", "id", obj("user_id", q.uid(), "phone", q.s("phone"), "feedback", q.need("feedback"),
                    "create_time", Backend.time(Backend.now()), "status", 0, "pic_url", pictures));
            return ok();
        }
        if (q.is("GET", "/v1/support/feedback")) {
            List<JSONObject> mine = new ArrayList<JSONObject>();
            for (JSONObject f : b.table("feedback").values()) {
                if (f.getIntValue("user_id") == q.uid())
                    mine.add(0, Backend.pick(f, "id", "feedback", "create_time", "status", "reply"));
            }
            return Backend.page(mine, q.i("offset"), q.i("limit"));
        }
        if (q.is("GET", "/v1/support/feedback/*"))
            return b.find("feedback", q.arg(0), "反馈");
        return null;
    }

    /** The rounds where the user scored, newest first. */
    private List<JSONObject> rounds(int user) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject s : b.table("super").values()) {
            if (ScorecardApi.bestPlay(b, s, user) != null)
                list.add(s);
        }
        list.sort(Comparator.comparingLong(s -> -s.getLongValue("_time")));
        return list;
    }
}
