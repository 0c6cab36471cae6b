/*
 * Click handler whose one shared instance writes a fixed debug log line on each click and does
 * nothing else.
 */
package ui.notification;

import android.util.Log;
import android.view.View;

public final class LogClickListener implements View.OnClickListener{
    public static final LogClickListener instance = new LogClickListener();

    @Override
    public final void onClick(View v) {
        Log.d("LOG_LOG", "LOG_LOG");
    }
}
