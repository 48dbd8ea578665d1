/*
 * One coroutine body whose state byte selects one of five jobs, each fixed to its own input type:
 * 0 uploads a recorded session as GPX to OpenStreetMap, 1 opens a text classification session, 2
 * signs out of the OpenStreetMap account and revokes the token, 3 loads all sessions, and 4
 * uploads unsent points one at a time to a configured server. invoke builds a fresh copy through
 * create with the same state and input and then runs invokeSuspend on it. Each branch in
 * invokeSuspend returns a final result directly.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.lang.invoke.VarHandle;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.cysania.fstrack.osm.OsmUploadWorker;
import net.cysania.fstrack.upload.UploadWorker;

public final class TrackUploadJob extends CoroutineLambda implements SuspendFunction {
	/**
	 * Selects the branch in invoke, create and invokeSuspend, and is copied by create so each new
	 * instance runs the same job.
	 */
	public final byte state;
	/**
	 * Its runtime type depends on state, as the casts in create show.
	 */
	public final Object input;

    public TrackUploadJob(Object input, Resumable completion, byte state) {
        super(2, completion);
        this.state = state;
        this.input = input;
    }

	@Override
	public final Object invoke(Object scopeArg, Object completionArg) {
		byte b = this.state;
		UnitValue unit = UnitValue.INSTANCE;
		TaskScope scope = (TaskScope) scopeArg;
		Resumable completion = (Resumable) completionArg;
		switch (b) {
			case 0:
				return ((TrackUploadJob) create(completion, scope)).invokeSuspend(unit);
			case 1:
				return ((TrackUploadJob) create(completion, scope)).invokeSuspend(unit);
			// The result of this job is discarded and Unit returned instead.
			case 2:
				((TrackUploadJob) create(completion, scope)).invokeSuspend(unit);
				return unit;
			case 3:
				return ((TrackUploadJob) create(completion, scope)).invokeSuspend(unit);
			default:
				return ((TrackUploadJob) create(completion, scope)).invokeSuspend(unit);
		}
	}

	@Override
	public final Resumable create(Resumable completion, Object value) {
		byte b = this.state;
		Object input = this.input;
		switch (b) {
			case 0:
				return new TrackUploadJob((OsmUploadWorker) input, completion, (byte) 0);
			case 1:
				return new TrackUploadJob((TextClassifierHolder) input, completion, (byte) 1);
			case 2:
				return new TrackUploadJob((OsmAccount) input, completion, (byte) 2);
			case 3:
				return new TrackUploadJob((Context) input, completion, (byte) 3);
			default:
				return new TrackUploadJob((UploadWorker) input, completion, (byte) 4);
		}
	}

	@Override
	public final Object invokeSuspend(Object value) {
		byte b = this.state;
		Object input = this.input;
		switch (b) {
			case 0 -> {
				SuspendState coroutineSuspended = SuspendState.COROUTINE_SUSPENDED;
				ResultSupport.throwOnFailure(value);
				WorkerBase osmWorker = (OsmUploadWorker) input;
				Context context = osmWorker.appContext;
				WorkData inputData = osmWorker.workerParams.inputData;
				inputData.getClass();
				// Any missing or non-Long session value becomes 0, which is then looked up like
				// any other id.
				Object sessionValue = inputData.values.get("session");
				if (!(sessionValue instanceof Long)) {
					sessionValue = 0L;
				}
				long sessionId = ((Number) sessionValue).longValue();
				String visibilityName = inputData.getString("visibility");
				if (visibilityName == null) {
					visibilityName = "TRACKABLE";
				}
				// A missing visibility defaults to TRACKABLE; an unknown name makes valueOf throw.
				TrackingLevel visibility = TrackingLevel.valueOf(visibilityName);
				String description = inputData.getString("description");
				if (description == null) {
					description = "";
				}
				String tags = inputData.getString("tags");
				if (tags == null) {
					tags = "";
				}
				visibility.getClass();
				OsmAccount account = OsmAccount.Companion.get(context);
				SharedPreferences prefs = account.prefs;
				String accessToken = prefs.getString("access_token", null);
				// Without a stored token the job fails at once, before the database is opened.
				if (accessToken == null) {
					return OsmUploadWorker.failureResult("Not connected to OpenStreetMap");
				}
				TrackDatabase trackDatabase = TrackDatabase.Companion.get(context);
				SessionRecord session = trackDatabase.getSession(sessionId);
				// A session that no longer exists ends the work as a success, so it is not
				// retried.
				if (session == null) {
					return WorkResult.success();
				}
				long startTime = session.startTime;
				long localSessionId = session.id;
				if (session.osmTraceId != null) {
					// already uploaded
					return WorkResult.success();
				}
				RecordList points = trackDatabase.getPoints(localSessionId);
				if (points.isEmpty()) {
					return OsmUploadWorker.failureResult("The track has no points");
				}
				// The GPX document is built in memory: a header stamped with the session start,
				// one entry per point, then the closing segment, track and gpx tags.
				StringWriter writer = new StringWriter();
				writer.write(GpxFormat.header(TimeFormats.formatTimestamp(startTime), startTime));
				Iterator iterator = points.iterator();
				while (iterator.hasNext()) {
					writer.write(GpxFormat.formatPoint((TrackPoint) iterator.next()));
				}
				writer.write("</trkseg>\n</trk>\n</gpx>\n");
				String gpx = writer.toString();
				byte[] bytes = gpx.getBytes(TextCharsets.UTF_8);
				// A blank description falls back to the formatted start time, which also names the
				// uploaded file.
				String traceDescription = Texts.isBlank(description) ? TimeFormats.formatTimestamp(startTime) : description;
				OsmApiClient client = new OsmApiClient(accessToken);
				String fileName = TimeFormats.formatTimestamp(startTime).concat(".gpx");
				// A random UUID gives each request its own multipart boundary.
				String boundary = "fsTrack-" + UUID.randomUUID();
				String contentType = "multipart/form-data; boundary=".concat(boundary);
				MultipartBody body = new MultipartBody((byte) 1);
				body.boundary = boundary;
				body.description = traceDescription;
				body.tags = tags;
				body.visibility = visibility;
				body.fileName = fileName;
				body.content = bytes;
				// Orders all body field writes before the body is handed to the request.
				VarHandle.storeStoreFence();
				ApiResult result = client.request("gpx", "POST", contentType, body);
				if (result instanceof ApiSuccess) {
					// the server answers with the new trace id as plain text
					String responseText = (String) ((ApiSuccess) result).value;
					// Trimmed text such as " 12345\n" parses to 12345; text like "OK" becomes an
					// ApiError whose message holds at most the first 100 characters.
					Long traceId = NumberParsing.toLongOrNull(Texts.trim(responseText).toString());
					if (traceId != null) {
						result = new ApiSuccess(traceId);
					} else {
						ApiError error = new ApiError();
						error.message = "Unexpected response: ".concat(Texts.take(responseText, 100));
						result = error;
					}
				} else if (!(result instanceof ApiUnauthorized) && !(result instanceof ApiRejected)
						&& !(result instanceof ApiError)) {
					Assertions.unreachable();
					return null;
				}
				if (result instanceof ApiSuccess) {
					// Saving the trace id makes later runs for the same session stop at the
					// osmTraceId check and succeed.
					long traceId = ((Number) ((ApiSuccess) result).value).longValue();
					SQLiteDatabase writableDatabase = trackDatabase.getWritableDatabase();
					ContentValues values = new ContentValues();
					values.put("osm_trace_id", Long.valueOf(traceId));
					writableDatabase.update("sessions", values, "id = ?",
							new String[]{String.valueOf(localSessionId)});
					return WorkResult.success();
				}
				// Revoked access clears the token and display name, sets account status 3 and
				// fails without retry.
				if (result.equals(ApiUnauthorized.INSTANCE)) {
					SharedPreferences.Editor editor = prefs.edit();
					editor.remove("access_token");
					editor.remove("display_name");
					editor.apply();
					account.state.updateState(null, new AccountStatus(null, 3));
					return OsmUploadWorker.failureResult("OpenStreetMap access was revoked, please connect again");
				}
				if (result instanceof ApiRejected) {
					return OsmUploadWorker.failureResult("OpenStreetMap refused the upload: "
							.concat(((ApiRejected) result).reason));
				}
				// Transport errors and unparsable responses ask the scheduler for a retry.
				if (result instanceof ApiError) {
					return new RetryResult();
				}
				Assertions.unreachable();
				return null;
			}
			case 1 -> {
				SuspendState coroutineSuspended = SuspendState.COROUTINE_SUSPENDED;
				ResultSupport.throwOnFailure(value);
				TextClassifierHolder holder = (TextClassifierHolder) input;
				Context context = holder.context;
				WidgetKind widgetKind = holder.widgetKind;
				TextClassificationManager classificationManager = context.getSystemService(TextClassificationManager.class);
				// Ordinal 0 maps to "edittext", 1 to "textview"; other ordinals are treated as
				// unreachable.
				int ordinal = widgetKind.ordinal();
				String widgetType;
				if (ordinal != 0) {
					if (ordinal != 1) {
						Assertions.unreachable();
						return null;
					}
					widgetType = "textview";
				} else {
					widgetType = "edittext";
				}
				String packageName = context.getPackageName();
				TextClassifier classifier = classificationManager.createTextClassificationSession(
						new TextClassificationContext.Builder(packageName, widgetType).build());
				// The classifier is stored on the holder and also returned to the caller.
				holder.classifier = classifier;
				return classifier;
			}
			case 2 -> {
				SuspendState coroutineSuspended = SuspendState.COROUTINE_SUSPENDED;
				ResultSupport.throwOnFailure(value);
				OsmAccount account = (OsmAccount) input;
				// The token is read before the prefs are cleared so it can still be sent for
				// revocation.
				String accessToken = account.prefs.getString("access_token", null);
				account.prefs.getClass();
				SharedPreferences.Editor editor = account.prefs.edit();
				editor.getClass();
				editor.remove("access_token");
				editor.remove("display_name");
				// Local sign-out and status 7 happen first, whatever the revocation result turns
				// out to be.
				editor.apply();
				account.state.updateState(null, new AccountStatus(null, 7));
				if (accessToken != null) {
					Object revokeResult;
					// Revocation errors are caught into a failure value and only logged; the job
					// still returns Unit.
					try {
						Tuple pair = new Tuple("token", accessToken);
						Tuple pairB = new Tuple("client_id", "YOUR_OSM_CLIENT_ID");
						revokeResult = OsmAccount.postForm(OsmAccount.baseUrl() + "/oauth2/revoke",
								FormEncoder.encode(pair, pairB));
					} catch (Throwable th) {
						revokeResult = ResultSupport.failure(th);
					}
					Throwable failure = ResultSupport.exceptionOrNull(revokeResult);
					if (failure != null) {
						Log.w("OsmAccount", "Token revocation failed", failure);
					}
				}
				return UnitValue.INSTANCE;
			}
			case 3 -> {
				SuspendState coroutineSuspended = SuspendState.COROUTINE_SUSPENDED;
				ResultSupport.throwOnFailure(value);
				return TrackDatabase.Companion.get((Context) input).getAllSessions();
			}
			default -> {
				UploadOk success = UploadOk.INSTANCE;
				SuspendState coroutineSuspended = SuspendState.COROUTINE_SUSPENDED;
				ResultSupport.throwOnFailure(value);
				UploadWorker uploadWorker = (UploadWorker) input;
				AtomicInteger stopReason = uploadWorker.stopReason;
				Context context = uploadWorker.appContext;
				UploadFieldState uploadFieldState = (UploadFieldState) SettingsRepository.Companion.get(context).uploadSettings.source.getValue();
				// With no server configured the job ends as a success without uploading anything.
				if (!uploadFieldState.isConfigured()) {
					return WorkResult.success();
				}
				TrackDatabase db = TrackDatabase.Companion.get(context);
				String baseUrl = uploadFieldState.serverUrl;
				String deviceId = uploadFieldState.deviceId;
				baseUrl.getClass();
				deviceId.getClass();
				int uploadedCount = 0;
				// Batches continue only while stopReason equals -256; any other value ends the
				// loop and skips to the status update.
				mainLoop:
				while (stopReason.get() == -256) {
					// Each batch fetches at most 100 unsent points in id order; points marked sent
					// drop out of later batches.
					Cursor cursor = db.getReadableDatabase().rawQuery("SELECT id, time, lat, lon, altitude, speed, bearing, accuracy, battery, moving FROM points WHERE sent = 0 ORDER BY id LIMIT ?", new String[]{String.valueOf(100)});
					RecordList points;
					try {
						RecordList listBuilder = Lists.newRecordList();
						while (cursor.moveToNext()) {
							long id = cursor.getLong(0);
							long time = cursor.getLong(1);
							double lat = cursor.getDouble(2);
							double lon = cursor.getDouble(3);
							// Nullable columns become null instead of zero.
							Double altitude = cursor.isNull(4) ? null : cursor.getDouble(4);
							Float speed = cursor.isNull(5) ? null : cursor.getFloat(5);
							Float bearing = cursor.isNull(6) ? null : cursor.getFloat(6);
							Float accuracy = cursor.isNull(7) ? null : cursor.getFloat(7);
							TrackPoint trackPoint = new TrackPoint(time, lat, lon, altitude, speed, bearing, accuracy);
							Integer battery = cursor.isNull(8) ? null : cursor.getInt(8);
							boolean moving = cursor.getInt(9) != 0;
							PendingPoint pendingPoint = new PendingPoint();
							pendingPoint.id = id;
							pendingPoint.point = trackPoint;
							pendingPoint.battery = battery;
							pendingPoint.moving = moving;
							VarHandle.storeStoreFence();
							listBuilder.add(pendingPoint);
						}
						points = Lists.toRecordList(listBuilder);
					} catch (Throwable cursorError) {
						try {
							throw cursorError;
						} finally {
							Closeables.closeFinally(cursor, cursorError);
						}
					}
					cursor.close();
					// An empty batch means every point is sent, so the loop ends normally.
					if (points.isEmpty()) {
						break mainLoop;
					}
					ListIterator iterator = points.listIterator(0);
					Object result;
					while (true) {
						if (!iterator.hasNext()) {
							// After the whole batch succeeds, the next batch is fetched.
							continue mainLoop;
						}
						PendingPoint trackPoint = (PendingPoint) iterator.next();
						// Stopping is checked before each point; continuing mainLoop re-tests the
						// while condition, which then exits.
						if (stopReason.get() != -256) {
							continue mainLoop;
						}
						trackPoint.getClass();
						attempt: {
							URL url;
							try {
								String pointUrl = CoreUtils.buildPointUrl(baseUrl, deviceId, trackPoint);
								URI uri = new URI(pointUrl);
								url = uri.toURL();
							} catch (Exception e) {
								// An unbuildable URL is recorded as rejection code 0, later shown
								// as "Invalid server URL".
								result = new UploadRejected(0);
								break attempt;
							}
							HttpURLConnection conn;
							try {
								URLConnection urlConnection = url.openConnection();
								urlConnection.getClass();
								conn = (HttpURLConnection) urlConnection;
							} catch (IOException ioException) {
								String message = ioException.getMessage();
								if (message == null) {
									message = ioException.getClass().getSimpleName();
								}
								UploadFailed failed = new UploadFailed();
								result = failed;
								failed.detail = message;
								VarHandle.storeStoreFence();
								break attempt;
							}
							try {
								try {
									conn.setRequestMethod("POST");
									conn.setConnectTimeout(15000);
									conn.setReadTimeout(15000);
									conn.setDoOutput(true);
									// The point travels in the URL, so the request body is empty
									// with a fixed length of 0.
									conn.setFixedLengthStreamingMode(0);
									conn.getOutputStream().close();
									int statusCode = conn.getResponseCode();
									InputStream inStream = conn.getInputStream();
									try {
										inStream.getClass();
										// The response body is read fully and discarded before the
										// status is judged.
										Streams.readBytes(inStream);
									} catch (Throwable readError) {
										try {
											throw readError;
										} finally {
											Closeables.closeFinally(inStream, readError);
										}
									}
									inStream.close();
									// Only 2xx codes count as success; for example 302 becomes a
									// failure reading "HTTP 302".
									if (HttpURLConnection.HTTP_OK <= statusCode && statusCode < HttpURLConnection.HTTP_MULT_CHOICE) {
										result = success;
									} else {
										String detail = "HTTP " + statusCode;
										UploadFailed failed = new UploadFailed();
										result = failed;
										failed.detail = detail;
										VarHandle.storeStoreFence();
									}
								} catch (IOException ioError) {
									// After an IOException the status code is asked for again; if
									// that also throws, -1 is used.
									Object codeResult;
									try {
										codeResult = conn.getResponseCode();
									} catch (Throwable codeError) {
										codeResult = ResultSupport.failure(codeError);
									}
									Integer fallback = -1;
									if (codeResult instanceof ResultFailure) {
										codeResult = fallback;
									}
									int statusCode = ((Number) codeResult).intValue();
									// client errors other than timeout and rate limiting will not succeed on retry
									if (HttpURLConnection.HTTP_BAD_REQUEST <= statusCode && statusCode < HttpURLConnection.HTTP_INTERNAL_ERROR
											&& statusCode != HttpURLConnection.HTTP_CLIENT_TIMEOUT && statusCode != 429) {
										// For example 404 lands here, while 408, 429, 500 and -1
										// fall through to a retryable failure.
										result = new UploadRejected(statusCode);
									} else {
										String msgStr;
										if (statusCode > 0) {
											msgStr = "HTTP " + statusCode;
										} else {
											// With no status code, the exception message, or its
											// class name when the message is null, becomes the
											// detail.
											String message = ioError.getMessage();
											if (message == null) {
												message = ioError.getClass().getSimpleName();
											}
											msgStr = message;
										}
										UploadFailed failed = new UploadFailed();
										result = failed;
										failed.detail = msgStr;
										VarHandle.storeStoreFence();
									}
								}
							} finally {
								// The connection is disconnected on every path once it has been
								// opened.
								conn.disconnect();
							}
						}
						// The first point that does not succeed stops the batch, and its result
						// decides the outcome.
						if (!result.equals(success)) {
							break;
						}
						SQLiteDatabase writableDatabase = db.getWritableDatabase();
						ContentValues values = new ContentValues();
						values.put("sent", Integer.valueOf(1));
						// Each point is marked sent as soon as it succeeds, so a later failure
						// does not resend it.
						writableDatabase.update("points", values, "id = ?", new String[]{String.valueOf(trackPoint.id)});
						db.notifyChanged();
						uploadedCount++;
					}

					String errStr;
					// A rejection keeps the last upload time, records the error text and fails
					// without retry.
					if (result instanceof UploadRejected) {
						int rejectedCode = ((UploadRejected) result).statusCode;
						errStr = rejectedCode == 0 ? "Invalid server URL" : StringConcat.surround(rejectedCode, "Server rejected point (HTTP ", "), check server URL and device ID");
						MutableStateValue statusState = UploadStatus.mutableState;
						Long lastUploadTime = ((UploadStatusInfo) statusState.getValue()).lastUploadTime;
						statusState.updateState(null, new UploadStatusInfo(lastUploadTime, errStr));
						return new FailureResult();
					}

					// A transient failure records the error text and asks for a retry.
					if (result instanceof UploadFailed) {
						errStr = StringConcat.concat("Upload failed: ", ((UploadFailed) result).detail, ", will retry");
						MutableStateValue statusState = UploadStatus.mutableState;
						Long lastUploadTime = ((UploadStatusInfo) statusState.getValue()).lastUploadTime;
						statusState.updateState(null, new UploadStatusInfo(lastUploadTime, errStr));
						return new RetryResult();
					}
					Assertions.unreachable();
					return null;
				}
				// The status gets a fresh time when points were sent, or when a stored error needs
				// clearing.
				if ((uploadedCount > 0) || (((UploadStatusInfo) UploadStatus.state.source.getValue()).error != null)) {
					Long now = System.currentTimeMillis();
					UploadStatus.mutableState.updateState(null, new UploadStatusInfo(now, null));
				}

				return WorkResult.success();
			}
		}
	}
}
