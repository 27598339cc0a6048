// Stand-in for the Huawei push SDK message (com.huawei.hms:push): only the getters this app calls.
// No push service delivers one here; a test may build one.
package com.huawei.hms.push;

import java.util.Map;

import org.json.JSONObject;

public class RemoteMessage {

    private final Map<String, String> dataOfMap;
    private final Notification notification;

    public RemoteMessage(Map<String, String> dataOfMap, Notification notification) {
        this.dataOfMap = dataOfMap;
        this.notification = notification;
    }

    /**
     * The data payload as a JSON string, as the service sends it; getDataOfMap gives it as a map.
     */
    public String getData() {
        return new JSONObject(dataOfMap).toString();
    }

    public Map<String, String> getDataOfMap() {
        return dataOfMap;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
