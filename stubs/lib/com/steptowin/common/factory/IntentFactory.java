// Stand-in for the maker's base library (com.steptowin): intents for system screens.
package com.steptowin.common.factory;

import android.content.Intent;
import android.provider.MediaStore;

public final class IntentFactory {
    private IntentFactory() {
    }

    /** Camera capture; the caller adds EXTRA_OUTPUT for filePath. */
    public static Intent takePhoto(String filePath) {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }
}
