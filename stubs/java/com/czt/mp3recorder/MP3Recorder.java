// Stand-in for the mp3recorder library's MP3Recorder (not served; its MP3 encoder is native LAME
// code): records the microphone through android.media.AudioRecord and writes the sound to the given
// file as 16-bit mono PCM in a WAV container, which the upload sends as it is.
package com.czt.mp3recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class MP3Recorder {
    /** What the error handler receives when the microphone can't be opened. */
    public static final int ERROR_TYPE = 22;
    /**
     * Records at 16 kHz, where the library's default sampling rate is 44.1 kHz.
     */
    private static final int RATE = 16000;

    private final File file;
    private Handler errorHandler;
    private volatile boolean recording;
    private volatile boolean pause;
    private AudioRecord audioRecord;

    public MP3Recorder(File file) {
        this.file = file;
    }

    public void setErrorHandler(Handler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public void start() throws IOException {
        if (recording) return;
        int min = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, RATE / 5));
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            if (errorHandler != null) errorHandler.sendEmptyMessage(ERROR_TYPE);
            return;
        }
        final FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[44]);
        recording = true;
        new Thread(() -> record(out)).start();
    }

    private void record(FileOutputStream out) {
        short[] buffer = new short[RATE / 10];
        byte[] bytes = new byte[buffer.length * 2];
        long started = System.nanoTime();
        long samples = 0;
        try {
            while (recording) {
                int n = audioRecord.read(buffer, 0, buffer.length);
                if (n > 0 && !pause) {
                    for (int i = 0; i < n; i++) {
                        bytes[2 * i] = (byte) buffer[i];
                        bytes[2 * i + 1] = (byte) (buffer[i] >> 8);
                    }
                    out.write(bytes, 0, n * 2);
                    samples += n;
                }
                // A microphone delivers samples in real time; keep to it when reads return at once.
                long ahead = samples * 1000 / RATE - (System.nanoTime() - started) / 1_000_000;
                if (ahead > 0) Thread.sleep(ahead);
            }
            out.close();
            writeHeader(samples * 2);
        } catch (IOException | InterruptedException e) {
            if (errorHandler != null) errorHandler.sendEmptyMessage(ERROR_TYPE);
        } finally {
            audioRecord.stop();
            audioRecord.release();
            synchronized (this) {
                notifyAll();
            }
        }
    }

    private void writeHeader(long dataLength) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            byte[] h = new byte[44];
            put(h, 0, "RIFF");
            le(h, 4, 36 + dataLength, 4);
            put(h, 8, "WAVEfmt ");
            le(h, 16, 16, 4);
            le(h, 20, 1, 2);
            le(h, 22, 1, 2);
            le(h, 24, RATE, 4);
            le(h, 28, RATE * 2, 4);
            le(h, 32, 2, 2);
            le(h, 34, 16, 2);
            put(h, 36, "data");
            le(h, 40, dataLength, 4);
            raf.write(h);
        }
    }

    private static void put(byte[] h, int at, String s) {
        for (int i = 0; i < s.length(); i++) h[at + i] = (byte) s.charAt(i);
    }

    private static void le(byte[] h, int at, long v, int n) {
        for (int i = 0; i < n; i++) h[at + i] = (byte) (v >> (8 * i));
    }

    public boolean isRecording() {
        return recording;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    /** Stops recording and returns once the file is complete. */
    public synchronized void stop() {
        if (!recording) return;
        recording = false;
        try {
            // Blocks the caller for up to two seconds until the writer thread has closed the file
            // and written the header, while the library's stop only clears the recording flag and
            // returns.
            wait(2000);
        } catch (InterruptedException ignored) {
        }
    }
}
