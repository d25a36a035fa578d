package com.tencent.cloud.libqcloudtts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/*
 * Stand-in for the cloud TTS SDK's controller (no registry serves it, and no voice service runs
 * here). synthesize(text, id) answers, in a main-thread post, with a 16 kHz mono 16-bit WAV of
 * silence lasting 250 ms per character. The credentials and voice settings are those of the cloud
 * service; they are accepted and unused.
 */
public class TtsController {
    private static final int SAMPLE_RATE = 16000;
    private static TtsController instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TtsResultListener listener;

    public static synchronized TtsController getInstance() {
        if (instance == null) {
            instance = new TtsController();
        }
        return instance;
    }

    /** Drops the shared controller and its pending answers. */
    public static synchronized void release() {
        if (instance != null) {
            instance.cancel();
            instance = null;
        }
    }

    public void init(Context context, TtsMode mode, TtsResultListener listener) {
        this.listener = listener;
    }

    public void setAppId(long appId) {
    }

    public void setSecretId(String secretId) {
    }

    public void setSecretKey(String secretKey) {
    }

    public void setToken(String token) {
    }

    public void setOnlineVoiceSpeed(int voiceSpeed) {
    }

    public void setOnlineVoiceVolume(int voiceVolume) {
    }

    public void setOnlineVoiceType(int voiceType) {
    }

    public void setOnlineVoiceLanguage(int voiceLanguage) {
    }

    public void setOnlineCodec(String codec) {
    }

    /** Drops the answers not yet delivered. */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public void synthesize(final String text, final String id) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (text == null || text.isEmpty()) {
                    listener.onError(new TtsError(-1, "empty text"), null, id);
                } else {
                    listener.onSynthesizeData(wav(text.length() * SAMPLE_RATE / 4), null, id, 0);
                }
            }
        });
    }

    private static byte[] wav(int samples) {
        byte[] wav = new byte[44 + samples * 2];
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        return wav;
    }
}
