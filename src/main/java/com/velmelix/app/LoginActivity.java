/*
 * Runs a Google sign-in for a caller and reports the outcome through one static callback. start
 * stores the callback and puts the server client id in the intent, onCreate builds the client from
 * that id and launches the sign-in screen, and onActivityResult passes the returned intent to
 * handleSignInResult before finishing. Each result reaches at most one of loginSuccess or
 * loginFailed.
 */
package com.velmelix.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.velmelix.app.api.LoginResultCallback;

/**
 * google登录界面, 通过 start(Context, String, LoginResultCallback) 启动;
 * 成功时回调 idToken, 失败时回调错误信息。
 */
public class LoginActivity extends Activity {

	private static final String TAG = "LoginActivity";
	/**
	 * Extra key under which start passes the server client id and onCreate reads it back.
	 */
	private static final String KEY_CID = "a";
	private static final int REQUEST_CODE_GOOGLE_LOGIN = 1;
	/**
	 * Only one callback is held: a later start() replaces it and onDestroy clears it once the activity
	 * finishes, so results after that reach nobody.
	 */
	private static LoginResultCallback sLoginCallback;

	/**
	 * A null task, null account, null token or an ApiException each end in loginFailed; only a
	 * non-null id token reaches loginSuccess.
	 */
	private static void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
		if (completedTask == null) {
			loginFailed("task is null.");
			return;
		}
		try {
			GoogleSignInAccount account = completedTask.getResult(ApiException.class);

			if (account != null) {
				String idToken = account.getIdToken();
				if (idToken != null) {
					Log.d(TAG, "google sign success.");
					loginSuccess(idToken);
					return;
				}
			}
			loginFailed("Account/Token is null.");

		} catch (ApiException e) {
			Log.e(TAG, "google sign failed : " + e.getStatusCode(), e);
			// The failure code handed on is the status code as a decimal string.
			loginFailed(String.valueOf(e.getStatusCode()));
		}
	}

	/**
	 * With no callback held, both reporters drop the result without notice.
	 */
	private static void loginFailed(String code) {
		if (sLoginCallback == null) {
			return;
		}
		sLoginCallback.OnSignInFailed(code);
	}

	private static void loginSuccess(String idToken) {
		if (sLoginCallback == null) {
			return;
		}
		sLoginCallback.OnSignInSuccess(idToken);
	}

	public static void start(Context context, String serverAuthClientId, LoginResultCallback callback) {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtra(KEY_CID, serverAuthClientId);
		// Stored before the activity launches, so it is in place when the result arrives.
		sLoginCallback = callback;
		context.startActivity(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult: requestCode = " + requestCode + ", resultCode = " + resultCode);
		if (REQUEST_CODE_GOOGLE_LOGIN == requestCode) {
			Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
			handleSignInResult(task);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
		// Runs for every request code, so the activity closes after any result and onDestroy then
		// clears the callback.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Recreated: the sign-in opened before is still pending and answers this activity.
			return;
		}
		GoogleSignInClient client = GoogleAccountManager.createClient(this, getIntent().getStringExtra(KEY_CID));
		if (client == null) {
			// An empty client id makes createClient return null, which is reported here as a
			// failure.
			loginFailed("Can't create the GoogleSignInClient.");
			finish();
			return;
		}
		Intent signInIntent = client.getSignInIntent();
		startActivityForResult(signInIntent, REQUEST_CODE_GOOGLE_LOGIN);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// False when the activity is only being recreated, so the callback survives for the new
		// instance.
		if (isFinishing()) {
			sLoginCallback = null;
		}
	}
}
