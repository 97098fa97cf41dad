package app.network;

/** The storage the settings screens show folders of. */
public final class StorageHelper {
    public final FileSystem fileSystem;

    public StorageHelper(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }
}
