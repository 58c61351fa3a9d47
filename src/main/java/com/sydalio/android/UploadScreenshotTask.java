/*
 * Uploads a screenshot together with its screen tag and on-screen string positions to the SDK
 * uploadScreenshot endpoint, and reports success as a boolean. run first checks its inputs, then
 * gathers device, language and image-size fields into a map, converts that map to a JSON object,
 * and signs the JSON text with an HMAC. The image bytes and the same JSON text are sent as two
 * parts of a multipart POST, with the timestamp and signature in headers. The callback, if set,
 * receives true only for a 200 response, and false for error statuses, exceptions caught around
 * the request, and rejected inputs.
 */
package com.sydalio.android;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadScreenshotTask implements Runnable {
  public final ALInternal owner;
  /**
   * Items may be Strings or ALInternal.StringPosition objects; serialization below drops any other
   * type.
   */
  public final List stringPositions;
  public final ScreenshotCallback callback;
  public final String screenTag;
  /**
   * Requests OCR only when the owner is not in ID mode, and even then only if the owner is enabled
   * or this flag is set.
   */
  public final boolean useOcr;
  public final ImageData screenshot;

  public UploadScreenshotTask(ALInternal owner, String screenTag, ArrayList stringPositions, ScreenshotCallback callback, boolean useOcr, ImageData screenshot) {
    this.owner = owner;
    this.screenTag = screenTag;
    this.stringPositions = stringPositions;
    this.callback = callback;
    this.useOcr = useOcr;
    this.screenshot = screenshot;
  }

  @Override
  public void run() {
    final List runTask_stringPositions = stringPositions;
    final String runTask_screenTag = screenTag;
    final ScreenshotCallback runTask_callback = callback;
    final ALInternal runTask_lib = owner;
    // Owner must be non-null, screen tag non-empty and positions non-null; otherwise the else
    // branch logs a code and reports false.
    if (runTask_lib != null && runTask_screenTag != null && (!runTask_screenTag.isEmpty()) && runTask_stringPositions != null) {
      // Current milliseconds make the boundary differ between uploads; it is repeated in the
      // Content-Type header and in every part delimiter.
      String boundary = "***" + System.currentTimeMillis() + "***";
      String urlString = "";
      Map<String, Object> params = new HashMap();
      final String runTask_host = ALInternal.getHost(runTask_lib);
      params.put("stringPositions", runTask_stringPositions);
      params.put("screenTag", runTask_screenTag);
      // Example: ID mode gives false whatever else holds; outside ID mode the value is true if the
      // owner is enabled or useOcr was passed as true.
      params.put("useOCR", !ALInternal.isShowIdMode(runTask_lib) && (ALInternal.isEnabled(runTask_lib) || useOcr));
      params.put("deviceModel", ALDeviceUtil.deviceModel);
      params.put("platform", ALDeviceUtil.platform);
      params.put("operatingSystem", ALDeviceUtil.osVersion + (ALInternal.isShowIdMode(runTask_lib) ? " - [Sydalio ID Mode]" : ""));
      params.put("bundleVersion", ALDeviceUtil.appVersion);
      // Picks a language in this order: the full device tag, then for zh-Hant-HK only the language
      // map's entry for zh-Hant or zh-Hant itself, then the short device tag, and finally the
      // database getVersion() value, which is used even if unsupported. Example: an unsupported
      // zh-Hant-HK with no map entry tries zh-Hant, then the short tag.
      String deviceLanguageLong = ALInternal.getDeviceUtil(runTask_lib).getCurrentLanguageLong();
      if (!ALInternal.getDatabase(runTask_lib).isLanguageSupported(deviceLanguageLong)) {
        if (ALInternal.getDeviceUtil(runTask_lib).getCurrentLanguageLong().equals("zh-Hant-HK")) {
          deviceLanguageLong = ALInternal.getDeviceUtil(runTask_lib).getLanguageMap().containsKey("zh-Hant") ? (String)ALInternal.getDeviceUtil(runTask_lib).getLanguageMap().get("zh-Hant") : "zh-Hant";
        }

        if (!ALInternal.getDatabase(runTask_lib).isLanguageSupported(deviceLanguageLong)) {
          deviceLanguageLong = ALInternal.getDeviceUtil(runTask_lib).getCurrentLanguageShort();
          if (!ALInternal.getDatabase(runTask_lib).isLanguageSupported(deviceLanguageLong)) {
            deviceLanguageLong = ALInternal.getDatabase(runTask_lib).getVersion();
          }
        }
      }

      params.put("deviceLanguageLong", deviceLanguageLong);
      // The screenshot is read without a null check and outside the try below, so a null
      // screenshot ends run with an exception before any callback.
      ImageData runTask_lscreenshot = this.screenshot;
      int imageWidth = runTask_lscreenshot.width;
      byte[] bitmap = runTask_lscreenshot.data;
      int imageHeight = runTask_lscreenshot.height;
      params.put("width", imageWidth);
      params.put("height", imageHeight);
      // When isDatabaseReady() is false the URL has no branch segment; when true,
      // /branch/<branchId> is added before /uploadScreenshot.
      if (!runTask_lib.isDatabaseReady()) {
        urlString = runTask_host + "/v3/mobile-apps/sdk/" + ALInternal.getDatabase(runTask_lib).getAppId();
      } else {
        urlString = runTask_host + "/v3/mobile-apps/sdk/" + ALInternal.getDatabase(runTask_lib).getAppId() + "/branch/" + ALInternal.getDatabase(runTask_lib).getBranchId();
      }

      urlString = urlString + "/uploadScreenshot";
      JSONObject jsonObject = new JSONObject();
      // Each map entry is copied into jsonObject; List values are first converted to a JSONArray,
      // and other values go in as they are.
      Iterator keyIterator = params.keySet().iterator();

      while(keyIterator.hasNext()) {
        String key = (String)keyIterator.next();

        try {
          Object value = params.get(key);
          if (value instanceof List) {
            JSONArray jsonArray = new JSONArray();

            // Strings are sent as they are, string positions as JSON objects; other items are skipped.
            for(Iterator itemIterator = ((Collection)value).iterator(); itemIterator.hasNext(); ) {
              Object subValue = itemIterator.next();
              if (subValue instanceof String) {
                jsonArray.put(subValue);
              } else if (subValue instanceof ALInternal.StringPosition) {
                ALInternal.StringPosition position = (ALInternal.StringPosition)subValue;
                JSONObject positionJson = new JSONObject();
                String keyVal = position.key;
                String text = position.value;
                // A position carries its key when the key is non-empty, otherwise its text if that
                // is non-empty, otherwise neither; it never carries both.
                if (keyVal != null && !keyVal.isEmpty()) {
                  positionJson.put("key", keyVal);
                }

                positionJson.put("x", position.x);
                positionJson.put("y", position.y);
                positionJson.put("width", position.width);
                positionJson.put("height", position.height);
                if ((keyVal == null || keyVal.isEmpty()) && !text.isEmpty()) {
                  positionJson.put("text", text);
                }

                jsonArray.put(positionJson);
              }
            }

            value = jsonArray;
          }

          jsonObject.put(key, value);
        } catch (JSONException e) {
          AppLog.error("Error 165 - Error creating JSONObject", e.getLocalizedMessage(), e);
        }
      }

      AppLog.debug("params as JSON : %s", jsonObject);
      // Seconds since the epoch, sent in the timestamp header and used in the signed string.
      String timeStamp = Long.toString(Calendar.getInstance().getTimeInMillis() / 1000L);
      AppLog.verbose("params as JSON : %s", jsonObject.toString());
      // The request is signed with an HMAC over timestamp + body + timestamp.
      String stringToMac = timeStamp + jsonObject.toString() + timeStamp;
      AppLog.debug("stringToMac : %s", stringToMac);
      // Example: timestamp 1000 and JSON text {"a":1} give stringToMac 1000{"a":1}1000. The signed
      // text is the same jsonObject.toString() later written as the stringBody part, so signature
      // and sent body match.
      String hmac256 = ALDeviceUtil.hmacSha256Hex(stringToMac, ALInternal.getDatabase(runTask_lib).getLanguage());
      boolean result = false;
      String responseData = null;
      HttpURLConnection httpConn = null;

      try {
        URL url = new URL(urlString);
        httpConn = (HttpURLConnection)url.openConnection();
        httpConn.setRequestMethod("POST");
        httpConn.setRequestProperty("timestamp", timeStamp);
        httpConn.setRequestProperty("hmac", hmac256);
        // Output has to be enabled before getOutputStream, which is what lets the request carry a
        // body.
        httpConn.setDoOutput(true);
        httpConn.setDoInput(true);
        httpConn.setUseCaches(false);
        httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // The body follows multipart/form-data: a leading CRLF, then a part named file with the
        // raw image bytes, then a part named stringBody with the JSON text. Each part opens with
        // --boundary, and the body closes with --boundary--. Strings are encoded with the platform
        // default charset.
        OutputStream outputStream = httpConn.getOutputStream();
        String newline = "\r\n";
        outputStream.write(newline.getBytes());
        String prefix = "--" + boundary + "\r\n";
        outputStream.write(prefix.getBytes());
        String suffix = "Content-Disposition: form-data; name=\"" + "file" + "\";filename=\"" + "screenshot.png" + "\"" + "\r\n";
        outputStream.write(suffix.getBytes());
        String contentType = "Content-Type: image/png" + "\r\n";
        outputStream.write(contentType.getBytes());
        // This header sits inside the file part and counts only the image bytes.
        String contentLength = "Content-Length: " + bitmap.length + "\r\n";
        outputStream.write(contentLength.getBytes());
        outputStream.write(newline.getBytes());
        // The bytes are written as given; the image/png type and screenshot.png name are fixed
        // whatever the bytes contain.
        outputStream.write(bitmap);
        outputStream.write(newline.getBytes());
        outputStream.write(prefix.getBytes());
        String jsonbody = "Content-Disposition: form-data; name=\"" + "stringBody" + "\"" + "\r\n";
        outputStream.write(jsonbody.getBytes());
        outputStream.write(newline.getBytes());
        outputStream.write(jsonObject.toString().getBytes());
        outputStream.write(newline.getBytes());
        outputStream.write(("--" + boundary + "--\r\n").getBytes());
        outputStream.flush();
        // Reading the response code completes the request; only 200 counts as success, so any
        // other code, including other 2xx codes, yields false.
        int rspCode = httpConn.getResponseCode();
        AppLog.debug("response code %s", rspCode);
        if (rspCode == 200) {
          result = true;
        } else {
          // getErrorStream returns null when no error body is available, so the input stream is
          // the fallback.
          InputStream responseStream = httpConn.getErrorStream();
          if (responseStream == null) {
            responseStream = httpConn.getInputStream();
          }
          BufferedReader responseStreamReader = new BufferedReader(new InputStreamReader(responseStream));

          String line;
          StringBuilder responseStrBuilder;
          for(responseStrBuilder = new StringBuilder(); (line = responseStreamReader.readLine()) != null; responseStrBuilder.append(line)) {
          }

          responseData = responseStrBuilder.toString();
          httpConn.disconnect();
          JSONObject json = null;
          String errorMessage = null;

          try {
            json = new JSONObject(responseData);
          } catch (Exception parseError) {
            AppLog.error("Error 166 - Exception while parsing response. (%s)", parseError.getLocalizedMessage(), parseError);
          }

          if (json == null) {
            AppLog.error("Error 167 - Failed to parse json response. (%s)", responseData);
          } else {
            try {
              errorMessage = json.getString("message");
            } catch (JSONException missingMessage) {
              AppLog.debug("Error doesn't contain a message. (%s)", responseData);
            }

            String actualMessage = errorMessage != null ? errorMessage : "No message found";
            AppLog.error("Error 168 - Response ErrorMessage: %s - StatusCode: %d", actualMessage, rspCode);
          }

          result = false;
        }

        httpConn.disconnect();
      } catch (MalformedURLException e) {
        AppLog.error("Error 169 - MalformedURLException %s", e, e);
      } catch (IOException e) {
        AppLog.error("Error 170 - IOException %s", e, e);
      } catch (Exception e) {
        // Every caught exception leaves result false.
        AppLog.error("Error 171c - Exception %s", e, e);
      } finally {
        // finally disconnects and invokes the callback once, with true only if the 200 branch was
        // reached.
        if (httpConn != null) {
          httpConn.disconnect();
        }
        if (runTask_callback != null) {
          runTask_callback.onResult(result);
        }

      }

    } else {
      // Builds a four-digit code with one digit per check, 1 meaning passed, in this order: owner
      // present, tag non-null, tag non-empty, positions non-null. Example: owner set, tag "" and
      // positions set give 1, 1, 0, 1, so "1101".
      String errCode = "" + (runTask_lib == null ? 0 : 1) + (runTask_screenTag == null ? 0 : 1) + ((runTask_screenTag != null && !runTask_screenTag.isEmpty()) ? 1 : 0) + (runTask_stringPositions == null ? 0 : 1);
      // Tag problems get their own message before the general abort message.
      if (runTask_screenTag == null || runTask_screenTag.isEmpty()) {
        AppLog.error("Error 198 - No screenshot tag was specified.");
      }

      AppLog.error("Error 199 - Uploading screen aborted. Additional error code: " + errCode);
      // Rejected input still reports false to the callback, whereas LoadScreenTagsTask only warns
      // when its owner is missing.
      if (runTask_callback != null) {
        runTask_callback.onResult(false);
      }
    }
  }
}
