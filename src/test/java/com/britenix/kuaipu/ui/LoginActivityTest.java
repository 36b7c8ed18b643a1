/*
 * Runs the login screen against a local HTTP server on server_url's port. It checks input
 * validation, the saved user, the opened web view and the error toast. Each test gets a fresh
 * server and a screen started from its launcher entry, and the server is stopped afterwards.
 */
package com.britenix.kuaipu.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;

import com.britenix.kuaipu.AppContext;
import com.britenix.kuaipu.R;
import com.britenix.kuaipu.api.ApiClientHelper;
import com.britenix.kuaipu.stub.BritenixServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.britenix.kuaipu.LauncherEntry.start;
import static com.britenix.kuaipu.LauncherEntry.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	private BritenixServer server;
	private LoginActivity activity;

	@Before
	public void setUp() throws Exception {
		// Takes the port from server_url, the address the app posts to.
		server = new BritenixServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		activity = start(LoginActivity.class);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void login(String account, String password) {
		shadowOf(getMainLooper()).idle(); // lets the button take another click
		activity.mEmailInput.setText(account);
		activity.mPasswordInput.setText(password);
		activity.mLoginButton.performClick();
	}

	@Test
	public void startsWithTitleAndViews() {
		assertEquals("用户登录", activity.getActionBar().getTitle());
		assertTrue(activity.mEmailInput.isShown() && activity.mPasswordInput.isShown() && activity.mLoginButton.isShown());
	}

	@Test
	public void checksAccountThenPassword() {
		// Each row holds an account, a password, the expected toast and the field that should get
		// focus. The password rows use a valid email and a valid phone number, so their errors
		// come from the password alone.
		String[][] cases = {
				{"", "secret123", "帐号不能为空", "email"},
				{"12345", "secret123", "帐号格式不对", "email"},
				{"test@britenix.com", "", "密码不能为空", "password"},
				{"13800138000", "12345", "密码不少于6位", "password"},
		};
		for (String[] c : cases) {
			login(c[0], c[1]);
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
			EditText failing = c[3].equals("email") ? activity.mEmailInput : activity.mPasswordInput;
			assertTrue(c[2], failing.isFocused());
		}
		// No wait dialog appeared and no request reached the server, so none of these inputs
		// started a login.
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(server.lastUserAgent);
	}

	@Test
	public void goodLoginKeepsUserAndOpensWebView() throws Exception {
		login("test@britenix.com", "secret123");
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		// Once the next activity has started, the checks below expect the user already saved and
		// the dialog dismissed.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

		AppContext app = AppContext.getInstance();
		// The saved value is the server's response body, kept unparsed.
		assertEquals("{\"account\":\"test@britenix.com\",\"name\":\"Test User\"}",
				app.getSharedPreferences("app", 0).getString("user", null));
		assertFalse(wait.isShowing());
		// Shows that the client's header was set from ApiClientHelper before the post.
		assertEquals(ApiClientHelper.getUserAgent(app), server.lastUserAgent);

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
		// Built by hand because the test runner only records started activities and does not
		// create them.
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
		WebView webView = web.findViewById(R.id.webview);
		assertEquals(web.getString(R.string.server_url), shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void wrongPasswordToastsStatus() throws Exception {
		login("13800138000", "wrong-password");
		// The server answers a wrong password with status 401, and the expected toast ends with
		// that code.
		waitFor(() -> "网络出错401".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
