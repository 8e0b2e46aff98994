package com.velmelix.app;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.velmelix.app.api.LoginResultCallback;

public class GoogleAccountManager {

	/**
	 * 初始化登录流程
	 *
	 * @return null if serverAuthClientId is empty
	 */
	public static GoogleSignInClient createClient(Activity activity, String serverAuthClientId) {
		// A null or empty client id yields no client, so signOut does nothing and LoginActivity
		// reports failure instead of opening sign-in.
		if (TextUtils.isEmpty(serverAuthClientId)) {
			return null;
		}
		// Id and basic profile are included in DEFAULT_SIGN_IN.
		GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);

		// Request an ID token for the server client id.
		gsoBuilder.requestIdToken(serverAuthClientId);

		// Build a GoogleSignInClient with the options specified by gso.
		return GoogleSignIn.getClient(activity, gsoBuilder.build());
	}

	/**
	 * google登录
	 */
	public static void signIn(Context context, String serverAuthClientId, LoginResultCallback callback) {
		LoginActivity.start(context, serverAuthClientId, callback);
	}

	/**
	 * 退出
	 */
	public static void signOut(Activity activity, String serverAuthClientId) {
		// A new client is built on each call from the given client id; if none can be built,
		// nothing is signed out.
		GoogleSignInClient client = createClient(activity, serverAuthClientId);
		if (client != null) {
			client.signOut();
		}
	}

}
