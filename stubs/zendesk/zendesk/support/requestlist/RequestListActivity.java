package zendesk.support.requestlist;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Zendesk support SDK's request list screen
 * (zendesk.support.requestlist.RequestListActivity); the Zendesk SDKs are not served. The builder
 * is a plain stand-in: show() opens no screen (there is no support server to list requests from).
 */
public class RequestListActivity extends Activity {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public void show(Context context) {
        }
    }
}
