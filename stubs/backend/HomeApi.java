// Stands in for the app's backend server: banners, events, cities, courses and the upgrade check.
package backend;

import static backend.Backend.obj;
import static backend.Backend.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class HomeApi extends Backend.Api {
    /** Clicks per "banner:id" and "activity:id". */
    final Map<String, Integer> checks = new HashMap<String, Integer>();

    HomeApi(Backend b) {
        super(b);
    }

    @Override
    Object route(Backend.Req q) {
        if (q.is("GET", "/v1/banner"))
            return Backend.page(b.data.getJSONArray("banners"), q.i("offset"), q.i("limit"));
        if (q.is("GET", "/v1/activity"))
            return Backend.page(b.data.getJSONArray("events"), q.i("offset"), q.i("limit"));
        if (q.is("POST", "/v1/banner/*/check"))
            return check("banners", "banner", q.arg(0));
        if (q.is("POST", "/v1/activity/*/check"))
            return check("events", "activity", q.arg(0));
        if (q.is("POST", "/v1/message/*/check")) {
            JSONObject message = b.find("message", q.arg(0), "消息");
            if (message.getIntValue("user_id") != q.uid())
                throw new Backend.Fail(1004, "不是你的消息");
            message.put("checked", 1);
            return ok();
        }
        if (q.is("GET", "/v1/city"))
            return obj("province", b.data.getJSONArray("provinces"));
        if (q.is("GET", "/v1/course")) {
            List<JSONObject> found = new ArrayList<JSONObject>();
            for (Object o : b.data.getJSONArray("courses")) {
                JSONObject c = (JSONObject) o;
                if ((!q.has("city") || c.getIntValue("city") == q.i("city"))
                        && (!q.has("name") || c.getString("name").contains(q.s("name"))))
                    found.add(Backend.pick(c, "id", "name", "address", "location", "logo"));
            }
            if (q.has("location")) {
                final double[] here = lngLat(q.s("location"));
                found.sort(Comparator.comparingDouble(c -> distance(here, lngLat(c.getString("location")))));
            }
            return Backend.list(found);
        }
        if (q.is("GET", "/v1/course/*"))
            return b.course(q.arg(0));
        if (q.is("GET", "/v1/client/upgrade")) {
            JSONObject upgrade = b.data.getJSONObject("upgrade");
            if (upgrade.getString("version_name").equals(q.s("vid")))
                return new JSONObject();
            JSONObject answer = Backend.pick(upgrade, "version_name", "force", "description");
            answer.put("url", "{host}/files/" + upgrade.getString("file"));
            return answer;
        }
        return null;
    }

    private Object check(String list, String kind, int id) {
        JSONArray rows = b.data.getJSONArray(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.getJSONObject(i).getIntValue("id") == id) {
                checks.merge(kind + ":" + id, 1, Integer::sum);
                return ok();
            }
        }
        throw new Backend.Fail(1003, "内容不存在");
    }

    private static double[] lngLat(String location) {
        String[] parts = location.split(",");
        return new double[] { Double.parseDouble(parts[0]), Double.parseDouble(parts[1]) };
    }

    private static double distance(double[] a, double[] c) {
        double dx = (a[0] - c[0]) * Math.cos(Math.toRadians(a[1]));
        return dx * dx + (a[1] - c[1]) * (a[1] - c[1]);
    }
}
