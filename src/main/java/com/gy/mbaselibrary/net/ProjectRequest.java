package com.gy.mbaselibrary.net;

import android.content.Context;

import java.util.Map;

/**
 * Base of the app's request classes: rBuilder starts with the url given here, BaseBean as the
 * response class, and each create() makes one BaseRequest from the current settings.
 */
public class ProjectRequest {

    protected Builder rBuilder;

    public ProjectRequest(Context context, BaseRequest.ActivityResponseListener listener, String url) {
        rBuilder = new Builder(listener).setUrl(url);
    }

    public static class Builder {
        private final BaseRequest.ActivityResponseListener listener;
        private NetType type = NetType.GET;
        private String url;
        private Map<String, String> para;
        private Class<? extends BaseBean> clz = BaseBean.class;

        public Builder(BaseRequest.ActivityResponseListener listener) {
            this.listener = listener;
        }

        public Builder setType(NetType type) {
            this.type = type;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPara(Map<String, String> para) {
            this.para = para;
            return this;
        }

        public Builder setClz(Class<? extends BaseBean> clz) {
            this.clz = clz;
            return this;
        }

        public BaseRequest create() {
            return new BaseRequest(type, url, para, clz, listener);
        }
    }
}
