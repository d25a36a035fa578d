package com.quanoto.szlr.util;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.tencent.aai.audio.data.PcmAudioDataSource;
import com.tencent.aai.exception.ClientException;

/**
 * Microphone PCM for speech recognition: 16 kHz, mono, 16-bit, read by the recogniser's worker
 * thread. The flag would keep a copy of the recording in a file; MainActivity passes false and
 * this source keeps none.
 */
public class DemoAudioRecordDataSource implements PcmAudioDataSource {
    private static final int SAMPLE_RATE = 16000;
    private AudioRecord audioRecord;

    public DemoAudioRecordDataSource(boolean isSaveAudioRecordFiles, Context context) {
    }

    @Override
    public void start() throws ClientException {
        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, SAMPLE_RATE * 2));
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            stop();
            throw new ClientException("microphone not available");
        }
        audioRecord.startRecording();
    }

    @Override
    public int read(short[] audioPcmData, int length) {
        return audioRecord.read(audioPcmData, 0, length);
    }

    @Override
    public void stop() {
        if (audioRecord != null) {
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
            audioRecord.release();
            audioRecord = null;
        }
    }
}
