// Stand-in for the UpYun SDK's UpCompleteListener: told on the main thread when an upload ends.
package com.upyun.library.listener;

public interface UpCompleteListener {
    void onComplete(boolean isSuccess, String result);
}
