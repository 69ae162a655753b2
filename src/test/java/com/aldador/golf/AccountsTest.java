/*
 * Drives the account screens (login, both register forms, password reset, splash) under
 * Robolectric against the local backend and checks where each flow ends. The helpers type into the
 * et_item field nested in a form row, click views, register a fresh phone and log in. register and
 * login each build their own login screen, so tests can chain them, and waitForStart consumes each
 * started intent in turn. Phones come from a counter shared by the whole run, so every test gets
 * accounts the backend has not seen yet. Registration leaves NetManager's static token set, which
 * later steps either clear or rely on.
 */
package com.aldador.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.aldador.golf.component.MyApplication;
import com.aldador.golf.ui.activity.ActivityLogin;
import com.aldador.golf.ui.activity.ActivityRegister;
import com.aldador.golf.ui.activity.ActivityRegisterNext;
import com.aldador.golf.ui.activity.ActivityResetPassword;
import com.aldador.golf.ui.activity.ActivitySplash;
import com.aldador.golf.ui.activity.TabActivityHome;
import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.PreferencesUtil;

import common.net.api.ApiConfig;
import common.net.api.NetManager;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountsTest extends AppTestBase {

	/**
	 * Shared by every test and never reset, because the backend keeps earlier accounts for the
	 * whole run.
	 */
	static int nextPhone = 0;

	static String newPhone() {
		// Pre-increments, so the first phone is "13800000001"; the %04d pad keeps numbers at
		// eleven digits up to a counter of 9999.
		return "1380000" + String.format("%04d", ++nextPhone);
	}

	/**
	 * Each form row is a compound view, so the text goes to the EditText with id et_item inside
	 * the row that item identifies.
	 */
	static void type(Activity activity, int item, String text) {
		((EditText) activity.findViewById(item).findViewById(R.id.et_item)).setText(text);
	}

	static void click(Activity activity, int id) {
		// The click listener runs at once, but any request it starts still needs waitUntil before
		// its effects can be checked.
		activity.findViewById(id).performClick();
	}

	/** Registers a new account through the register screens and returns its phone; ends on the home screen. */
	static String register(String password) {
		// setup() takes the screen through create, start and resume, so its views exist before
		// they are clicked.
		ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
		click(login, R.id.tv_register);
		ActivityRegister register = next(login, ActivityRegister.class);
		String phone = newPhone();
		type(register, R.id.item1, phone);
		click(register, R.id.reglog_confirm);
		ActivityRegisterNext form = next(register, ActivityRegisterNext.class);
		// The button inside the first row asks for a captcha for the phone that the intent carried
		// over from the previous form.
		form.findViewById(R.id.item1).findViewById(R.id.btn_item).performClick();
		// The code is read from the backend once the app's request has reached it; waitUntil keeps
		// the main looper running meanwhile.
		waitUntil(() -> backend.captcha(phone) != null);
		type(form, R.id.item1, backend.captcha(phone));
		// The nickname ends with the phone's last four digits: "13800000001" gives the prefix
		// followed by "0001".
		type(form, R.id.item2, "球友" + phone.substring(7));
		type(form, R.id.item3, password);
		click(form, R.id.reglog_confirm);
		Intent home = waitForStart(form);
		assertEquals(TabActivityHome.class.getName(), home.getComponent().getClassName());
		// Only these two flags are masked out, so other flags may be set; both must be present for
		// the home screen to replace the task and leave no way back to the forms.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
				home.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
		return phone;
	}

	static Intent waitForStart(Activity activity) {
		// Peeking does not consume the intent; getNextStartedActivity then takes it, so the next
		// call waits for the following start.
		waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Does not wait; each caller then waits for the home screen, a dialog or a toast.
	 */
	static ActivityLogin login(String phone, String password) {
		ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
		type(login, R.id.item1, phone);
		type(login, R.id.item2, password);
		click(login, R.id.reglog_confirm);
		return login;
	}

	@Test
	public void registerLeadsHomeWithoutBackToTheForms() {
		register("abc123");
		assertTrue(NetManager.accessToken != null && !NetManager.accessToken.isEmpty());
	}

	@Test
	public void loginWithTheRegisteredPasswordOpensHome() {
		String phone = register("abc123");
		// Clears the token registration left, so its presence afterwards proves this login set it.
		NetManager.accessToken = null;
		ActivityLogin login = login(phone, "abc123");
		assertEquals(TabActivityHome.class.getName(), waitForStart(login).getComponent().getClassName());
		assertNotNull(NetManager.accessToken);
		// The chat user is derived from the user id, for example user 42 becomes "hlsports_42".
		assertEquals("hlsports_" + NetManager.userId, NetManager.imUser);
		assertEquals(phone, MyApplication.getInstance().getPhone());
	}

	@Test
	public void wrongPasswordShowsTheServersError() {
		String phone = register("abc123");
		ActivityLogin login = login(phone, "wrong1");
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().length() > 0);
		// The error ends the flow: no screen was started after the dialog.
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	/** A server between the app and the backend answers the login: plain JSON, then an HTML error page. */
	@Test
	public void anUncompressedAnswerIsReadAndAnErrorPageIsANetworkError() throws Exception {
		// An array lets the handler read the current status and body, which the test swaps between
		// the two logins.
		String[] answer = { "200", "{\"err_code\":1003,\"err_msg\":\"密码错误\"}" };
		// Port 0 lets the system pick a free port, read back below to build the host.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			byte[] body = answer[1].getBytes("UTF-8");
			// The length is the UTF-8 byte count, which for the Chinese message is larger than its
			// character count.
			ex.sendResponseHeaders(Integer.parseInt(answer[0]), body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		String host = ApiConfig.apiHost;
		// The host is static, so it is restored in finally, letting later tests reach the real
		// backend again.
		ApiConfig.apiHost = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			login(newPhone(), "abc123");
			waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			// The server's err_msg is shown unchanged as the dialog's message.
			assertEquals("密码错误", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
			answer[0] = "502";
			answer[1] = "<html><body>502 Bad Gateway</body></html>";
			login(newPhone(), "abc123");
			// The non-JSON 502 body produces a toast rather than a dialog.
			waitUntil(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			ApiConfig.apiHost = host;
			server.stop(0);
		}
	}

	@Test
	public void emptyPasswordToastsAndSendsNothing() {
		ActivityLogin login = login(newPhone(), "");
		// Checked right after the click, so the empty-field check runs before any request.
		assertEquals("请输入密码!", ShadowToast.getTextOfLatestToast());
		// A condition that already holds still idles the main looper once, giving any request the
		// click might have posted a chance to start a screen.
		waitUntil(() -> true);
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void wrongCaptchaIsRefused() {
		// Opens the second register form directly with only the mobile extra, so no captcha was
		// ever requested for this phone.
		ActivityRegisterNext form = Robolectric.buildActivity(ActivityRegisterNext.class,
				new Intent().putExtra("mobile", newPhone())).setup().get();
		type(form, R.id.item1, "0000");
		type(form, R.id.item2, "nick");
		type(form, R.id.item3, "abc123");
		click(form, R.id.reglog_confirm);
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void resetPasswordPrefillsLoginAndTheNewPasswordLogsIn() {
		String phone = register("abc123");
		ActivityResetPassword reset = Robolectric.buildActivity(ActivityResetPassword.class).setup().get();
		type(reset, R.id.item1, phone);
		// Registration already stored a code for this phone; remembering it lets the wait below
		// detect the new one.
		String before = backend.captcha(phone);
		reset.findViewById(R.id.item2).findViewById(R.id.btn_item).performClick();
		// Waiting only for a non-null code would return at once with the old registration code.
		waitUntil(() -> backend.captcha(phone) != null && !backend.captcha(phone).equals(before));
		type(reset, R.id.item2, backend.captcha(phone));
		type(reset, R.id.item3, "new456");
		click(reset, R.id.reglog_confirm);
		ActivityLogin login = next(reset, ActivityLogin.class);
		// The reset hands the phone to the login screen; confirm is then clicked without typing
		// anything, so the login depends only on what the reset passed.
		assertEquals(phone, ((EditText) login.findViewById(R.id.item1).findViewById(R.id.et_item)).getText().toString());
		click(login, R.id.reglog_confirm);
		assertEquals(TabActivityHome.class.getName(), waitForStart(login).getComponent().getClassName());
	}

	@Test
	public void nextStartLogsInFromTheSplash() {
		String phone = register("abc123");
		ActivityLogin login = login(phone, "abc123");
		waitForStart(login);
		NetManager.accessToken = null;
		// Stores the current version code, as the guide does, so the splash treats this as a later
		// start.
		PreferencesUtil.putInt(login, "app_version", GolfUtils.getVersionCode(login));
		ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
		// With the token cleared, reaching home proves the splash logged in again on its own.
		assertEquals(TabActivityHome.class.getName(), waitForStart(splash).getComponent().getClassName());
		assertNotNull(NetManager.accessToken);
	}
}
