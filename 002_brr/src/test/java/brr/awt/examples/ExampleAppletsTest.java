/*
 * Starts each example applet under AppletHost and drives it the way a user would, through button
 * presses, clicks on components or key events sent straight to a component. Each test then checks
 * the state that results by pulling child components of a given class out of a container with
 * find. Examples that show images are also checked through allLoaded, which needs both the exact
 * number of ImagePanels and a fully loaded image in each one. AppletHost.closeAll runs after every
 * test so windows opened by one test do not carry over into the next.
 */
package brr.awt.examples;

import static brr.AppletHost.click;
import static brr.AppletHost.find;
import static brr.AppletHost.loaded;
import static brr.AppletHost.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import brr.AppletHost;
import brr.awt.FlyButton;
import brr.awt.FlyPanel;
import brr.awt.Grid;
import brr.awt.ImagePanel;
import brr.awt.MultiLine;
import brr.awt.ProgressBar;
import brr.awt.TextPanel;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class ExampleAppletsTest {

  /**
   * JUnit runs this after every test, whether it passed or failed, so a failed assertion still
   * closes what the test opened.
   */
  @After
  public void close() {
    AppletHost.closeAll();
  }

  /**
   * The count is checked before any image, so a missing or extra panel fails on the size rather
   * than partway through the loop; an empty list with count 0 passes.
   */
  static void allLoaded(List<ImagePanel> panels, int count) {
    assertEquals(count, panels.size());
    for (ImagePanel p : panels)
      assertTrue(loaded(p.getImage()));
  }

  @Test
  public void aboutButtonsOpenAboutBoxesAndOkHidesThem() throws Exception {
    // AboutBox's pack() waits for its frame icon while holding the AWT tree lock, and an
    // ImagePanel resizes itself (taking that lock) from the image fetcher: with the images
    // still loading the two can deadlock, so they are loaded first, under the URLs the applet uses
    MediaTracker tracker = new MediaTracker(new Canvas());
    // All three images share tracker id 0, and waitForAll returns only once each one has finished
    // loading or failed.
    for (String name : new String[] {"noway", "bomb0", "bomb2"})
      tracker.addImage(Toolkit.getDefaultToolkit().getImage(
          new URL(new AppletHost().getCodeBase() + "/images/" + name + ".gif")), 0);
    tracker.waitForAll();
    AboutBoxExample applet = AppletHost.start(new AboutBoxExample());
    press(applet.aboutbut1);
    assertTrue(applet.about1.isShowing());
    assertEquals("About Box Example", find(applet.about1, TextPanel.class).get(0).getText());
    assertTrue(find(applet.about1, MultiLine.class).get(0).getText().startsWith("This is an example"));
    List<ImagePanel> images = find(applet.about1, ImagePanel.class);
    // The indexes rely on the order find returns panels in: img2 is first and img0 second, while
    // img1 is used as the frame icon.
    assertSame(applet.img2, images.get(0).getImage());
    assertSame(applet.img0, images.get(1).getImage());
    assertSame(applet.img1, applet.about1.getIconImage());

    // Clicking the box's only FlyButton hides the box without removing it, so about1 can still be
    // queried.
    click(find(applet.about1, FlyButton.class).get(0));
    assertFalse(applet.about1.isShowing());

    press(applet.aboutbut2);
    assertTrue(applet.about2.isShowing());
    // The second box still contains an ImagePanel, but that panel has no image.
    assertNull(find(applet.about2, ImagePanel.class).get(0).getImage());
  }

  @Test
  public void clicksCycleTheAlignment() {
    AlignExample applet = AppletHost.start(new AlignExample());
    // Starting from 1, each click moves the alignment on by one and wraps after 2, giving 1, 2, 0.
    assertEquals(1, applet.ml.getAlign());
    click(applet.ml);
    assertEquals(2, applet.ml.getAlign());
    click(applet.ml);
    assertEquals(0, applet.ml.getAlign());
  }

  @Test
  public void multiLineCyclesAlignmentOnClicksAndFontOnKeys() {
    MultiLineExample applet = AppletHost.start(new MultiLineExample());
    click(applet.ml);
    assertEquals(2, applet.ml.getAlign());
    // Dispatching the event straight to the component skips keyboard focus; pressing 'a' selects
    // font[1].
    applet.ml.dispatchEvent(new KeyEvent(applet.ml, KeyEvent.KEY_PRESSED,
        System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a'));
    assertSame(applet.font[1], applet.ml.getFont());
  }

  @Test
  public void flyButtonsInARowOrImagesInAGrid() {
    // With the "fly" parameter set to "true" the nine images sit in FlyButtons in a single row of
    // nine columns; without it the same nine images fill a 3 by 3 grid with no FlyButtons.
    FlyButtonExample fly = AppletHost.start(new FlyButtonExample(), "fly", "true");
    assertEquals(9, find(fly, FlyButton.class).size());
    assertEquals(9, ((GridLayout) fly.getLayout()).getColumns());
    allLoaded(find(fly, ImagePanel.class), 9);

    FlyButtonExample grid = AppletHost.start(new FlyButtonExample());
    assertEquals(0, find(grid, FlyButton.class).size());
    assertEquals(3, ((GridLayout) grid.getLayout()).getColumns());
    allLoaded(find(grid, ImagePanel.class), 9);
  }

  @Test
  public void twoFlyPanelsHoldBannersAndBombs() {
    FlyPanelExample applet = AppletHost.start(new FlyPanelExample());
    // Only the bomb panel uses fly buttons, and it holds 9 images against the banner panel's 6.
    assertEquals(2, find(applet, FlyPanel.class).size());
    assertFalse(applet.bannerPanel.getFlyButton());
    assertTrue(applet.bombPanel.getFlyButton());
    allLoaded(find(applet.bannerPanel, ImagePanel.class), 6);
    allLoaded(find(applet.bombPanel, ImagePanel.class), 9);
  }

  @Test
  public void whiteAndYellowGrids() {
    GridExample applet = AppletHost.start(new GridExample());
    List<Grid> grids = find(applet, Grid.class);
    assertEquals(new Dimension(10, 10), grids.get(0).getGridSize());
    assertEquals(Color.white, grids.get(0).getSquareColor());
    assertEquals(new Dimension(5, 5), grids.get(1).getGridSize());
    assertEquals(Color.yellow, grids.get(1).getSquareColor());
    assertEquals(new Dimension(131, 131), grids.get(1).getSize());
  }

  @Test
  public void imageLoaderShowsItsWindowWhileLoading() throws Exception {
    final List<Component> opened = new ArrayList<Component>();
    // The loader Frame is reached through no applet field, so a global listener records every
    // window as it opens, and the first one is taken to be the loader.
    Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
      if (e.getID() == WindowEvent.WINDOW_OPENED) opened.add((Component) e.getSource());
    }, AWTEvent.WINDOW_EVENT_MASK);
    ImageLoaderExample applet = AppletHost.start(new ImageLoaderExample());
    Frame loader = (Frame) opened.get(0);
    assertEquals("ImageLoader", loader.getTitle());
    assertEquals(1, find(loader, ProgressBar.class).size());
    // When start returns, the loader window has already been disposed, yet its ProgressBar can
    // still be found and read.
    assertFalse(loader.isDisplayable());
    allLoaded(find(applet, ImagePanel.class), 16);
    ProgressBar progress = find(loader, ProgressBar.class).get(0);
    // The bar can reach 100 only after the images report as loaded, so this polls for up to 50 ×
    // 20 ms = 1 s.
    for (int i = 0; i < 50 && progress.getPercent() != 100; i++)
      Thread.sleep(20);
    assertEquals(100, progress.getPercent());
  }

  /**
   * The timeout bounds the unbounded wait for 100 percent below.
   */
  @Test(timeout = 30000)
  public void progressBarFillsAndReplayRestartsIt() throws Exception {
    ProgressBarExample applet = AppletHost.start(new ProgressBarExample());
    Thread.sleep(1000);
    // After a second of filling the bar is above 3 percent; pressing the first Button, the replay
    // button, drops it back under 3.
    assertTrue(applet.p.getPercent() > 3);
    press(find(applet, Button.class).get(0));
    assertTrue(applet.p.getPercent() < 3);
    // restarted while filling, it fills to 100 and stops there
    while (applet.p.getPercent() < 100)
      Thread.sleep(50);
    // The extra half second shows the bar stays at 100 and does not start again.
    Thread.sleep(500);
    assertEquals(100, applet.p.getPercent());

    // Passing "0" as the "style" parameter gives a bar with no border.
    ProgressBarExample white = AppletHost.start(new ProgressBarExample(), "style", "0");
    assertEquals(0, white.p.getBorderSize());
  }

  @Test
  public void alignCyclesTheFirstPanelAndEnableTogglesTheSecond() {
    TextPanelExample applet = AppletHost.start(new TextPanelExample());
    // One press of alignb sets tp0's alignment to 1, while tp1 stays enabled until enableb is
    // pressed, and each later press flips it back.
    press(applet.alignb);
    assertEquals(1, applet.tp0.getAlign());
    assertTrue(applet.tp1.isEnabled());
    press(applet.enableb);
    assertFalse(applet.tp1.isEnabled());
    press(applet.enableb);
    assertTrue(applet.tp1.isEnabled());
  }
}
