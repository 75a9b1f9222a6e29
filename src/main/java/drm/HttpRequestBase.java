package drm;

import android.os.AsyncTask;

import com.netflix.mediaclient.Log;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

import app.crypto.Credentials;

/**
 * A provisioning request of the device's DRM: posts to {@link #getUrl()} off the main thread and hands the
 * answer's body, or null when the server gave none, to the callback; a failed request is told as such.
 */
public abstract class HttpRequestBase extends AsyncTask<Void, Void, byte[]> {
    public final Credentials credentials;
    public final ResponseCallback callback;
    private boolean failed;

    public HttpRequestBase(Credentials credentials, ResponseCallback callback) {
        this.credentials = credentials;
        this.callback = callback;
    }

    public abstract String getUrl();

    public abstract void populateRequest(HttpPost request);

    @Override
    protected byte[] doInBackground(Void... params) {
        HttpPost request = new HttpPost(getUrl());
        populateRequest(request);
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(request)) {
            return response.getEntity() == null ? null : EntityUtils.toByteArray(response.getEntity());
        } catch (Exception e) {
            Log.errorWithThrowable("nf_drm", "provisioning request failed", e);
            failed = true;
            return null;
        }
    }

    @Override
    protected void onPostExecute(byte[] response) {
        if (failed) {
            callback.onRequestFailed();
        } else {
            callback.onResponse(response);
        }
    }
}
