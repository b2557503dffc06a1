// Stand-in for the mp3recorderlib Mp3Recorder: the microphone is a device, so this hands on to
// android.media.MediaRecorder (AAC in an MPEG-4 container, written to the path given) and reports
// the peak amplitude / 8 (about 0..4000) to the listener every 100 ms while recording.
package com.ibbhub.mp3recorderlib;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.ibbhub.mp3recorderlib.listener.AudioRecordListener;

public class Mp3Recorder implements IAudioRecorder {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mRecorder;
    private AudioRecordListener mListener;
    private final Runnable mVolumePoll = new Runnable() {
        @Override
        public void run() {
            if (mRecorder == null) {
                return;
            }
            if (mListener != null) {
                try {
                    mListener.onGetVolume(mRecorder.getMaxAmplitude() / 8);
                } catch (RuntimeException ignored) {
                }
            }
            mHandler.postDelayed(this, 100);
        }
    };

    @Override
    public void setAudioListener(AudioRecordListener listener) {
        mListener = listener;
    }

    @Override
    public void start(String filePath) {
        stop();
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioSamplingRate(44100);
            recorder.setAudioEncodingBitRate(64000);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
            mRecorder = recorder;
            mHandler.post(mVolumePoll);
        } catch (Exception e) {
            recorder.release();
        }
    }

    @Override
    public void stop() {
        mHandler.removeCallbacks(mVolumePoll);
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (RuntimeException ignored) {
                // stopped before any audio arrived: the file stays empty
            }
            mRecorder.release();
            mRecorder = null;
        }
    }

    @Override
    public void release() {
        stop();
    }
}
