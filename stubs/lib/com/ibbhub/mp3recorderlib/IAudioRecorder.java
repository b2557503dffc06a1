// Stand-in for the mp3recorderlib IAudioRecorder: records the microphone into a file.
package com.ibbhub.mp3recorderlib;

import com.ibbhub.mp3recorderlib.listener.AudioRecordListener;

public interface IAudioRecorder {
    void setAudioListener(AudioRecordListener listener);

    void start(String filePath);

    void stop();

    void release();
}
