// Stands in for the app's backend server: friends, friend requests, finding people, and reports from chat.
package backend;

import static backend.Backend.obj;
import static backend.Backend.ok;

import com.alibaba.fastjson.JSONObject;
import com.easemob.chat.ChatServer;

import java.util.ArrayList;
import java.util.List;

class ChatApi extends Backend.Api {
    ChatApi(Backend b) {
        super(b);
    }

    @Override
    Object route(Backend.Req q) {
        if (q.is("GET", "/v1/user/friend")) {
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (int id : b.friendsOf(q.uid()))
                list.add(b.friend(q.uid(), id));
            return Backend.list(list);
        }
        if (q.is("POST", "/v1/user/friend/*")) {
            int me = q.uid(), other = q.arg(0);
            b.user(other);
            if (other == me)
                throw new Backend.Fail(5001, "不能添加自己为好友");
            if (b.requests.contains(other + ":" + me)) {
                befriend(me, other);
            } else if (b.relation(me, other) == 2) {
                b.requests.add(me + ":" + other);
                b.cmd(Backend.im(me), other, "1", "user", b.who(me));
            }
            return ok();
        }
        if (q.is("POST", "/v1/user/friend/*/verify")) {
            int me = q.uid(), other = q.arg(0);
            if (!b.requests.remove(other + ":" + me))
                throw new Backend.Fail(5002, "没有这个好友申请");
            if (q.i("status") == 1)
                befriend(me, other);
            return ok();
        }
        if (q.is("DELETE", "/v1/user/friend/*")) {
            b.unfriend(q.uid(), q.arg(0));
            return ok();
        }
        if (q.is(null, "/v1/user/search")) {
            List<JSONObject> found = new ArrayList<JSONObject>();
            String text = q.need("search");
            for (JSONObject u : b.table("user").values()) {
                int id = u.getIntValue("user_id");
                if (id != q.uid() && (u.getString("nick_name").contains(text)
                        || (u.getString("phone").equals(text) && u.getIntValue("find_me") == 0)))
                    found.add(addable(b.friend(q.uid(), id)));
            }
            return Backend.page(found, q.i("offset"), q.i("limit"));
        }
        if (q.is("POST", "/v1/user/contact")) {
            // the phone book's numbers that have accounts; 4 for those who hide from phone search
            List<JSONObject> found = new ArrayList<JSONObject>();
            for (String phone : q.need("phone").split(",")) {
                JSONObject u = b.byPhone(phone.replace(" ", ""));
                if (u == null || u.getIntValue("user_id") == q.uid())
                    continue;
                JSONObject f = addable(b.friend(q.uid(), u.getIntValue("user_id")));
                if (f.getIntValue("status") != 1 && u.getIntValue("find_me") == 1)
                    f.put("status", 4);
                f.put("phone", phone);
                found.add(f);
            }
            return Backend.list(found);
        }
        if (q.is("POST", "/v1/support/report")) {
            List<String> pictures = new ArrayList<String>();
            for (byte[] picture : q.files.getOrDefault("pic", new ArrayList<byte[]>()))
                pictures.add(b.file("report", picture));
            b.add("report", "id", obj("user_id", q.uid(), "type", q.i("type"), "report_id", q.need("report_id"),
                    "reason", q.s("reason"), "content", q.s("content"), "pic_url", pictures));
            return ok();
        }
        return null;
    }

    /**
     * In these lists 4 means hidden from phone search and 2 offers adding, so someone whose request
     * waits for me is 2: adding them accepts it.
     */
    private static JSONObject addable(JSONObject friend) {
        if (friend.getIntValue("status") == 4)
            friend.put("status", 2);
        return friend;
    }

    private void befriend(int me, int other) {
        b.requests.remove(me + ":" + other);
        b.requests.remove(other + ":" + me);
        b.friends.add(me + ":" + other);
        b.friends.add(other + ":" + me);
        ChatServer.addContact(Backend.im(me), Backend.im(other));
        b.cmd(Backend.im(me), other, "2", "user", b.who(me));
    }
}
