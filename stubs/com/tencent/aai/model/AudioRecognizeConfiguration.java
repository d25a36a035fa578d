package com.tencent.aai.model;

/*
 * Stand-in for the cloud speech-recognition SDK's session settings (no registry serves that SDK).
 * Only minVolumeCallbackTime (ms between volume callbacks) is used here; silence detection and
 * compression belong to the cloud client and are accepted and unused.
 */
public class AudioRecognizeConfiguration {
    private final int minVolumeCallbackTime;

    private AudioRecognizeConfiguration(int minVolumeCallbackTime) {
        this.minVolumeCallbackTime = minVolumeCallbackTime;
    }

    public int getMinVolumeCallbackTime() {
        return minVolumeCallbackTime;
    }

    public static class Builder {
        private int minVolumeCallbackTime;

        public Builder setSilentDetectTimeOut(boolean silentDetectTimeOut) {
            return this;
        }

        public Builder setSilentDetectTimeOutAutoStop(boolean autoStop) {
            return this;
        }

        public Builder audioFlowSilenceTimeOut(int millis) {
            return this;
        }

        public Builder minVolumeCallbackTime(int millis) {
            minVolumeCallbackTime = millis;
            return this;
        }

        public Builder isCompress(boolean compress) {
            return this;
        }

        public AudioRecognizeConfiguration build() {
            return new AudioRecognizeConfiguration(minVolumeCallbackTime);
        }
    }
}
