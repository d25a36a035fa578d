package com.tencent.aai.listener;

import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;

/*
 * Stand-in for the cloud speech-recognition SDK's result listener (no registry serves that SDK).
 * AAIClient calls it on the main thread.
 */
public interface AudioRecognizeResultListener {
    void onSegmentSuccess(AudioRecognizeRequest request, AudioRecognizeResult result, int seqId);

    void onSliceSuccess(AudioRecognizeRequest request, AudioRecognizeResult result, int seqId);

    void onSuccess(AudioRecognizeRequest request, String result);

    void onFailure(AudioRecognizeRequest request, ClientException clientException, ServerException serverException, String response);
}
