package com.velmelix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.Status;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Stand-in for Google's sign-in screen, which is part of Google Play services and does not run
 * under Robolectric: it answers the sign-in request that LoginActivity opened, as that screen would.
 */
final class GoogleSignInScreen {

	private GoogleSignInScreen() {
	}

	/**
	 * Signs an account in: keeps it as the signed-in one and answers LoginActivity with it, carrying
	 * idToken (none if null). Gives the options that the request asked for.
	 */
	static GoogleSignInOptions signIn(LoginActivity login, String idToken) throws JSONException {
		IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
		SignInConfiguration config = request.intent.getBundleExtra("config").getParcelable("config");
		GoogleSignInOptions options = config.zba();
		JSONObject json = new JSONObject()
				.put("expirationTime", System.currentTimeMillis() / 1000 + 3600)
				.put("obfuscatedIdentifier", "player")
				.put("grantedScopes", new JSONArray());
		if (idToken != null) {
			json.put("tokenId", idToken);
		}
		GoogleSignInAccount account = GoogleSignInAccount.zab(json.toString());
		Storage.getInstance(login).saveDefaultGoogleSignInAccount(account, options);
		shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK,
				new Intent().putExtra("googleSignInAccount", account));
		return options;
	}

	/**
	 * Answers with a failure status, e.g. 12501 when the user backs out.
	 */
	static void fail(LoginActivity login, int statusCode) {
		IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
		shadowOf(login).receiveResult(request.intent, Activity.RESULT_CANCELED,
				new Intent().putExtra("googleSignInStatus", new Status(statusCode)));
	}
}
