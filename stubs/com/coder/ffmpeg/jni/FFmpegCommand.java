// Stand-in for FFmpegCommand (com.coder.ffmpeg), running Debian's ffmpeg program.
package com.coder.ffmpeg.jni;

import com.coder.ffmpeg.call.IFFmpegCallBack;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class FFmpegCommand {
    /**
     * Runs the command (its first element is the program) on the calling thread and reports
     * onComplete on exit code 0, else onError with the exit code (-1 if it could not start) and
     * the last line ffmpeg printed. An interrupt stops the process and reports onCancel.
     */
    public static void runCmd(String[] command, IFFmpegCallBack callback) {
        callback.onStart();
        Process process;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
        } catch (IOException e) {
            callback.onError(-1, e.getMessage());
            return;
        }
        String last = "";
        try {
            process.getOutputStream().close();
        } catch (IOException ignored) {
            // ffmpeg then just has no keyboard input.
        }
        try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = out.readLine()) != null; ) {
                if (!line.trim().isEmpty()) {
                    last = line;
                }
            }
            int code = process.waitFor();
            if (code == 0) {
                callback.onComplete();
            } else {
                callback.onError(code, last);
            }
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            callback.onCancel();
        } catch (IOException e) {
            process.destroy();
            callback.onError(-1, e.getMessage());
        }
    }
}
