import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class AuditorTest {
  static final String ANSWER = "HTTP/1.0 200 OK\r\n\r\nthe answer";

  @Test(timeout = 30000)
  public void requestReachesTheTargetAndTheAnswerComesBack() throws Exception {
    final ServerSocket target = new ServerSocket(0);
    final StringBuilder received = new StringBuilder();
    Thread server = new Thread(() -> {
      try (Socket s = target.accept()) {
        InputStream in = s.getInputStream();
        while (received.indexOf("\r\n\r\n") < 0)
          received.append((char) in.read());
        s.getOutputStream().write(ANSWER.getBytes());
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
    server.start();

    ServerSocket free = new ServerSocket(0);
    final int localport = free.getLocalPort();
    free.close();
    PrintStream stdout = System.out;
    ByteArrayOutputStream echoed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(echoed, true));
    try {
      Thread auditor = new Thread(() -> {
        try {
          Auditor.main(new String[] {"localhost", "" + target.getLocalPort(), "" + localport});
        } catch (Exception e) {
          e.printStackTrace();
        }
      });
      auditor.setDaemon(true);
      auditor.start();
      Socket client = null;
      while (client == null) {
        try {
          client = new Socket("localhost", localport);
        } catch (java.net.ConnectException e) {
          Thread.sleep(100);
        }
      }
      client.getOutputStream().write("GET /x HTTP/1.0\r\nHost: t\r\n\r\n".getBytes());
      InputStream in = client.getInputStream();
      ByteArrayOutputStream answer = new ByteArrayOutputStream();
      for (int c; (c = in.read()) >= 0;)
        answer.write(c);
      assertEquals(ANSWER, answer.toString());
    } finally {
      System.setOut(stdout);
    }
    server.join();
    assertEquals("GET /x HTTP/1.0\nHost: t\r\n\r\n", received.toString());
    String log = echoed.toString();
    assertTrue(log, log.contains("GET /x HTTP/1.0"));
    assertTrue(log, log.contains("Host: t"));
    assertTrue(log, log.contains("the answer"));
  }
}
