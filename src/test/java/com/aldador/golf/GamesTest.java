package com.aldador.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aldador.golf.MineTest.Player;
import com.aldador.golf.ui.activity.ActivityCircle;
import com.aldador.golf.ui.activity.ActivityMyGameDetail;
import com.aldador.golf.ui.activity.ActivityMyGameList;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Games: the list, course pickers, creating and modifying a game, its detail with sign-up and the
 * creator's controls, and the hand-over to the score setting. Other players' games are set up on
 * the stand-in directly, as their own phones would have made them.
 */
public class GamesTest extends AppTestBase {

	static JSONObject api(Player player, String method, String path, Object... keysAndValues) {
		return MineTest.api(player.token, method, path, keysAndValues);
	}

	/** A game by this player on the stand-in, starting in `days` days; its id. */
	static int game(Player creator, int course, int days, int visibility, Object... users) {
		return api(creator, "POST", "/v1/game", "course_id", course, "start_time",
				System.currentTimeMillis() / 1000 + days * 86400L, "public", visibility, "user",
				users.length == 0 ? "" : ((Player) users[0]).id).getIntValue("id");
	}

	static ActivityMyGameList openList() {
		ActivityCircle circle = Robolectric.buildActivity(ActivityCircle.class).setup().get();
		circle.findViewById(R.id.circle_game).performClick();
		return next(circle, ActivityMyGameList.class);
	}

	static ListView games(Activity list) {
		return (ListView) list.findViewById(R.id.mygame_list);
	}

	static int rows(ListView list) {
		return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	static String row(ListView list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	@Test
	public void theListPagesAllGamesTheMineTabsFilterAndATapOpensTheDetail() {
		Player other = new Player();
		int joined = game(other, 2, 3, 1);
		for (int i = 0; i < 20; i++)
			game(other, 1 + i % 4, 5, 1);
		Player me = new Player();
		int created = game(me, 3, 4, 3);
		api(me, "POST", "/v1/game/" + joined + "/enroll");
		int visible = api(me, "GET", "/v1/games", "offset", 0, "limit", 0).getJSONArray("response_data").size();

		ActivityMyGameList list = openList();
		ListView games = games(list);
		waitUntil(() -> rows(games) == 20);
		assertEquals(1, games.getFooterViewsCount());
		games.getAdapter().getView(20, null, games).performClick();
		waitUntil(() -> rows(games) == Math.min(visible, 40));
		assertEquals(visible >= 40 ? 1 : 0, games.getFooterViewsCount());

		// "mine": all my games, then the dropdown's "created by me"
		click(list, R.id.mygame_list_left_rl);
		waitUntil(() -> rows(games) == 2);
		assertEquals("我的全部球局", MineTest.text(list, R.id.mygame_list_left_btn_tv));
		assertEquals("报名审核中", row(games, 1, R.id.mygame_list_item_tv_baoming_status));
		click(list, R.id.mygame_list_left_rl);
		assertTrue(list.findViewById(R.id.mygame_list_choose_btn_mine).isShown());
		click(list, R.id.mygame_list_choose_btn_mine);
		waitUntil(() -> rows(games) == 1);
		assertEquals("我发起的球局", MineTest.text(list, R.id.mygame_list_left_btn_tv));
		assertFalse(list.findViewById(R.id.mygame_list_choose_btn_mine).isShown());
		assertEquals("海湾高尔夫球场", row(games, 0, R.id.mygame_list_item_tv_club_name));

		games.performItemClick(null, 0, 0);
		ActivityMyGameDetail detail = next(list, ActivityMyGameDetail.class);
		assertEquals(created, detail.getIntent().getIntExtra("KEY_game_detail_id", 0));
		waitUntil(() -> MineTest.text(detail, R.id.mygame_detail_tv_club_name).equals("海湾高尔夫球场"));

		click(list, R.id.mygame_list_all_btn);
		waitUntil(() -> rows(games) == 20);
	}
}
