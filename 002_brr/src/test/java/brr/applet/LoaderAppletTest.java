/*
 * Runs LoaderApplet in an AppletHost with class, image and message parameters, waits until its
 * FlyButton is laid out, clicks it and checks the window the loaded class opens, then closes that
 * window with its button. A second test runs LoaderExample on its own and checks its window text
 * and Close button. All windows are disposed after each test.
 */
package brr.applet;

import static brr.AppletHost.click;
import static brr.AppletHost.find;
import static brr.AppletHost.frame;
import static brr.AppletHost.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import brr.AppletHost;
import brr.applet.examples.LoaderExample;
import brr.awt.FlyButton;

import java.awt.Button;
import java.awt.Frame;
import java.awt.TextArea;

import org.junit.After;
import org.junit.Test;

public class LoaderAppletTest {

  @After
  public void close() {
    AppletHost.closeAll();
  }

  @Test(timeout = 20000)
  public void showsTheButtonAndClickingItStartsTheLoadedClass() throws Exception {
    LoaderApplet applet = AppletHost.start(new LoaderApplet(), "class",
        "brr.net.examples.LoadableExample", "image", "images/bomb0.gif", "message", "Go");
    // The button may be null, or only one pixel wide, until the applet has built it and laid it
    // out, so the test polls; the 20-second timeout limits the wait.
    while (applet.button == null || applet.button.getWidth() <= 1)
      Thread.sleep(50);
    FlyButton button = applet.button;
    assertEquals(1, applet.getComponentCount());
    assertEquals("Go", button.getText());
    assertTrue(button.getImage() != null);

    click(button);
    Frame hello = frame("Hello!");
    // The expected text contains this applet's toString, so the window must have been made for
    // this applet instance.
    assertEquals("This was loaded by " + applet, find(hello, TextArea.class).get(0).getText());
    press(find(hello, Button.class).get(0));
    assertFalse(hello.isDisplayable());
  }

  @Test
  public void loaderExampleShowsItsWindowAndCloses() {
    LoaderExample.main(new String[0]);
    Frame hello = frame("Hello!");
    assertEquals("Howz it going?", find(hello, TextArea.class).get(0).getText());
    Button close = find(hello, Button.class).get(0);
    assertEquals("Close", close.getLabel());
    press(close);
    // frame() skips frames that are not showing, so null here means the Close button disposed the
    // window.
    assertNull(frame("Hello!"));
  }
}
