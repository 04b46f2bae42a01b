/*
 * Replaces SoLoader.init with an empty body once it is registered as a Robolectric shadow, so no
 * native library is looked up or loaded.
 */
package com.peldalix.messenger;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: Robolectric's ApplicationInfo has no native library dir, so SoLoader.init, which
 * Fresco calls, does nothing here (Fresco runs on Java memory and decoders).
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    public static void init(Context context, int flags) {
    }
}
