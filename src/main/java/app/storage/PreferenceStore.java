/*
 * Defines storage for credentials and access to a token, both synchronously and as a Task, along
 * with one listener that receives string results.
 */
package app.storage;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public interface PreferenceStore {
    public interface Listener {
        void onResult(String result);
    }

    void setListener(Listener listener);

    void storeCredentials(String key, String value) throws IOException;

    String getToken();

    Task<String> getTokenAsync();
}
