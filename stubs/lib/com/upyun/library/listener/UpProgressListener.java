// Stand-in for the UpYun SDK's UpProgressListener: told on the main thread how much of the file is sent.
package com.upyun.library.listener;

public interface UpProgressListener {
    void onRequestProgress(long bytesWrite, long contentLength);
}
