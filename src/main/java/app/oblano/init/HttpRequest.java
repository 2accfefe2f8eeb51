/*
 * Sends a JSON object or JSON array as a POST body and hands the parsed JSON reply to a callback
 * on the main handler. sendAsync runs sendToServer on ReportGlobals.executor, which opens the
 * connection, writes the body, and reads the reply. A 200 reply is parsed into a JSONObject and
 * posted through ResponseDispatch. Any other status is posted through ErrorDispatch with that
 * status. Any exception, including a 200 body that is not a JSON object, is reported as
 * onError(-2). Each callback runs on ReportGlobals.mainHandler, never on the network thread.
 */
package app.oblano.init;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.report.ReportLog;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * HTTP 请求封装，支持 JSON body，回调通过 Handler 分发
 */
public final class HttpRequest {

    /** HTTP 请求结果回调 */
    public interface Callback {
        void onSuccess(@NonNull JSONObject json);
        void onError(int statusCode);
    }

    /**
     * Exactly one of body and arrayBody is set, depending on which constructor was used.
     */
    public final String url;
    public final JSONObject body;
    public final JSONArray arrayBody;
    public final Callback callback;

    public HttpRequest(String url, JSONObject body, Callback callback) {
        this.url = url;
        this.body = body;
        this.arrayBody = null;
        this.callback = callback;
    }

    public HttpRequest(String url, JSONArray body, Callback callback) {
        this.url = url;
        this.body = null;
        this.arrayBody = body;
        this.callback = callback;
    }

    /** 异步发送请求 */
    public void sendAsync() {
        // Always sends POST, so the body is written.
        ReportGlobals.executor.execute(() -> sendToServer("POST"));
    }

    public void sendToServer(String method) {
        StringBuilder logcat = new StringBuilder();
        logcat.append(method).append(" ").append(url);

        try {
            URL urlObj = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();
            // Output must be enabled before getOutputStream can be called, so it is turned on only
            // for POST.
            conn.setDoOutput("POST".equals(method));
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);
            conn.setRequestMethod(method);
            // Connect and read each time out after 30 seconds; a timeout throws and ends in
            // onError(-2).
            conn.setConnectTimeout(30_000);
            conn.setReadTimeout(30_000);
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Encoding", "identity");
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Content-Type", "application/json");

            Map<String, String> header = new HashMap<>();
            for (Map.Entry<String, String> entry : header.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }

            conn.connect();

            if ("POST".equals(method)) {
                // When both bodies are null, an empty string is still written as the POST body.
                String params = "";
                if (body != null) {
                    params = body.toString();
                } else if (arrayBody != null) {
                    params = arrayBody.toString();
                }
                if (!TextUtils.isEmpty(params)) {
                    logcat.append("\nbody = ").append(params);
                }
                OutputStream out = conn.getOutputStream();
                OutputStreamWriter writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
                writer.write(params);
                writer.flush();
                writer.close();
                out.close();
            }

            int code = conn.getResponseCode();
            // Only 200 counts as success; other 2xx codes such as 204 go to onError with that
            // code.
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream ins = conn.getInputStream();
                StringWriter responseWriter = new StringWriter();
                Reader reader = new InputStreamReader(ins);
                char[] buffer = new char[4096];
                int readSize;
                while (-1 != (readSize = reader.read(buffer))) {
                    responseWriter.write(buffer, 0, readSize);
                }
                String response = responseWriter.toString();
                // The request and reply are logged only in debug mode, and only once the reply has
                // been read.
                if (ReportGlobals.isDebug()) {
                    logcat.append("\nresponse = ").append(response);
                    ReportLog.logDebug(logcat.toString());
                }
                // A body that is not a JSON object throws here and ends in the catch block, which
                // reports -2.
                JSONObject rsp = new JSONObject(response);
                ReportGlobals.mainHandler.post(new ResponseDispatch(this, rsp));
            } else {
                if (ReportGlobals.isDebug()) {
                    logcat.append("\nerror = ").append(code);
                    ReportLog.logDebug(logcat.toString());
                }
                ReportGlobals.mainHandler.post(new ErrorDispatch(this, code));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (ReportGlobals.isDebug()) {
                logcat.append("\nerror = ").append(e.getMessage());
                ReportLog.logDebug(logcat.toString());
            }
            // -2 is not an HTTP status, so a callback can tell a local failure apart from a server
            // status code.
            ReportGlobals.mainHandler.post(() -> callback.onError(-2));
        }
    }
}
