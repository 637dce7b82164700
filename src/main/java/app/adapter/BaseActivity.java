/*
 * Common parent that the app's screens extend; it adds nothing to the platform Activity.
 */
package app.adapter;

import android.app.Activity;

public class BaseActivity extends Activity {
}
