package com.lantetia.game;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host adaptation, not app code: naming GifInfoHandle makes Robolectric instrument it, so its
 * native methods do nothing; an opened GIF gets a handle and a small size, one frame, 100 ms.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    @Implementation
    protected static long openNativeFileDescriptor(int fd, long offset) {
        return 1;
    }

    @Implementation
    protected static int getWidth(long gifFileInPtr) {
        return 16;
    }

    @Implementation
    protected static int getHeight(long gifFileInPtr) {
        return 16;
    }

    @Implementation
    protected static int getNumberOfFrames(long gifFileInPtr) {
        return 1;
    }

    @Implementation
    protected static int getDuration(long gifFileInPtr) {
        return 100;
    }
}
