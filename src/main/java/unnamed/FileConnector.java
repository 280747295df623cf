/*
 * Opens a FileHandle by loading its class by name and instantiating it reflectively, then opening
 * the path in the given mode, read-only by default.
 */
package unnamed;

import javax.microedition.io.Connector;

/**
 * Opens files; the handle, over JSR-75, is made by its name.
 */
public final class FileConnector {

    private FileConnector() {
    }

    public static FileHandle open(final String path)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        return open(path, Connector.READ);
    }

    public static FileHandle open(final String path, final int mode)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        // Reflective creation reports a missing or unusable class through the declared checked
        // exceptions.
        final FileHandle handle = (FileHandle) Class.forName("unnamed.FileHandle").newInstance();
        handle.open(path, mode);
        return handle;
    }
}
