package com.tencent.aai.model;

import com.tencent.aai.audio.data.PcmAudioDataSource;

/*
 * Stand-in for the cloud speech-recognition SDK's request (no registry serves that SDK): the PCM
 * source and the engine model ("16k_..." or "8k_...", which gives the sample rate). The filter,
 * number, VAD and word options tune the cloud recogniser; they are accepted and unused here.
 */
public class AudioRecognizeRequest {
    private final PcmAudioDataSource pcmAudioDataSource;
    private final String engineModelType;

    private AudioRecognizeRequest(Builder builder) {
        pcmAudioDataSource = builder.pcmAudioDataSource;
        engineModelType = builder.engineModelType;
    }

    public PcmAudioDataSource getPcmAudioDataSource() {
        return pcmAudioDataSource;
    }

    public String getEngineModelType() {
        return engineModelType;
    }

    public static class Builder {
        private PcmAudioDataSource pcmAudioDataSource;
        private String engineModelType = "16k_zh";

        public Builder pcmAudioDataSource(PcmAudioDataSource source) {
            pcmAudioDataSource = source;
            return this;
        }

        public Builder setEngineModelType(String engineModelType) {
            this.engineModelType = engineModelType;
            return this;
        }

        public Builder setFilterDirty(int filterDirty) {
            return this;
        }

        public Builder setFilterModal(int filterModal) {
            return this;
        }

        public Builder setFilterPunc(int filterPunc) {
            return this;
        }

        public Builder setConvert_num_mode(int convertNumMode) {
            return this;
        }

        public Builder setNeedvad(int needvad) {
            return this;
        }

        public Builder setWordInfo(int wordInfo) {
            return this;
        }

        public AudioRecognizeRequest build() {
            return new AudioRecognizeRequest(this);
        }
    }
}
