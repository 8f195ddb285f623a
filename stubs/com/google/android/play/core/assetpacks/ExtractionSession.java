// Stand-in for Play Core's asset-pack extraction session (R8 name f4.s_2): g = its state holder, h = its extractor looper.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import internal.LazyValue;

public class ExtractionSession {
    public final ExtractorSessionStore g;
    public final ExtractorLooper h;

    public ExtractionSession(Context context, ExtractorSessionStore holder, ExtractorLooper looper, LazyValue service, ProgressStore progress, StateEmitter emitter, LazyValue executor, LazyValue executor2) {
        this.g = holder;
        this.h = looper;
    }
}
