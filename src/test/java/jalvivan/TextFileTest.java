/*
 * Tests a text file part against files made in the emulator's file system. Reading sends its
 * content to a sink in chunks and returns all of it or a preview, and storing, restoring and
 * copying keep its size and info.
 */
package jalvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import org.junit.Test;

import unnamed.ChunkSink;
import unnamed.ContentDecoder;
import unnamed.MessageWriter;

public class TextFileTest {

    /**
     * Builds a repeating alphabet, so position i holds 'a' + i % 26 and any slice can be checked;
     * text(28) ends in "ab".
     */
    static String text(final int length) {
        final StringBuffer text = new StringBuffer();
        for (int i = 0; i < length; ++i) {
            text.append((char) ('a' + i % 26));
        }
        return text.toString();
    }

    @Test
    public void readContentSendsEachGroupAndReturnsAllOrAPreview() throws Exception {
        final App app = Emulator.app();
        final String text = text(600);
        final TextFile file = new TextFile(app, 0, Emulator.file("groups.txt", text));
        final Vector chunks = new Vector();
        final ChunkSink sink = new ChunkSink() {
            public void chunk(final String chunk) {
                chunks.addElement(chunk);
            }

            public void lastChunk(final String chunk) {
                chunks.addElement("last " + chunk);
            }
        };
        assertEquals(text, file.readContent(sink, ContentDecoder.DEFAULT, false));
        // 600 characters arrive in four chunks of up to 171: the second spans 171 to 342, and the
        // last, from 513, goes to lastChunk.
        assertEquals(4, chunks.size());
        assertEquals(text.substring(171, 342), chunks.elementAt(1));
        assertEquals("last " + text.substring(513), chunks.elementAt(3));

        // A limited read returns only the first PREVIEW_LENGTH characters, 500 of the 600.
        assertEquals(text.substring(0, MessageWriter.PREVIEW_LENGTH), file.readContent(sink, ContentDecoder.DEFAULT, true));
        // Content shorter than one chunk still comes back whole.
        assertEquals("short", new TextFile(app, 0, Emulator.file("short.txt", "short"))
                .readContent(sink, ContentDecoder.DEFAULT, false));
    }

    @Test
    public void storesCopiesAndMeasuresItself() throws Exception {
        final App app = Emulator.app();
        final TextFile file = new TextFile(app, 0, Emulator.file("stored.txt", text(300)));
        final MailBodyPart info = new MailBodyPart();
        info.setName("notes.txt");
        file.setPartInfo(info);
        final ByteArrayOutputStream stored = new ByteArrayOutputStream();
        file.writeData(new DataOutputStream(stored));
        final TextFile restored = new TextFile(app);
        restored.readData(new DataInputStream(new ByteArrayInputStream(stored.toByteArray())));
        // A part made without a path reports the original 300-character size after readData, so
        // the stored data must lead back to the file.
        assertEquals(300, TextFile.fileSizeOf(restored));
        assertEquals("notes.txt", restored.getPartInfo().getName());

        final TextFile full = (TextFile) file.copy(app, CopyMode.FULL);
        assertEquals(300, TextFile.fileSizeOf(full));
        assertEquals("notes.txt", full.getPartInfo().getName());
        // A FULL copy gets its own MailBodyPart instance with the same name.
        assertNotSame(file.getPartInfo(), full.getPartInfo());
        final TextFile empty = (TextFile) file.copy(app, CopyMode.EMPTY);
        // An EMPTY copy has fresh default info and no file, so asking for its size throws.
        assertEquals("default_mail_body", empty.getPartInfo().getName());
        try {
            TextFile.fileSizeOf(empty);
            fail("an empty copy has no file");
        } catch (RuntimeException expected) {
        }
    }
}
