/*
 * Runs Auditor.main between a client and a one-shot target server, all on localhost. The tests
 * check that the request reaches the target, that the answer comes back and that both are echoed
 * to standard output. audit() starts the target, picks a free port for the Auditor to listen on
 * and starts the Auditor on a daemon thread. The client connects with retries and sends the
 * request in two parts a second apart. The target reads up to an end marker, waits, answers and
 * closes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class AuditorTest {
  static final String ANSWER = "HTTP/1.0 200 OK\r\n\r\nthe answer";
  final StringBuilder received = new StringBuilder();
  final ByteArrayOutputStream echoed = new ByteArrayOutputStream();

  /** Sends the request, and after a second the rest, through an Auditor to a
    * target that reads up to the given end, waits and answers; returns what
    * the client gets back. */
  String audit(String request, String rest, final String end, final long wait) throws Exception {
    final ServerSocket target = new ServerSocket(0);
    Thread server = new Thread(() -> {
      try (Socket s = target.accept()) {
        InputStream in = s.getInputStream();
        // Reading stops at the end marker or at end of stream. received is read by the test thread
        // only after server.join().
        for (int c; received.indexOf(end) < 0 && (c = in.read()) >= 0;)
          received.append((char) c);
        Thread.sleep(wait);
        s.getOutputStream().write(ANSWER.getBytes());
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
    server.start();

    // Opening a socket on port 0 and closing it gives a port number that was free, which the
    // Auditor is told to listen on.
    ServerSocket free = new ServerSocket(0);
    final int localport = free.getLocalPort();
    free.close();
    PrintStream stdout = System.out;
    // The Auditor's output goes into echoed until the finally block restores standard output.
    System.setOut(new PrintStream(echoed, true));
    try {
      Thread auditor = new Thread(() -> {
        try {
          Auditor.main(new String[] {"localhost", "" + target.getLocalPort(), "" + localport});
        } catch (Exception e) {
          e.printStackTrace();
        }
      });
      // Daemon, because the test never stops this thread and it must not keep the JVM running.
      auditor.setDaemon(true);
      auditor.start();
      Socket client = null;
      // Connection is refused until the Auditor listens, so the client retries every 100 ms; the
      // test timeout limits the wait.
      while (client == null) {
        try {
          client = new Socket("localhost", localport);
        } catch (java.net.ConnectException e) {
          Thread.sleep(100);
        }
      }
      OutputStream out = client.getOutputStream();
      out.write(request.getBytes());
      Thread.sleep(1000);
      out.write(rest.getBytes());
      InputStream in = client.getInputStream();
      ByteArrayOutputStream answer = new ByteArrayOutputStream();
      // Reads until end of stream, so the target's close has to be passed on through the Auditor.
      for (int c; (c = in.read()) >= 0;)
        answer.write(c);
      server.join();
      return answer.toString();
    } finally {
      System.setOut(stdout);
    }
  }

  @Test(timeout = 30000)
  public void requestReachesTheTargetAndTheAnswerComesBack() throws Exception {
    assertEquals(ANSWER, audit("GET /x HTTP/1.0\r\nHost: t\r\n\r\n", "", "\r\n\r\n", 0));
    // The target is expected to get the request line ended by a bare LF while the later CRLFs
    // stay.
    assertEquals("GET /x HTTP/1.0\nHost: t\r\n\r\n", received.toString());
    String log = echoed.toString();
    assertTrue(log, log.contains("GET /x HTTP/1.0"));
    assertTrue(log, log.contains("Host: t"));
    assertTrue(log, log.contains("the answer"));
  }

  @Test(timeout = 30000)
  public void aLateBodyAndASlowAnswerArePassedOn() throws Exception {
    // The three-byte body comes a second after the headers, and the answer comes after a further
    // 1.5 seconds. Both delays must pass through the Auditor without it ending the exchange early.
    assertEquals(ANSWER, audit("POST /f HTTP/1.0\r\nContent-Length: 3\r\n\r\n", "a=b", "a=b", 1500));
    assertEquals("POST /f HTTP/1.0\nContent-Length: 3\r\n\r\na=b", received.toString());
    assertTrue(echoed.toString().contains("a=b"));
  }
}
