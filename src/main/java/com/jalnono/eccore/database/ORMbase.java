/*
 * Base class for the database access classes. Its static event id, context, helper and database
 * are shared by every subclass and instance, not held per object. createErrorListener builds the
 * error callback used with server requests: it filters error messages, starts a token refresh or a
 * new-token request for token errors, and then passes the message to the caller's listener. A
 * static retry counter limits token retries for the whole process and is reset through
 * restoreAsKForTokenTries.
 */
package com.jalnono.eccore.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.VolleyError;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.services.ECTokenService;
import com.jalnono.eccore.useCases.token.GetNewTokenUseCase;
import com.jalnono.eccore.utilities.Preferences;

public class ORMbase extends StaticResources {


	protected static String eventId;
	protected static Context context;
	protected static DatabaseHandler.DatabaseHelper databaseHelper;
	protected static SQLiteDatabase database;
	/**
	 * Shared by every listener from every subclass. Only the "Invalid token" and client_id
	 * mismatch paths increase it, and only restoreAsKForTokenTries sets it back to zero.
	 */
	private static int numTries = 0;

	public IErrorListener createErrorListener(final VolleyResponseListener responseListener) {
		return new IErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
			}

			// Nothing happens when the error or its message is null, or when its code is in
			// bannedErrors.
			@Override
			public void onErrorResponse(ECError error) {
				if (error != null && error.getMsg() != null) {
					if (!bannedErrors.contains(error.getCode())) {
						try {
                            // The limit is checked before the message is read, so it stops the
                            // process for an error of any kind. For example, after four "Invalid
                            // token" errors numTries is 4, and the next error exits with status 1.
                            if (numTries > 3)
                                System.exit(1);

							int askToDatus = Preferences.getInt("asktodatus", 0, context);
							Utils.printMessage(error.getMsg() + " " + askToDatus);
							if (error.getMsg().equals("Invalid token")) {
								numTries++;
								// The result of a successful refresh is handed to the caller's
								// onResponse so the caller can go on. With no caller listener, the
								// process exits with status -1.
								ECTokenService.handleRequestRefreshToken(context, new VolleyResponseListener() {

									@Override
									public void onError(String msg) {

									}

									@Override
									public void onResponse(Object response, int requestType) {
										if (responseListener != null) {
											responseListener.onResponse(response, requestType);
										} else {
											System.exit(-1);
										}
									}
								});
							}

							if (error.getMsg().contains("Token data 'client_id' does not match required value")) {
								numTries++;
								GetNewTokenUseCase gntuc = new GetNewTokenUseCase(error, context, responseListener);
								gntuc.execute();
							}

							// The refresh-token errors below request a new token without
							// increasing numTries, so the exit limit above never counts them.
							if (error.getMsg().equals("Invalid refresh token")) {
								GetNewTokenUseCase gntuc = new GetNewTokenUseCase(error, context, responseListener);
								gntuc.execute();
							}

							if (error.getMsg().equals("Refresh token has expired")) {
								GetNewTokenUseCase gntuc = new GetNewTokenUseCase(error, context, responseListener);
								gntuc.execute();
							}

							if (error.getMsg().equals("You don't have permissions to access this event attendees")) {
								// Returning here skips the shared onError call at the end, so this
								// message is reported once.
								responseListener.onError("You don't have permissions to access this event attendees");
								return;
							}

							// The following errors need no extra handling; they are reported below
							if (error.getMsg().equals("Action not allowed")) {
							}

							if (error.getMsg().equals("Incorrect details")) {
							}

							if (error.getMsg().equals("Attendee not found")) {
							}
						} catch (Exception e) {
							// Handling stops at the failing step and the exception message is
							// logged. The error is still reported to the listener below.
							Utils.printMessage(e.getMessage());
						}

						// Every error that passed the checks above, except the permissions error reported
						// above, reaches the listener here, even when a retry was already started.
						if (responseListener != null)
							responseListener.onError(error.getMsg());
					}
				}
			}
		};
	}


	/**
	 * The transaction is marked successful before it ends so that its changes are committed, and
	 * the database is then closed. A transaction must already be open on the database passed in,
	 * which shadows the static field.
	 */
	public void endTransaction(SQLiteDatabase database) {

		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();
	}

	public String getEventId() {
		return eventId;
	}

    /**
     * Lets token errors be retried again, up to the limit checked in the error listener.
     */
    public void restoreAsKForTokenTries() {
		numTries = 0;
	}
}
