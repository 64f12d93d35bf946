// Stand-in for the bundled FFmpeg wrapper's ExecuteBinaryResponseHandler: the callbacks
// FFmpeg.execute makes, on the main thread. All do nothing unless overridden.
package com.videolib.libffmpeg;

public class ExecuteBinaryResponseHandler {
    public void onStart() {}

    /** One line of ffmpeg's output. */
    public void onProgress(String line) {}

    /** ffmpeg's whole output. */
    public void onSuccess(String output) {}

    /** ffmpeg's whole output. */
    public void onFailure(String output) {}

    /** After onSuccess or onFailure. */
    public void onFinish() {}
}
