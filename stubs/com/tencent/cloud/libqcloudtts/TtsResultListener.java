package com.tencent.cloud.libqcloudtts;

import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo;

import java.nio.ByteBuffer;

/*
 * Stand-in for the cloud TTS SDK's result listener (no registry serves that SDK). TtsController
 * calls onSynthesizeData(byte[], String, String, int) and onError, on the main thread.
 */
public interface TtsResultListener {
    void onError(TtsError error, String response, String requestId);

    void onSynthesizeData(byte[] data, String response, String requestId, int seqId);

    void onSynthesizeData(byte[] data, String response, String requestId, int seqId, String requestText);

    void onSynthesizeData(byte[] data, String response, String requestId, int seqId, String requestText, String progress);

    void onChunk(ByteBuffer byteBuffer);

    void onOfflineAuthInfo(QCloudOfflineAuthInfo qCloudOfflineAuthInfo);
}
