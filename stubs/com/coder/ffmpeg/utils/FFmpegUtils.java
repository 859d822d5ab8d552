// Stand-in for FFmpegCommand (com.coder.ffmpeg), running Debian's ffmpeg program.
package com.coder.ffmpeg.utils;

public final class FFmpegUtils {
    /**
     * Copies the streams of an HLS playlist into one video file. A .txt input is read as an
     * ffmpeg concat list ("file 'name'" lines, names relative to the list).
     */
    public static String[] hls2Video(String input, String output) {
        if (input.endsWith(".txt")) {
            return new String[]{"ffmpeg", "-y", "-f", "concat", "-safe", "0", "-i", input, "-c", "copy", output};
        }
        return new String[]{"ffmpeg", "-y", "-i", input, "-c", "copy", output};
    }
}
