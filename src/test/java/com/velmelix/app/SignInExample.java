package com.velmelix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.velmelix.app.api.LoginResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Example host run: does a host app's part (sign in, then sign out) and, through
 * GoogleSignInScreen, the part of Google's sign-in screen, which does not run here.
 * Run: mvn -B test -Dtest=SignInExample -DclientId=... -DidToken=...
 */
@RunWith(RobolectricTestRunner.class)
public class SignInExample {

	@Test
	public void run() throws Exception {
		String clientId = System.getProperty("clientId", "example-server-client-id.apps.googleusercontent.com");
		String idToken = System.getProperty("idToken", "example-id-token");

		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		GoogleAccountManager.signIn(host, clientId, new LoginResultCallback() {
			@Override
			public void OnSignInSuccess(String token) {
				System.out.println("signed in: " + token);
			}

			@Override
			public void OnSignInFailed(String errorCode) {
				System.out.println("sign-in failed: " + errorCode);
			}
		});
		// Android launches the LoginActivity that signIn started.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
				shadowOf(host).getNextStartedActivity()).setup().get();
		System.out.println("for client id: " + GoogleSignInScreen.signIn(login, idToken).getServerClientId());

		GoogleAccountManager.signOut(host, clientId);
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(GoogleSignIn.getLastSignedInAccount(host) == null
				? "signed out: no account is signed in" : "an account is still signed in");
	}
}
