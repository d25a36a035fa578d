package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

/*
 * Stand-in for the image-selector library's entry point (no registry serves that library). It
 * opens ImageSelectorActivity, which uses the system picker and returns RESULT_OK with the picked
 * file paths in the String ArrayList extra SELECT_RESULT. The system picker draws its own back
 * button and offers no camera here, so setBackResource and useCamera are accepted and unused.
 */
public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean single;

        public Builder setBackResource(int backResId) {
            return this;
        }

        public Builder useCamera(boolean useCamera) {
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(ImageSelectorActivity.EXTRA_SINGLE, single);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
