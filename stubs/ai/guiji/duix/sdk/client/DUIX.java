package ai.guiji.duix.sdk.client;

import ai.guiji.duix.sdk.client.render.DUIXRenderer;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/*
 * Stand-in for the digital-human renderer SDK's client (no registry serves it). It draws nothing:
 * init() checks the unzipped config and model folders, playAudio() times a WAV by its header.
 * init/play.start/play.error are reported on the calling thread, play.end on the main thread.
 */
public class DUIX {
    private final String rootPath;
    private final String modelPath;
    private final Callback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String playing;
    private final Runnable playEnd = new Runnable() {
        @Override
        public void run() {
            callback.onEvent("play.end", "", playing);
        }
    };

    public DUIX(Context context, String rootPath, String modelPath, DUIXRenderer renderer, Callback callback) {
        this.rootPath = rootPath;
        this.modelPath = modelPath;
        this.callback = callback;
    }

    /** "init.ready" when both folders exist and hold files, "init.error" otherwise. */
    public void init() {
        if (hasFile(rootPath) && hasFile(modelPath)) {
            callback.onEvent("init.ready", "", null);
        } else {
            callback.onEvent("init.error", "config or model folder missing or empty", null);
        }
    }

    /** "play.start" now and "play.end" after the WAV's length; "play.error" when it is no WAV. */
    public void playAudio(String wavPath) {
        handler.removeCallbacks(playEnd);
        long millis;
        try {
            millis = wavMillis(new File(wavPath));
        } catch (IOException e) {
            callback.onEvent("play.error", e.toString(), wavPath);
            return;
        }
        playing = wavPath;
        callback.onEvent("play.start", "", wavPath);
        handler.postDelayed(playEnd, millis);
    }

    public void stopAudio() {
        handler.removeCallbacks(playEnd);
    }

    public void release() {
        handler.removeCallbacks(playEnd);
    }

    private static boolean hasFile(String path) {
        return path != null && hasFile(new File(path));
    }

    private static boolean hasFile(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() || hasFile(f)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Length of the "data" chunk in ms, from the "fmt " chunk's byte rate. */
    static long wavMillis(File wav) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(wav, "r")) {
            if (!"RIFF".equals(tag(in)) || in.skipBytes(4) != 4 || !"WAVE".equals(tag(in))) {
                throw new IOException("not a WAV file: " + wav);
            }
            long byteRate = 0;
            while (true) {
                String id = tag(in);
                long size = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                long next = in.getFilePointer() + size + (size & 1);
                if ("fmt ".equals(id)) {
                    in.skipBytes(8);
                    byteRate = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                } else if ("data".equals(id)) {
                    if (byteRate == 0) {
                        throw new IOException("WAV without format: " + wav);
                    }
                    return Math.min(size, in.length() - in.getFilePointer()) * 1000 / byteRate;
                }
                in.seek(next);
            }
        }
    }

    private static String tag(RandomAccessFile in) throws IOException {
        byte[] b = new byte[4];
        in.readFully(b);
        return new String(b, StandardCharsets.US_ASCII);
    }
}
