/*
 * Tests the network example programs against a document root at a fixed absolute path, which setup
 * creates with a test file inside it and a second file in its parent directory. ProtocolExample
 * runs as a child JVM fed through its stdin. GetServer is built on sockets accepted from a
 * ServerSocket on a free port, and ServerExample listens on port 2000. get sends an HTTP/1.0 GET
 * and reads until the server closes the connection, so a refused path comes back as zero bytes.
 */
package brr.net.examples;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class NetworkProgramsTest {
  static final File ROOT = new File("/export/users/webuser/public_html");
  /**
   * The NUL and control bytes make the byte-for-byte comparison fail if the content is altered on
   * the way through.
   */
  static final byte[] CONTENT = "served bytes\n\0\1\2 end".getBytes();
  static File file = new File(ROOT, "brr-test-file.bin");
  /**
   * Lying beside the root, this file is reached by "/../" plus its name from inside the root.
   */
  static File outside = new File(ROOT.getParentFile(), "brr-test-outside.txt");

  @BeforeClass
  public static void documentRoot() throws IOException {
    ROOT.mkdirs();
    Files.write(file.toPath(), CONTENT);
    Files.write(outside.toPath(), "outside".getBytes());
  }

  @AfterClass
  public static void clean() {
    file.delete();
    // Only the two files are deleted; the directories made by mkdirs stay.
    outside.delete();
  }

  static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    byte[] buf = new byte[4096];
    // read blocks until data arrives, so the loop ends only when it returns -1, once the peer has
    // closed its side.
    for (int n; (n = in.read(buf)) > 0;)
      bytes.write(buf, 0, n);
    return bytes.toByteArray();
  }

  static void send(Socket client, String path) throws IOException {
    // The blank line after the request line ends the headers of the HTTP/1.0 request.
    client.getOutputStream().write(("GET " + path + " HTTP/1.0\r\n\r\n").getBytes());
  }

  static byte[] get(Socket client, String path) throws IOException {
    send(client, path);
    byte[] answer = readAll(client.getInputStream());
    client.close();
    return answer;
  }

  @Test(timeout = 30000)
  public void protocolExampleAnswersOnStdout() throws Exception {
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
        "-cp", "target/classes", "brr.net.examples.ProtocolExample").start();
    try {
      OutputStream stdin = p.getOutputStream();
      stdin.write("HELLO\nEGGS and ham\nBREAD\nMILK\nTOAST\n".getBytes());
      stdin.flush();
      // This reads until the child closes its stdout; TOAST gets no answer, and HELLO's reply is
      // followed by an empty line.
      String printed = new String(readAll(p.getInputStream()));
      assertEquals(0, p.waitFor());
      assertEquals("Hello to you too\n\nEGGS and ham currently unavailable\n"
          + "BREAD currently unavailable\nMILK currently unavailable\n", printed);
    } finally {
      p.destroy();
    }
  }

  @Test(timeout = 30000)
  public void getServerSendsTheFileAndNothingOutsideTheRoot() throws Exception {
    ServerSocket ss = new ServerSocket(0);
    // The connection is queued in the backlog before accept, so a single thread can play both the
    // client and the server side.
    Socket client = new Socket("localhost", ss.getLocalPort());
    // Constructing a GetServer on the accepted socket is all this test does before the request is
    // answered.
    new GetServer(ss.accept());
    assertArrayEquals(CONTENT, get(client, "/" + file.getName()));

    client = new Socket("localhost", ss.getLocalPort());
    new GetServer(ss.accept());
    assertEquals(0, get(client, "/../" + outside.getName()).length);
    ss.close();
  }

  @Test(timeout = 30000)
  public void getServerClosesTheFilesItSends() throws Exception {
    ServerSocket ss = new ServerSocket(0);
    Socket[] clients = new Socket[20];
    for (int i = 0; i < clients.length; i++) {
      clients[i] = new Socket("localhost", ss.getLocalPort());
      new GetServer(ss.accept());
    }
    // This counts this JVM's open descriptors, a Linux-only path, with both ends of all 20
    // connections open, which makes 40 socket descriptors.
    int open = new File("/proc/self/fd").list().length;
    for (Socket client : clients)
      send(client, "/" + file.getName());
    for (Socket client : clients) {
      assertArrayEquals(CONTENT, readAll(client.getInputStream()));
      client.close();
    }
    // both ends of 20 connections are closed; 20 files left open would undo half of that
    assertTrue(new File("/proc/self/fd").list().length < open - 30);
    ss.close();
  }

  @Test(timeout = 30000)
  public void serverExampleServesClientsOneAfterAnother() throws Exception {
    // main returns while the server keeps listening on port 2000, and the three requests sent one
    // after another are each answered in full.
    ServerExample.main(new String[0]);
    for (int i = 0; i < 3; i++)
      assertArrayEquals(CONTENT, get(new Socket("localhost", 2000), "/" + file.getName()));
    assertEquals(0, get(new Socket("localhost", 2000), "/../" + outside.getName()).length);
  }
}
