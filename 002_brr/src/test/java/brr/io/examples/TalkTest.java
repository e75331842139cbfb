/*
 * Runs the Talk example as a separate JVM loaded from target/classes, with its error output merged
 * into standard output. The tests check the usage line and exit code 1 when Talk gets no
 * arguments, and that text typed while talking to oneself comes back after the connection message.
 * Pipe is checked on its own, as a thread that copies its input to its output and ends once the
 * input runs out.
 */
package brr.io.examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import brr.io.Pipe;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;

import org.junit.Test;

public class TalkTest {

  /**
   * The classpath is relative, so the tests must run from the module directory once the classes
   * are compiled; merging stderr lets the usage line be read whichever stream it goes to.
   */
  static Process talk(String... args) throws IOException {
    String[] command = new String[4 + args.length];
    command[0] = System.getProperty("java.home") + "/bin/java";
    command[1] = "-cp";
    command[2] = "target/classes";
    command[3] = "brr.io.examples.Talk";
    System.arraycopy(args, 0, command, 4, args.length);
    return new ProcessBuilder(command).redirectErrorStream(true).start();
  }

  @Test(timeout = 30000)
  public void withoutArgumentsPrintsTheUsage() throws Exception {
    Process p = talk();
    BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
    assertEquals("usage: talk user@host", out.readLine());
    assertEquals(1, p.waitFor());
  }

  @Test(timeout = 30000)
  public void talkingToOneselfEchoesWhatIsTyped() throws Exception {
    Process p = talk("me@localhost", "me");
    try {
      OutputStream typed = p.getOutputStream();
      // The line is written before the connection is up and waits in the process's input pipe
      // until Talk reads it.
      typed.write("hello over there\n".getBytes());
      typed.flush();
      BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
      String line;
      // Any lines before the connection message are skipped; if the stream ends first, line is
      // null and the assertion below fails.
      do
        line = out.readLine();
      while (line != null && !line.startsWith("Connection Established"));
      assertEquals("Connection Established: me@localhost", line);
      assertEquals("hello over there", out.readLine());
    } finally {
      // Destroying the process in finally keeps a failed assertion from leaving a child JVM
      // running.
      p.destroy();
    }
  }

  @Test(timeout = 30000)
  public void aPipeEndsWhenItsInputEnds() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Pipe pipe = new Pipe(new ByteArrayInputStream("bye\n".getBytes()), out);
    pipe.start();
    // The join is bounded, so isAlive being false shows the pipe ended on reaching end of input
    // and was not simply abandoned.
    pipe.join(5000);
    assertFalse(pipe.isAlive());
    assertEquals("bye\n", out.toString());
  }
}
