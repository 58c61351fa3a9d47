package app.ble.gatt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

// A file opened for reading only, with a file pointer that can be moved (ElfReader reads through it).
public class SeekableFile extends RandomAccessFile {

    public SeekableFile(File file) throws FileNotFoundException {
        super(file, "r");
    }
}
