/*
 * Captures standard output while helloworld.main runs and compares it with the greeting, the
 * method messages and the four field values, in that order.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class HelloworldTest {

  @Test
  public void printsGreetingAndTheFourFields() throws Exception {
    PrintStream stdout = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try {
      helloworld.main(new String[0]);
    } finally {
      System.setOut(stdout);
    }
    // Each expected line ends with the platform line separator, the same one println writes, so
    // the comparison holds on any platform.
    String n = System.lineSeparator();
    assertEquals("Hullo!" + n + "I am in method1" + n + "I am in method2" + n
        + "I am in method1" + n + "I am in method4" + n + "This is field1" + n
        + "This is field2" + n + "This is field3" + n + "This is field4" + n,
        printed.toString());
  }
}
