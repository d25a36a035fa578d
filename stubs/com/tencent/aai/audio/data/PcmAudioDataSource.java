package com.tencent.aai.audio.data;

import com.tencent.aai.exception.ClientException;

/*
 * Stand-in for the cloud speech-recognition SDK's PCM source type (no registry serves that SDK):
 * 16-bit mono samples that AAIClient reads on its worker thread.
 */
public interface PcmAudioDataSource {
    void start() throws ClientException;

    /** Fills audioPcmData with up to length samples; returns the count, or a negative error. */
    int read(short[] audioPcmData, int length);

    void stop();
}
