/*
 * Receives a Google sign-in's outcome: an id token or a failure code.
 */
package com.velmelix.app.api;

public interface LoginResultCallback {

	public void OnSignInSuccess(String idToken);
	
	public void OnSignInFailed(String errorCode);
}
