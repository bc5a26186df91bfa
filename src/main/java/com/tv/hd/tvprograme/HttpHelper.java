/*
 * Performs a blocking HTTP request with the Apache client and returns the response body as a
 * string, or null on failure. The method code picks the verb: 1 is GET with parameters appended as
 * a UTF-8 query string, 2 is POST with a form-encoded body. The latest body is also kept in
 * lastResponse, which each call resets first. Because it blocks, callers such as FetchConfigTask
 * run it off the main thread.
 */
package com.tv.hd.tvprograme;

import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpHelper {

    String lastResponse = null;

    public String request(String requestUrl, int method) {
            return this.requestWithParams(requestUrl, method, null);
    }

    public String requestWithParams(String requestUrl, int method, List<NameValuePair> params) {
        // Cleared first so that a failed call returns null rather than the previous body.
        lastResponse = null;
        try {
            DefaultHttpClient client = new DefaultHttpClient();
            HttpResponse response = null;
            if (method == 1) {
                String url;
                if (params != null) {
                    // Parameters a=1 and b=2 give requestUrl?a=1&b=2.
                    url = requestUrl + "?" + URLEncodedUtils.format(params, "utf-8");
                } else {
                    url = requestUrl;
                }
                HttpGet httpGet = new HttpGet(url);
                response = client.execute(httpGet);
            } else if (method == 2) {
                HttpPost httpPost = new HttpPost(requestUrl);
                if (params != null) {
                    try {
                        // An encoding failure is only logged, and the POST is then sent without a
                        // body.
                        httpPost.setEntity(new UrlEncodedFormEntity(params));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                response = client.execute(httpPost);
                Log.i("HTTP POST:", response.toString());
            }
            // The body is read whatever the HTTP status, so an error page comes back as text just
            // like a success.
            lastResponse = EntityUtils.toString(response.getEntity());
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Protocol and I/O errors are printed and leave the result null.
        return this.lastResponse;
    }
}
