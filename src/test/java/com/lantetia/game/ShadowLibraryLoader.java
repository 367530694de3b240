package com.lantetia.game;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host adaptation, not app code: the GIF library's native decoder is built for Android devices and
 * cannot load in Robolectric's JVM, so loading it does nothing here.
 */
@Implements(className = "pl.droidsonroids.gif.LibraryLoader", isInAndroidSdk = false)
public class ShadowLibraryLoader {

    @Implementation
    protected static void loadLibrary() {
    }
}
