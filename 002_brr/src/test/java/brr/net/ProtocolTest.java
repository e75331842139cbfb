/*
 * Runs Protocol over in-memory streams, where the first word of each input line picks the
 * registered ProtocolHandler. Echo writes its name, the request type and the whole request line
 * through getPrintStream into the shared out buffer, so the output shows which handler answered
 * and with what. Each Protocol gets a 100 ms timeout and is marked as a daemon. run starts it,
 * waits up to 10 s for it to end, and returns the output with \r removed.
 */
package brr.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class ProtocolTest {

  /** Answers with the type and the whole request line it was handed. */
  static class Echo extends ProtocolHandler {
    /**
     * The name tells apart which registered handler wrote each output line.
     */
    String name;
    Echo(String name) { this.name = name; }
    public void run() {
      getPrintStream().println(name + " " + getRequestType() + "|" + getRequest());
    }
  }

  /**
   * JUnit makes a new instance for each test, so each test starts with an empty buffer.
   */
  ByteArrayOutputStream out = new ByteArrayOutputStream();

  Protocol protocol(String lines) {
    Protocol protocol = new Protocol(new ByteArrayInputStream(lines.getBytes()), out);
    protocol.setTimeOut(100);
    // As a daemon, a Protocol that never ends cannot keep the JVM alive once the tests finish.
    protocol.setDaemon(true);
    return protocol;
  }

  String run(Protocol protocol) throws InterruptedException {
    protocol.start();
    protocol.join(10000);
    assertFalse(protocol.isAlive());
    // Removing \r lets expected strings use \n whatever line ending println produced.
    return out.toString().replace("\r", "");
  }

  @Test
  public void theFirstWordPicksTheHandlerAndUnknownWordsGoToTheDefault() throws Exception {
    // Lowercase "greet" falls to the default handler because matching is exact without the case
    // flag, and the blank last line produces no output.
    Protocol protocol = protocol("GREET a b\nOTHER x\nGREET\ngreet c\n\n");
    protocol.setProtocolHandler(new Echo("greeter"), "GREET");
    protocol.setDefaultProtocolHandler(new Echo("default"));
    assertEquals("greeter GREET|GREET a b\ndefault OTHER|OTHER x\ngreeter GREET|GREET\n"
        + "default greet|greet c\n", run(protocol));
  }

  @Test
  public void withoutADefaultUnknownWordsAndRemovedTypesGetNothing() throws Exception {
    Protocol protocol = protocol("OTHER x\nGONE y\nKEPT z\n");
    // The array registers one handler under both words; once GONE is removed, only KEPT is
    // answered, and with no default OTHER and GONE produce nothing.
    protocol.setProtocolHandler(new Echo("h"), new String[] {"GONE", "KEPT"});
    protocol.removeProtocolHandler("GONE");
    assertEquals("h KEPT|KEPT z\n", run(protocol));
  }

  @Test
  public void theCaseFlagUpperCasesTheType() throws Exception {
    Protocol protocol = protocol("greet me\n");
    protocol.setCaseSensitive(true);
    protocol.setProtocolHandler(new Echo("greeter"), "GREET");
    // The type is upper-cased to GREET for dispatch, but getRequest still returns the line as it
    // was sent, "greet me".
    assertEquals("greeter GREET|greet me\n", run(protocol));
  }

  @Test
  public void theDispatcherWaitsUntilAHandlerHasRun() throws Exception {
    // With no handler for NOBODY, the Protocol is still running after 1.5 s and has written
    // nothing.
    Protocol protocol = protocol("NOBODY here\n");
    protocol.setProtocolHandler(new Echo("h"), "GREET");
    protocol.start();
    Thread.sleep(1500);
    assertTrue(protocol.isAlive());
    assertEquals("", out.toString());
  }

  @Test
  public void eachRequestRunsOnACopyOfTheRegisteredHandler() throws Exception {
    Echo registered = new Echo("h");
    Protocol protocol = protocol("GREET one\nGREET two\n");
    protocol.setProtocolHandler(registered, "GREET");
    assertEquals("h GREET|GREET one\nh GREET|GREET two\n", run(protocol));
    // The registered Echo never runs itself: its request stays null and it is not alive, while
    // each request ran on a copy of it.
    assertEquals(null, registered.getRequest());
    assertFalse(registered.isAlive());
  }

  @Test
  public void decodesPlusAndPercentEscapes() {
    // "+" becomes a space, "%3d" becomes "=" and "%26" becomes "&"; "%2541" becomes "%41" only,
    // since decoded text is not decoded a second time.
    assertEquals("a b=A&%41", URLDecoder.decode("a+b%3dA%26%2541"));
  }
}
