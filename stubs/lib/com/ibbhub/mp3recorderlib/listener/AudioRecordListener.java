// Stand-in for the mp3recorderlib AudioRecordListener: told the input volume while recording.
package com.ibbhub.mp3recorderlib.listener;

public interface AudioRecordListener {
    void onGetVolume(int volume);
}
