package jalvivan;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * The App, started once in MicroEmulator's headless mode, and the files of its file:///c/.
 */
final class Emulator {

    private static App app;

    static synchronized App app() throws InterruptedException {
        if (app == null) {
            // Started once per JVM, so every test shares this App and its static settings.
            Headless.main(new String[] {"--usesystemclassloader", "jalvivan.App"});
            app = (App) MIDletBridge.getCurrentMIDlet();
            // Waits until startApp has put the first screen on the display.
            shownAfter(null);
        }
        return app;
    }

    static Displayable current() {
        return Display.getDisplay(app).getCurrent();
    }

    /**
     * @return the screen shown once the display has left the screen before
     */
    static Displayable shownAfter(final Displayable before) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, then returns whatever screen is
        // current.
        for (int i = 0; i < 100 && current() == before; ++i) {
            Thread.sleep(50);
        }
        return current();
    }

    /**
     * @return the url of the file, which holds the content, or is missing when it is null
     */
    static String file(final String name, final String content) throws IOException {
        final File file = local(name);
        file.getParentFile().mkdirs();
        // Deleting first means null content leaves no file, and shorter content leaves no old
        // tail.
        file.delete();
        if (content != null) {
            final FileOutputStream out = new FileOutputStream(file);
            // One byte per character, so the file length equals the text length.
            out.write(content.getBytes("ISO-8859-1"));
            out.close();
        }
        return "file:///c/" + name;
    }

    /**
     * @return the file's content, null while it is missing
     */
    static String read(final String name) throws IOException {
        final File file = local(name);
        if (!file.exists()) {
            return null;
        }
        final byte[] bytes = new byte[(int) file.length()];
        final DataInputStream in = new DataInputStream(new FileInputStream(file));
        in.readFully(bytes);
        in.close();
        return new String(bytes, "ISO-8859-1");
    }

    private static File local(final String name) {
        return new File(System.getProperty("user.home"), ".microemulator/filesystem/c/" + name);
    }
}
