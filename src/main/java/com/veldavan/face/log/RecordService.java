package com.veldavan.face.log;

import android.util.Log;

/**
 * Records the SDK's events to the Android log, one line each.
 */
public class RecordService {

    private static final RecordService instance = new RecordService();

    public static RecordService getInstance() {
        return instance;
    }

    /**
     * keyValues holds key, value, key, value...
     */
    public void recordEvent(int level, String event, String... keyValues) {
        StringBuilder line = new StringBuilder().append(level).append(' ').append(event);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            line.append(' ').append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        Log.i("RecordService", line.toString());
    }
}
