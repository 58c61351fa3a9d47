/*
 * Builds a JSON request describing an issue (device id, summary, description, language) and POSTs
 * it to a createJiraIssue endpoint under client.host, with a seconds timestamp and a signature
 * sent as headers. A response other than 200 shows an alert dialog on the owner's current activity
 * and ends the run. On 200 the response JSON supplies a screenshot tag and an issue key; owner
 * captures a screenshot under that tag, and the upload result becomes a toast posted through
 * owner.mainHandler. URL, I/O and other exceptions from the request stage are caught and logged
 * instead of leaving run().
 */
package com.sydalio.android;

import android.app.Activity;
import android.app.AlertDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JiraIssueTask implements Runnable {

    /**
     * owner supplies preferences, the current activity, screenshot capture and the main handler;
     * client supplies the host and the database used for the path and the signature input.
     */
    public final ALInternal owner;
    public final String summary;
    public final String description;
    public final ALInternal client;

    public JiraIssueTask(ALInternal owner, String summary, String description, ALInternal client) {
        this.owner = owner;
        this.summary = summary;
        this.description = description;
        this.client = client;
    }

    @Override
    public final void run() {
        HashMap <String, Object> postData = new HashMap<>();
        HashMap <String, String> additionalParameters = new HashMap<>();

        // Stays -1 until a response code is read, so a URL or I/O failure before that is logged
        // with StatusCode -1.
        int statusCode = -1;
        MalformedURLException malformedEx = null;
        IOException ioEx = null;
        String urlParameters = "";
        postData.put("did", ALDeviceUtil.deviceId);
        postData.put("sdkVersion", "4.0.194");
        postData.put("summary", this.summary);
        postData.put("description", this.description);

        // A language saved under the "SydalioLanguage" preference takes precedence over the
        // device's current short language.
        String savedLanguage = owner.deviceUtil.preferenceHolder.prefs.getString("SydalioLanguage", null);
        postData.put(
            "languageName",
            savedLanguage == null ? owner.deviceUtil.currentLanguageShort : savedLanguage
        );

        // For host "H" and app id "A" the URL becomes "H/v3/mobile-apps/sdk/A/createJiraIssue".
        String path = "v3/mobile-apps/sdk/" + this.client.database.getAppId() + "/createJiraIssue";
        String reportIssueURL = this.client.host + "/" + path;

        JSONObject parametersJSONObject = new JSONObject();
        // Lists keep only their String elements. HashMaps become nested objects two levels deep,
        // keeping only String keys that map to maps of String to Integer. Everything else is put
        // unchanged. The values put above are all Strings, so they take the plain put. With
        // org.json, putting a null value removes the key, so a null summary or description is left
        // out of the body.
        for (String key : postData.keySet()) {
            Object value = postData.get(key);
            try {
                if (value instanceof List) {
                    JSONArray jsonArray = new JSONArray();
                    for (Object object : (List) value) {
                        if (object instanceof String) {
                            jsonArray.put(object);
                        }
                    }
                    value = jsonArray;
                }
                else if (value instanceof HashMap) {
                    JSONObject json2 = new JSONObject();
                    for (Object valueObj : ((HashMap) value).keySet()) {
                        if (valueObj instanceof String && ((HashMap) value).get(valueObj) instanceof HashMap) {
                            JSONObject json3 = new JSONObject();
                            for (Object valueObj2 : ((HashMap) ((HashMap) value).get(valueObj)).keySet()) {
                                if (
                                    valueObj2 instanceof String
                                    && ((HashMap) ((HashMap) value).get(valueObj)).get(valueObj2) instanceof Integer
                                ) {
                                    json3.put((String) valueObj2, ((Integer) ((HashMap) ((HashMap) value).get(valueObj)).get(valueObj2)).intValue());
                                }
                            }
                            json2.put((String) valueObj, json3);
                        }
                    }
                    parametersJSONObject.put(key, json2);
                    // Skips the generic put below, which would otherwise replace json2 with the
                    // raw map.
                    continue;
                }
                parametersJSONObject.put(key, value);
            } catch (JSONException e) {
                // Only the failing key is dropped; the loop goes on and the remaining keys still
                // reach the body.
                AppLog.error("Error 165 - Error creating " + JSONObject.class.getSimpleName(), e.getLocalizedMessage(), e);
            }
        }

        // serialize the request body
        urlParameters = parametersJSONObject.toString();
        AppLog.verbose("Report Issue paramString: " + urlParameters);
        // Whole seconds since the epoch; 1234567890123 ms gives "1234567890".
        String time = Long.toString(Calendar.getInstance().getTimeInMillis() / 1000L);
        // The signed string is the timestamp on both sides of the body, e.g. "10" + "{...}" +
        // "10". The receiver gets the same timestamp in the "timestamp" header, so it can rebuild
        // this input.
        String sign = ALDeviceUtil.hmacSha256Hex(time + urlParameters + time, this.client.database.getLanguage());

        try {

            final HttpURLConnection conn = (HttpURLConnection) new URL(reportIssueURL).openConnection();
            try {

            //add request header
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("timestamp", time);
            conn.setRequestProperty("hmac", sign);
            conn.setDoOutput(true);
            // The declared length must equal the bytes written below. Both use getBytes() with the
            // same default charset, so the counts match.
            conn.setFixedLengthStreamingMode(urlParameters.getBytes().length);

            //write data to Server
            OutputStream wr = conn.getOutputStream();
            try {
                wr.write(urlParameters.getBytes());
                wr.flush();
            } finally {
                wr.close();
            }

            // getResponseCode completes the request, and the assignment keeps the code for the
            // error logs in the catch blocks.
            AppLog.info("Report Issue Server code :", Integer.toString(statusCode = conn.getResponseCode()));

            // Every code other than 200, including other 2xx codes, takes this dialog path and
            // returns without reading a body.
            if (statusCode != HttpURLConnection.HTTP_OK) {

                Activity act = owner.deviceUtil.getCurrentActivity();
                new AlertDialog.Builder(act)
                        .setTitle("Error Creating Jira Issue")
                        .setMessage("ERROR: Jira is not connected. Please add your jira credentials to your Sydalio project settings.")
                        .setNegativeButton(android.R.string.ok, null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
                conn.disconnect();
                return;
            }

            //get response
            StringBuilder result = new StringBuilder();
            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            try {
                // readLine drops line breaks, so result holds the body joined without newlines,
                // which the JSON parse below accepts.
                while ((line = rd.readLine()) != null) {
                    result.append(line);
                }
            } finally {
                rd.close();
            }

            AppLog.info("Report Issue Server response : %s", result.toString());
            JSONObject json = null;
            try {
                json = new JSONObject(result.toString());
            } catch (Exception e) {
                AppLog.error("Error 166 - Exception while parsing response. (%s, StatusCode = %d)", e.getLocalizedMessage(), statusCode, e);
            }

            // getString throws JSONException when "tag" or "jiraIssue" is absent. The generic
            // catch at the end logs it as Error 171b, and no screenshot is taken.
            final String screenshotName = json.getString("tag");
            final String issueKey = json.getString("jiraIssue");

            AppLog.info("Created issue", issueKey);

            // The callback's result must be a Boolean, because the (boolean) cast unboxes it. True
            // reports the issue key, and any other value reports a failed screenshot upload.
            this.owner.captureScreenshot(
                    screenshotName,
                    false,
                    new ScreenshotCallback() {
                        @Override
                        public void onResult(Object result) {
                            String toastMessage;
                            if ((boolean) result) {
                                toastMessage = "Successfully created issue: " + issueKey + "!";
                            } else {
                                toastMessage = "Failed to upload screenshot!";
                            }
                            AppLog.debug(toastMessage);
                            // Hands the toast to owner.mainHandler's thread; a delay of 0 queues
                            // it without waiting.
                            owner.mainHandler.postDelayed(new ToastRunnable(JiraIssueTask.this, toastMessage), 0);
                        }
                    }
            );

            conn.disconnect();
            } finally {
                conn.disconnect();
            }
        } catch (MalformedURLException e) {
            // The exception is kept only so it can be logged together with the last known status
            // code.
            malformedEx = e;
            AppLog.error("Error 169 - MalformedURLException %s - StatusCode %d", malformedEx, statusCode, malformedEx);
        } catch (IOException e) {
            ioEx = e;
            AppLog.error("Error 170 - IOException %s - StatusCode %d", ioEx, statusCode, ioEx);
            ioEx.printStackTrace();
        } catch (Exception e) {
            AppLog.error("Error 171b - Exception %s - StatusCode %d", e, statusCode, e);
        }
    }
}
