/*
 * Checks SocketStream against a local echo peer: a slice that is written comes back when read, and
 * close ends the peer's read loop. The same exchange then runs over TLS with a freshly generated
 * key. A second test shows that an event sent to a ResetTrigger wrapping a session closes the
 * connection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.Test;

public class SocketStreamTest {

    /**
     * A loopback peer: echoes what it reads, then notes that the stream was closed.
     */
    private static final class Peer extends Thread {
        private final ServerSocket server;
        /**
         * Set by the peer thread and read after join, which makes the write visible to the test
         * thread.
         */
        private boolean closed = false;

        Peer(final ServerSocket server) {
            this.server = server;
            this.start();
        }

        public void run() {
            try {
                final Socket socket = this.server.accept();
                int b;
                // Echoes byte by byte until the client closes, when read returns -1.
                while ((b = socket.getInputStream().read()) != -1) {
                    socket.getOutputStream().write(b);
                }
                this.closed = true;
                socket.close();
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
    }

    @Test
    public void writesASliceReadsTheAnswerAndClosesOverSocketAndSsl() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getLocalPort.
        exchange(new ServerSocket(0), false);
        final String keys = "target/peer.p12";
        new File(keys).delete();
        // Runs the JDK's keytool to make a self-signed RSA key pair in a store then loaded as
        // PKCS12; exit code 0 means it was created.
        assertEquals(0, new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", keys, "-storepass", "secret", "-dname", "CN=localhost", "-keyalg", "RSA")
                .start().waitFor());
        final KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new FileInputStream(keys), "secret".toCharArray());
        final KeyManagerFactory managers = KeyManagerFactory.getInstance("SunX509");
        managers.init(store, "secret".toCharArray());
        final SSLContext context = SSLContext.getInstance("TLS");
        // Only key managers are set, for the server side, while the null trust managers and random
        // source take the defaults.
        context.init(managers.getKeyManagers(), null, null);
        exchange(context.getServerSocketFactory().createServerSocket(0), true);
    }

    @Test
    public void eventResetsTheSession() throws Exception {
        final ServerSocket server = new ServerSocket(0);
        final Peer peer = new Peer(server);
        final SocketStream stream = new SocketStream();
        stream.open("localhost:" + server.getLocalPort(), false, (byte) 0);

        // The reset closes the stream, which the peer sees as the end of its input.
        new ResetTrigger(new Session(stream)).onEvent(this, null);
        peer.join(5000);
        assertTrue(peer.closed);
    }

    private static void exchange(final ServerSocket server, final boolean secure) throws Exception {
        final Peer peer = new Peer(server);
        final SocketStream stream = new SocketStream();
        stream.open("localhost:" + server.getLocalPort(), secure, (byte) 0);
        assertEquals(secure, stream.isSecure());

        // Sends the three bytes at offset 2 of "--abc--", that is "abc", without the dashes.
        stream.write("--abc--".getBytes(), 2, 3);
        final byte[] answer = new byte[3];
        int read = 0;
        // A read may return fewer bytes than asked, so the loop adds up counts until all three
        // echoed bytes arrive.
        while (read < 3) {
            read += stream.read(answer, read, 3 - read);
        }
        assertEquals("abc", new String(answer));
        stream.flush();
        stream.close();
        peer.join(5000);
        assertTrue(peer.closed);
    }
}
