/*
 * Where the cloud SDK streams audio to its service and returns the recognised words, this reads
 * the PCM source locally. After a stop it reports only the audio's duration and average loudness.
 */
package com.tencent.aai;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.aai.audio.data.PcmAudioDataSource;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;

import java.util.Arrays;
import java.util.Locale;

/*
 * Stand-in for the cloud speech-recognition SDK's client (no registry serves it, and no recogniser
 * runs here). A session reads the request's PCM source on a worker thread ("AAIClient-recognize")
 * until stopAudioRecognize() or cancelAudioRecognize(); after a stop, onSuccess carries a text
 * computed from the audio read (its length and loudness). Every callback arrives on the main thread.
 * The credentials are those of the cloud service and are unused.
 */
public class AAIClient {
    private static final int RUNNING = 0, STOP = 1, CANCEL = 2;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Session session;

    public AAIClient(Context context, int appId, int projectId, String secretId, String secretKey, String token) {
    }

    /** A session still running is cancelled first. */
    public synchronized void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener,
                                                 AudioRecognizeStateListener stateListener, AudioRecognizeConfiguration configuration) {
        cancelAudioRecognize();
        session = new Session(request, resultListener, stateListener, configuration);
        session.start();
    }

    public synchronized void stopAudioRecognize() {
        if (session != null) {
            session.finish(STOP);
        }
    }

    public synchronized void cancelAudioRecognize() {
        if (session != null) {
            session.finish(CANCEL);
        }
    }

    /** Loudness in dB above one sample step (0 to about 90). */
    private static float db(double sumSquares, long count) {
        return count == 0 ? 0 : (float) (20 * Math.log10(Math.max(1, Math.sqrt(sumSquares / count))));
    }

    private class Session extends Thread {
        private final AudioRecognizeRequest request;
        private final AudioRecognizeResultListener results;
        private final AudioRecognizeStateListener states;
        private final AudioRecognizeConfiguration configuration;
        private volatile int end = RUNNING;

        Session(AudioRecognizeRequest request, AudioRecognizeResultListener results,
                AudioRecognizeStateListener states, AudioRecognizeConfiguration configuration) {
            super("AAIClient-recognize");
            this.request = request;
            this.results = results;
            this.states = states;
            this.configuration = configuration;
        }

        synchronized void finish(int how) {
            if (end == RUNNING) {
                end = how;
            }
        }

        @Override
        public void run() {
            PcmAudioDataSource source = request.getPcmAudioDataSource();
            int rate = request.getEngineModelType().startsWith("8k") ? 8000 : 16000;
            short[] buffer = new short[rate / 25];
            long samples = 0;
            double sumSquares = 0;
            try {
                source.start();
            } catch (ClientException | RuntimeException e) {
                fail(e);
                return;
            }
            main.post(() -> states.onStartRecord(request));
            try {
                long begin = System.nanoTime();
                long lastVolume = 0;
                while (end == RUNNING) {
                    int n = source.read(buffer, buffer.length);
                    if (n < 0) {
                        throw new ClientException("audio read error " + n);
                    }
                    double squares = 0;
                    for (int i = 0; i < n; i++) {
                        squares += buffer[i] * (double) buffer[i];
                    }
                    samples += n;
                    sumSquares += squares;
                    final short[] data = Arrays.copyOf(buffer, n);
                    main.post(() -> states.onNextAudioData(data, data.length));
                    long elapsed = (System.nanoTime() - begin) / 1000000;
                    if (n > 0 && elapsed - lastVolume >= configuration.getMinVolumeCallbackTime()) {
                        lastVolume = elapsed;
                        final float db = db(squares, n);
                        main.post(() -> {
                            states.onVoiceVolume(request, Math.round(db * 100 / 90.31f));
                            states.onVoiceDb(db);
                        });
                    }
                    // A real microphone blocks until the samples exist; never read ahead of real time.
                    long ahead = samples * 1000 / rate - elapsed;
                    if (ahead > 0) {
                        Thread.sleep(ahead);
                    }
                }
            } catch (ClientException | RuntimeException | InterruptedException e) {
                source.stop();
                main.post(() -> states.onStopRecord(request));
                fail(e);
                return;
            }
            source.stop();
            main.post(() -> states.onStopRecord(request));
            if (end == STOP) {
                // For example, 32000 samples at 16 kHz give 2.0 seconds. With no samples read,
                // onSuccess gets an empty string rather than any words.
                final String text = samples == 0 ? "" : String.format(Locale.CHINA, "语音%.1f秒，平均音量%.0f分贝",
                        samples / (double) rate, db(sumSquares, samples));
                main.post(() -> results.onSuccess(request, text));
            }
        }

        private void fail(Exception e) {
            final ClientException error = e instanceof ClientException ? (ClientException) e : new ClientException(e.toString());
            main.post(() -> results.onFailure(request, error, null, error.getMessage()));
        }
    }
}
