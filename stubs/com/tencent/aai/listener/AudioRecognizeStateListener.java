package com.tencent.aai.listener;

import com.tencent.aai.model.AudioRecognizeRequest;

/*
 * Stand-in for the cloud speech-recognition SDK's recording-state listener (no registry serves that
 * SDK). AAIClient calls it on the main thread; it never reports onSilentDetectTimeOut.
 */
public interface AudioRecognizeStateListener {
    void onStartRecord(AudioRecognizeRequest request);

    void onStopRecord(AudioRecognizeRequest request);

    void onNextAudioData(short[] audioDatas, int readBufferLength);

    void onVoiceVolume(AudioRecognizeRequest request, int volume);

    void onVoiceDb(float volumeDb);

    void onSilentDetectTimeOut();
}
