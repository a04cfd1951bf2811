/*
 * Opens web pages in a Custom Tab for a B4A activity. Initialize stores the BA and the lower-cased
 * event name, binds to the Custom Tabs service of the package in CUSTOM_TAB_PACKAGE_NAME, and
 * builds a tab intent that shows the page title. When the service connects, the callback warms up
 * the client, opens a session and rebuilds the intent on that session. chromeCustomTab launches
 * URLs with whichever intent is current, so Initialize must run first.
 */
package smm.customtabs;

import android.content.ComponentName;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import anywheresoftware.b4a.BA;

@BA.Author("Example Dev")
@BA.ShortName("ChromCustomTabs")
@BA.Version(0.01f)
@BA.ActivityObject
public class CustomTabs {

    CustomTabsSession mCustomTabsSession;
    CustomTabsClient mCustomTabsClient;
    CustomTabsServiceConnection mCustomTabsServiceConnection;
    /**
     * Rebuilt in the connection callback on the new session and read by chromeCustomTab.
     */
    CustomTabsIntent mCustomTabsIntent;

    final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
    final String googleURL = "http://google.com/";

    private BA ba;
    private String eventName;


    public CustomTabs() {

    }

    public void Initialize(BA ba, String eventName) {
        _initialize(ba, null, eventName);
    }

    @BA.Hide
    public void _initialize(BA ba, Object Module, String EventName) {
        this.ba = ba;
        this.eventName = EventName.toLowerCase(BA.cul);


        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient client) {
                //Pre-warming
                mCustomTabsClient = client;
                mCustomTabsClient.warmup(0L);
                mCustomTabsSession = mCustomTabsClient.newSession(null);
                mCustomTabsIntent = new CustomTabsIntent.Builder(mCustomTabsSession).setShowTitle(true).build();

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the client is cleared here, so the session and the intent built from it
                // stay in place.
                mCustomTabsClient = null;
            }
        };

        // Binding does not connect during this call; the callbacks above fire once the service
        // connects.
        CustomTabsClient.bindCustomTabsService(ba.context, CUSTOM_TAB_PACKAGE_NAME, mCustomTabsServiceConnection);


        //Building Tab Intents


        mCustomTabsIntent = new CustomTabsIntent.Builder(mCustomTabsSession).setShowTitle(true).build();
    }

    public void chromeCustomTab(String url) {
        // Launches from ba.activity, so the BA passed to Initialize must belong to an activity.
        mCustomTabsIntent.launchUrl(this.ba.activity, Uri.parse(url));
    }

}
