/*
 * Robolectric tests call GoogleAccountManager.signIn from a plain host activity, then build
 * LoginActivity from the intent the host started. GoogleSignInScreen then completes or fails the
 * sign-in. Each callback outcome is recorded as a string in results, and the tests assert on that
 * list, on the options the activity requested and on whether it finishes.
 */
package com.velmelix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.velmelix.app.api.LoginResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GoogleAccountManagerTest {

	/**
	 * Passed as the server client id; signInReportsTheIdToken checks that the requested options
	 * carry this same value back.
	 */
	private static final String CLIENT_ID = "server-client-id";

	/**
	 * JUnit creates a new test instance per method, so each test gets its own host and an empty
	 * results list.
	 */
	private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
	private final List<String> results = new ArrayList<>();

	/** Signs in through GoogleAccountManager as a host does and launches the LoginActivity it started. */
	private ActivityController<LoginActivity> openLogin(String clientId) {
		// Both callbacks append a prefixed string, so comparing whole lists catches missing,
		// duplicate or wrong-kind reports.
		GoogleAccountManager.signIn(host, clientId, new LoginResultCallback() {
			@Override
			public void OnSignInSuccess(String idToken) {
				results.add("success: " + idToken);
			}

			@Override
			public void OnSignInFailed(String errorCode) {
				results.add("failed: " + errorCode);
			}
		});
		// The intent signIn started on host is taken from its shadow, so LoginActivity is launched
		// with the same extras a real start would give it.
		return Robolectric.buildActivity(LoginActivity.class, shadowOf(host).getNextStartedActivity()).setup();
	}

	@Test
	public void signInReportsTheIdToken() throws Exception {
		LoginActivity login = openLogin(CLIENT_ID).get();
		GoogleSignInOptions asked = GoogleSignInScreen.signIn(login, "id-token");

		assertEquals(List.of("success: id-token"), results);
		assertEquals(CLIENT_ID, asked.getServerClientId());
		assertTrue(asked.isIdTokenRequested());
		assertTrue(login.isFinishing());

		// Rotated while Google's screen is shown: the recreated activity opens no second sign-in and
		// still reports the result.
		results.clear();
		// recreate() destroys and rebuilds the activity before any result arrives, as a rotation
		// would.
		LoginActivity rotated = openLogin(CLIENT_ID).recreate().get();
		GoogleSignInScreen.signIn(rotated, "id-token");
		assertEquals(List.of("success: id-token"), results);
		// What is left is LoginActivity's own start (request code -1), not a second sign-in request.
		assertEquals(-1, shadowOf(rotated).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void signInFailuresAreReported() throws Exception {
		// With an empty client id the failure is reported during setup, before any activity is
		// started.
		LoginActivity login = openLogin("").get();
		assertEquals(List.of("failed: Can't create the GoogleSignInClient."), results);
		assertNull(shadowOf(login).getNextStartedActivity());
		assertTrue(login.isFinishing());

		results.clear();
		GoogleSignInScreen.fail(openLogin(CLIENT_ID).get(), GoogleSignInStatusCodes.SIGN_IN_CANCELLED);
		// 12501 is SIGN_IN_CANCELLED's code, reported as its decimal string.
		assertEquals(List.of("failed: 12501"), results);

		results.clear();
		GoogleSignInScreen.signIn(openLogin(CLIENT_ID).get(), null);
		assertEquals(List.of("failed: Account/Token is null."), results);
	}

	@Test
	public void resultForAnotherRequestReachesNoCallback() {
		LoginActivity login = openLogin(CLIENT_ID).get();
		// A result for request code 2 reaches neither callback, yet the activity still finishes.
		shadowOf(login).callOnActivityResult(2, Activity.RESULT_OK, null);

		assertEquals(List.of(), results);
		assertTrue(login.isFinishing());
	}

	@Test
	public void signOutClearsTheAccountOnlyWithAClientId() throws Exception {
		GoogleSignInScreen.signIn(openLogin(CLIENT_ID).get(), "id-token");

		// An empty client id leaves the account signed in, and idling the main looper lets queued
		// sign-out work run before the check.
		GoogleAccountManager.signOut(host, "");
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(GoogleSignIn.getLastSignedInAccount(host));

		GoogleAccountManager.signOut(host, CLIENT_ID);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(GoogleSignIn.getLastSignedInAccount(host));
	}
}
