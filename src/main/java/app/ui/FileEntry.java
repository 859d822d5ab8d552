package app.ui;

import java.io.File;

/** A finished file to copy and the name it gets in the picked folder. */
public final class FileEntry {
    public String title;
    public File file;
}
