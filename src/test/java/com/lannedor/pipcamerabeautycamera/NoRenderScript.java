package com.lannedor.pipcamerabeautycamera;

import android.content.Context;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: Robolectric has no RenderScript engine, and its RenderScript calls do nothing.
 * So RenderScript answers as on a device without it, and Blurry blurs with its own Java code.
 */
@Implements(RenderScript.class)
public class NoRenderScript {

    @Implementation
    protected static RenderScript create(Context context) {
        throw new RSRuntimeException("RenderScript is not on this host");
    }
}
