// Stands in for ComponentActivity's androidx.activity.result.ActivityResultRegistry.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ResultRegistry {
    public Object activity;
    /** request code -> key */
    public Map requestCodes;
    /** key -> request code */
    public Map keys;
    /** key -> callback (UnaryFunction) */
    public Map callbacks;
    public List launchedKeys;
    /** key -> parsed result that waits for its callback */
    public Map parsedResults;
    /** key -> contract */
    public Map pendingResults;
    /** key -> raw result (code, data) that waits for its callback */
    public Bundle pendingBundle;
    private final Random random = new Random();

    public void register(String key, ResultContract contract, UnaryFunction callback) {
        if (!keys.containsKey(key)) {
            int rc;
            do {
                rc = random.nextInt(0x7fff0000) + 0x10000;
            } while (requestCodes.containsKey(rc));
            requestCodes.put(rc, key);
            keys.put(key, rc);
        }
        callbacks.put(key, callback);
        pendingResults.put(key, contract);
        if (parsedResults.containsKey(key)) {
            callback.invoke(parsedResults.remove(key));
        }
        Bundle raw = pendingBundle.getBundle(key);
        if (raw != null) {
            pendingBundle.remove(key);
            callback.invoke(contract.parseResult(raw.getInt("code"), (Intent) raw.getParcelable("data")));
        }
    }

    /**
     * Unlike the library, which logs and drops any result still waiting for the key, this keeps
     * the key's entries in parsedResults and pendingBundle.
     */
    public void unregister(String key) {
        if (!launchedKeys.contains(key)) {
            Object rc = keys.remove(key);
            if (rc != null) {
                requestCodes.remove(rc);
            }
        }
        callbacks.remove(key);
        pendingResults.remove(key);
    }

    /**
     * Unlike ComponentActivity's registry, this always calls startActivityForResult: it never
     * checks a contract's synchronous result and gives permission requests and IntentSender
     * requests no special handling.
     */
    public void onLaunch(String key, ResultContract contract, Object input) {
        Integer rc = (Integer) keys.get(key);
        if (rc == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with input " + input);
        }
        launchedKeys.add(key);
        try {
            Activity a = (Activity) activity;
            a.startActivityForResult(contract.createIntent(a, input), rc);
        } catch (RuntimeException e) {
            launchedKeys.remove(key);
            throw e;
        }
    }

    /** Returns false when the request code is not one of this registry's. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = (String) requestCodes.get(requestCode);
        if (key == null) {
            return false;
        }
        launchedKeys.remove(key);
        UnaryFunction callback = (UnaryFunction) callbacks.get(key);
        ResultContract contract = (ResultContract) pendingResults.get(key);
        if (callback != null && contract != null) {
            callback.invoke(contract.parseResult(resultCode, data));
        } else {
            parsedResults.remove(key);
            // A waiting result is kept as a small Bundle of code and data, whereas the library
            // keeps an ActivityResult parcelable under the key.
            Bundle raw = new Bundle();
            raw.putInt("code", resultCode);
            raw.putParcelable("data", data);
            pendingBundle.putBundle(key, raw);
        }
        return true;
    }

    public void onSaveInstanceState(Bundle out) {
        out.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(keys.values()));
        out.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(keys.keySet()));
        out.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(launchedKeys));
        out.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(pendingBundle));
    }

    public void onRestoreInstanceState(Bundle state) {
        ArrayList<Integer> rcs = state.getIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS");
        ArrayList<String> names = state.getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS");
        if (rcs == null || names == null) {
            return;
        }
        ArrayList<String> launched = state.getStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS");
        if (launched != null) {
            launchedKeys.addAll(launched);
        }
        Bundle pending = state.getBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT");
        if (pending != null) {
            pendingBundle.putAll(pending);
        }
        for (int i = 0; i < names.size(); i++) {
            String key = names.get(i);
            if (keys.containsKey(key)) {
                Object old = keys.remove(key);
                if (!pendingBundle.containsKey(key)) {
                    requestCodes.remove(old);
                }
            }
            requestCodes.put(rcs.get(i), key);
            keys.put(key, rcs.get(i));
        }
    }
}
