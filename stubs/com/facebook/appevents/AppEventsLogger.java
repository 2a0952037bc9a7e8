// Stand-in for Facebook's app events logger, an ad-measurement service that needs an app id this
// project doesn't hold: it writes each event's name to the log.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        // Only logs; Facebook's logger uploads the event.
        Log.d("AppEvents", eventName);
    }
}
