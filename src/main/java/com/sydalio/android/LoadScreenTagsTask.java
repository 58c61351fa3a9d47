/*
 * Fetches the list of screen tags from the SDK screenTag endpoint and hands it to a callback. run
 * builds the URL from the owner's host and database IDs, signs an empty JSON parameter object with
 * an HMAC, and sends a GET with the timestamp and signature in headers. A 200 body is read as a
 * JSON array of strings and collected into a list; any other status is read as a JSON error and
 * only logged. When an owner is set, the callback, if any, receives that list, or null when no
 * array was reached.
 */
package com.sydalio.android;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadScreenTagsTask implements Runnable {
  public final ALInternal owner;
  public final ScreenshotCallback callback;

  public LoadScreenTagsTask(ALInternal owner, ScreenTagsCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  public void run() {
    // Stays null unless a 200 response reaches the array, so the callback sees null for error
    // statuses and for failures before that point.
    ArrayList runTask_result = null;
    final ScreenshotCallback runTask_callback = callback;
    final ALInternal runTask_lib = owner;
    // A null owner aborts with only a warning, and the callback is then never invoked.
    if (runTask_lib != null) {
      String host = runTask_lib.host;
      String urlString = "";
      // When isDatabaseReady() is false the URL has no branch segment; when true,
      // /branch/<branchId> is inserted before /screenTag.
      if (!runTask_lib.isDatabaseReady()) {
        urlString = host + "/v3/mobile-apps/sdk/" + runTask_lib.database.getAppId() + "/screenTag";
      } else {
        urlString = host + "/v3/mobile-apps/sdk/" + runTask_lib.database.getAppId() + "/branch/" + runTask_lib.database.getBranchId() + "/screenTag";
      }

      // No parameters are ever set, so paramString is the empty object text "{}".
      JSONObject params = new JSONObject();
      String timeStamp = Long.toString(Calendar.getInstance().getTimeInMillis() / 1000L);
      String paramString = params.toString();
      AppLog.debug("paramstring : %s", paramString);
      // The request is signed with an HMAC over timestamp + params + timestamp.
      String stringToMac = timeStamp + paramString + timeStamp;
      // Example: a timestamp of 1000 seconds gives stringToMac "1000{}1000". The key is the value
      // returned by database.getLanguage(), and the hex digest is sent in the hmac header.
      String hmac256 = ALDeviceUtil.hmacSha256Hex(stringToMac, runTask_lib.database.getLanguage());

      HttpURLConnection httpConn = null;
      try {
        // The same JSON text that was signed is URL-encoded into the params query value.
        urlString += "?params=" + URLEncoder.encode(paramString, "UTF-8");
        URL url = new URL(urlString);
        String content = "";
        httpConn = (HttpURLConnection)url.openConnection();
        httpConn.setRequestMethod("GET");
        httpConn.setRequestProperty("Content-Type", "application/json");
        httpConn.setRequestProperty("timestamp", timeStamp);
        httpConn.setRequestProperty("hmac", hmac256);
        int rspCode = httpConn.getResponseCode();
        if (rspCode != 200) {
          // getErrorStream returns null when no error body is available, so the input stream is
          // the fallback; that fallback can itself throw an IOException, which is caught below.
          InputStream responseStream = httpConn.getErrorStream();
          if (responseStream == null) {
            responseStream = httpConn.getInputStream();
          }
          BufferedReader responseStreamReader = new BufferedReader(new InputStreamReader(responseStream));

          String line;
          StringBuilder responseStrBuilder;
          // Lines are joined without separators, which does not affect JSON parsing.
          for(responseStrBuilder = new StringBuilder(); (line = responseStreamReader.readLine()) != null; responseStrBuilder.append(line)) {
          }

          content = responseStrBuilder.toString();
          httpConn.disconnect();
          JSONObject json = null;
          String errorMessage = null;

          // A non-JSON error body is logged twice, once with the parse exception and once with the
          // raw content.
          try {
            json = new JSONObject(content);
          } catch (Exception parseError) {
            AppLog.error("Error 166 - Exception while parsing response. (%s)", parseError.getLocalizedMessage(), parseError);
          }

          if (json == null) {
            AppLog.error("Error 167 - Failed to parse json response. (%s)", content);
          } else {
            try {
              // A missing message field is logged at debug level and reported as "No message
              // found".
              errorMessage = json.getString("message");
            } catch (JSONException missingMessage) {
              AppLog.debug("Error doesn't contain a message. (%s)", content);
            }

            String actualMessage = errorMessage != null ? errorMessage : "No message found";
            AppLog.error("Error 168 - Response ErrorMessage: %s - StatusCode: %d", actualMessage, rspCode);
          }
        } else {
          AppLog.debug("parsing screenTags...");
          InputStream inputStream = httpConn.getInputStream();
          BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
          StringBuilder sb_queries_response = new StringBuilder();

          String line;
          // Lines are rejoined with '\n' here, unlike the error path.
          while((line = reader.readLine()) != null) {
            sb_queries_response.append(line).append('\n');
          }

          String result = sb_queries_response.toString();
          AppLog.debug("response %s", result);
          // The body must be a top-level JSON array; anything else throws JSONException, which the
          // generic handler logs, and the result stays null.
          JSONArray jsonArray = new JSONArray(result);
          ArrayList<String> screenTags = new ArrayList();
          // Assigned before the loop, so an exception partway through still passes the tags
          // gathered so far to the callback.
          runTask_result = screenTags;

          for(int i = 0; i < jsonArray.length(); ++i) {
            String ScreenTag = jsonArray.getString(i);
            AppLog.debug("screenTag %s", ScreenTag);
            screenTags.add(ScreenTag);
          }
        }

        httpConn.disconnect();
      } catch (MalformedURLException e) {
        AppLog.error("Error 169 - MalformedURLException %s", e, e);
      } catch (IOException e) {
        AppLog.error("Error 170 - IOException %s", e, e);
      } catch (Exception e) {
        AppLog.error("Error 171d - Exception %s", e, e);
      } finally {
        if (httpConn != null) {
          httpConn.disconnect();
        }
        if (runTask_callback != null) {
          runTask_callback.onResult(runTask_result);
        }

      }

    } else {
      AppLog.warn("Loading screen tags aborted.");
    }
  }
}
