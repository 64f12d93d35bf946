// Stand-in for the bundled FFmpeg wrapper's ExecuteBinaryResponseHandler (obfuscated name d):
// the callbacks FFmpeg.execute makes, on the main thread. All do nothing unless overridden.
package com.videolib.libffmpeg;

public class d {
    /** onStart */
    public void b() {}

    /** onProgress: one line of ffmpeg's output */
    public void b(String line) {}

    /** onSuccess: ffmpeg's whole output */
    public void a(String output) {}

    /** onFailure: ffmpeg's whole output */
    public void c(String output) {}

    /** onFinish: after onSuccess or onFailure */
    public void a() {}
}
