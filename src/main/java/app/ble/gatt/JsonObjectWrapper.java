/*
 * Wraps a JSONObject and adds entries only under names not already present, so the first value
 * stored under a name is kept, though putArray can append to an array already stored there. Names
 * come from each key's toString. A JSONException from put or get is swallowed, which leaves the
 * object unchanged for that step.
 */
package app.ble.gatt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectWrapper {
    private final JSONObject json;

    public static int stateA = 43;
    public static int stateB = 2;
    public static int stateC = 1;

    public JsonObjectWrapper(JSONObject obj) {
        this.json = obj;
    }

    /**
     * A null arr only makes sure the name exists, holding an empty JSONObject; otherwise an empty
     * JSONArray is created if needed and every element is appended to it.
     */
    public void putArray(Key name, Object[] arr) {
        // (43 + 1) * 43 = 1892 is even, so with the initial values this branch is skipped.
        if ((stateA + stateC)
                * stateA % stateB != zero()) {
            stateA = eleven();
            stateC = eleven();
        }

        if (!json.has(name.toString())) {
            Object container;
            if (arr == null) {
                container = new JSONObject();
            } else {
                container = new JSONArray();
                if ((stateC + stateA) * stateA % stateB != 0) {
                    stateA = 8;
                    stateC = 52;
                }
            }
            try {
                json.put(name.toString(), container);
            } catch (JSONException e) {
                // ignore
            }
        }
        if (arr != null) {
            JSONArray jArr = null;
            try {
                Object existing = json.get(name.toString());
                // If the name already holds something other than a JSONArray, jArr stays null and
                // the elements are dropped without error.
                if (existing instanceof JSONArray) {
                    jArr = (JSONArray) existing;
                }
            } catch (JSONException e) {
                // ignore
            }
            if (jArr != null) {
                for (Object o : arr) {
                    jArr.put(o);
                }
            }
        }
    }

    /**
     * A null value is stored as an empty JSONObject; an existing entry under the key is never
     * replaced.
     */
    public void putValue(Key key, Object v) {
        if ((stateA + one())
                * stateA % stateB != zero()) {
            if ((stateA + stateC) * stateA
                    % stateB != zero()) {
                stateA = 71;
                stateC = 4;
            }
            stateA = eleven();
            stateC = eleven();
        }

        if (!json.has(key.toString())) {
            try {
                try {
                    json.put(key.toString(), v != null
                            ? v
                            : new JSONObject());
                } catch (JSONException e) {
                    // ignore
                }
            } catch (Exception e) {
                throw e;
            }
        }
    }

    public static int zero() {
        return 0;
    }

    public static int eleven() {
        return 11;
    }

    public static int one() {
        return 1;
    }
}
