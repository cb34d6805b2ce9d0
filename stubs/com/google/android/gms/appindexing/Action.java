/*
 * Google App Indexing 的替身(stand-in):一次用户操作(类型、对象、状态)。
 */
package com.google.android.gms.appindexing;

public class Action {
    public static final String TYPE_VIEW = "http://schema.org/ViewAction";
    public static final String STATUS_TYPE_COMPLETED = "http://schema.org/CompletedActionStatus";

    final String type;
    final Thing object;
    final String status;

    Action(String type, Thing object, String status) {
        this.type = type;
        this.object = object;
        this.status = status;
    }

    public static class Builder {
        private final String type;
        private Thing object;
        private String status;

        public Builder(String actionType) {
            type = actionType;
        }

        public Builder setObject(Thing object) {
            this.object = object;
            return this;
        }

        public Builder setActionStatus(String status) {
            this.status = status;
            return this;
        }

        public Action build() {
            return new Action(type, object, status);
        }
    }
}
