// Stand-in for the bundled FFmpeg wrapper's runner: hands each command to Debian's `ffmpeg`
// program (found on PATH) on a background thread and reports to the handler on the main thread:
// onStart, onProgress per output line, onSuccess on exit 0 or onFailure otherwise, then onFinish.
package com.videolib.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FFmpeg {
    private static FFmpeg instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Process> processes = new ArrayList<>();

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) instance = new FFmpeg();
        return instance;
    }

    /** Runs `ffmpeg` with these arguments (the program name excluded). */
    public void execute(String[] cmd, ExecuteBinaryResponseHandler handler) {
        main.post(handler::onStart);
        new Thread(() -> run(cmd, handler), "ffmpeg").start();
    }

    private void run(String[] cmd, ExecuteBinaryResponseHandler handler) {
        List<String> args = new ArrayList<>();
        args.add("ffmpeg");
        for (String arg : cmd) args.add(arg);
        StringBuilder output = new StringBuilder();
        int exit;
        Process process = null;
        try {
            process = new ProcessBuilder(args).redirectErrorStream(true)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
            synchronized (this) { processes.add(process); }
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = in.readLine()) != null; ) {
                output.append(line).append('\n');
                final String progress = line;
                main.post(() -> handler.onProgress(progress));
            }
            exit = process.waitFor();
        } catch (Exception e) {
            output.append(e);
            exit = -1;
        }
        final String result = output.toString();
        final boolean ok = exit == 0;
        main.post(() -> {
            if (ok) handler.onSuccess(result); else handler.onFailure(result);
            handler.onFinish();
        });
        synchronized (this) { processes.remove(process); }
    }

    /** Stops every running command; each then reports failure and finish. */
    public synchronized void killRunningProcesses() {
        for (Process p : processes) p.destroy();
    }
}
