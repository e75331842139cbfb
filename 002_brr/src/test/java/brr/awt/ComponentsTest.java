/*
 * Checks the brr.awt components through their sizes, their line placement and their painted
 * pixels. painted() draws a component with its own foreground and font into a light grey
 * BufferedImage of the component's size, so tests can read single pixels or count colours. Images
 * from image() are solid colour and complete at once. The image loaded from applets/images arrives
 * asynchronously, so that test waits for it. All windows are closed after each test.
 */
package brr.awt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import brr.AppletHost;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;

import org.junit.After;
import org.junit.Test;

public class ComponentsTest {
  static final Font FONT = new Font("Helvetica", Font.BOLD, 12);

  @After
  public void close() {
    AppletHost.closeAll();
  }

  static BufferedImage image(int w, int h, Color c) {
    BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(c);
    g.fillRect(0, 0, w, h);
    return image;
  }

  /** What the component paints, on a grey background. */
  static BufferedImage painted(java.awt.Component c) {
    // The component must already have a non-zero size, because BufferedImage refuses a zero width
    // or height.
    BufferedImage shot = image(c.getWidth(), c.getHeight(), Color.lightGray);
    // The background matches the grey fill, so only pixels the component draws differ from it.
    c.setBackground(Color.lightGray);
    Graphics g = shot.getGraphics();
    g.setColor(c.getForeground());
    g.setFont(c.getFont());
    c.paint(g);
    return shot;
  }

  @Test
  public void adjustAlignPlacesAWidthInItsBounds() {
    // For width 30 in 100: left gives 0, center gives (100 - 30) / 2 = 35, right gives 100 - 30 -
    // 1 = 69, and justify is placed like left.
    assertEquals(0, Align.adjustAlign(Align.LEFT, 30, 100));
    assertEquals(35, Align.adjustAlign(Align.CENTER, 30, 100));
    assertEquals(69, Align.adjustAlign(Align.RIGHT, 30, 100));
    assertEquals(0, Align.adjustAlign(Align.JUSTIFY, 30, 100));
  }

  @Test
  public void multiLineWrapsWordsAndPlacesLinesByAlignment() {
    // The text is long enough to wrap, and it has an explicit newline so that "new" starts a line
    // of its own.
    MultiLine ml = new MultiLine("one two three four five six seven eight nine ten\nnew", 10);
    FontMetrics fm = ml.getFontMetrics(ml.getFont());
    for (int align = 0; align < 3; align++) {
      ml.setAlign(align);
      ml.formatText();
      assertTrue(ml.lineVector.size() > 2);
      // The first baseline is at the maximum ascent and each later line is one font height lower;
      // the final size is the width by the last baseline plus the maximum descent.
      int y = fm.getMaxAscent();
      for (Object o : ml.lineVector) {
        Line l = (Line) o;
        // Only the trimmed text has to fit, while x is computed from the untrimmed width, trailing
        // space included.
        assertTrue(fm.stringWidth(l.text.trim()) <= ml.width);
        assertEquals(Align.adjustAlign(align, fm.stringWidth(l.text), ml.width), l.x);
        assertEquals(y, l.y);
        y += fm.getHeight();
      }
      Line last = (Line) ml.lineVector.lastElement();
      assertEquals("new ", last.text);
      assertEquals(new Dimension(ml.width, last.y + fm.getMaxDescent()), ml.getSize());
    }
  }

  @Test
  public void progressBarFillsItsPercentOfTheInside() {
    // 104 wide with a border of 2 leaves 100 pixels inside, so 50 percent fills x = 2 to 51. The
    // samples at 50 and 53 stay clear of that edge.
    ProgressBar bar = new ProgressBar(104, 20, Color.blue, Color.white);
    bar.setBorderSize(2);
    bar.setPercent(50);
    BufferedImage shot = painted(bar);
    assertEquals(Color.blue.getRGB(), shot.getRGB(2 + 48, 10));
    assertEquals(Color.white.getRGB(), shot.getRGB(2 + 51, 10));
  }

  @Test
  public void textCanvasesSizeToTheirTextOrMinWidthAndEngraveWhenDisabled() {
    FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(FONT);
    TextPanel panel = new TextPanel("some text", FONT);
    BannerString banner = new BannerString("some text", FONT);
    for (java.awt.Component c : new java.awt.Component[] {panel, banner})
      assertEquals(new Dimension(fm.stringWidth("some text"), fm.getHeight()), c.getSize());
    panel.setMinWidth(300);
    banner.setMinWidth(300);
    assertEquals(300, panel.getWidth());
    assertEquals(300, banner.getWidth());

    banner.setMinWidth(0);
    banner.setForeground(Color.black);
    assertTrue(countColor(painted(banner), Color.black) > 0);
    // When disabled, the text must have no black pixels but some white ones, which is the engraved
    // drawing.
    banner.disable();
    BufferedImage engraved = painted(banner);
    assertEquals(0, countColor(engraved, Color.black));
    assertTrue(countColor(engraved, Color.white) > 0);
  }

  static int countColor(BufferedImage shot, Color c) {
    int n = 0;
    for (int x = 0; x < shot.getWidth(); x++)
      for (int y = 0; y < shot.getHeight(); y++)
        if (shot.getRGB(x, y) == c.getRGB()) n++;
    return n;
  }

  @Test
  public void flyButtonGreysItsImageWhenDisabled() {
    Image red = image(16, 16, Color.red);
    FlyButton button = new FlyButton(red, "go");
    Frame frame = new Frame();
    frame.add(button);
    // pack() makes the frame and the button displayable before the enabled state changes.
    frame.pack();
    button.disable();
    // Disabling swaps in a different image and disables the text panel; enabling must restore the
    // very same image object.
    assertNotSame(red, button.getImage());
    assertTrue(!button.textPanel.isEnabled());
    button.enable();
    assertSame(red, button.getImage());
    assertTrue(button.textPanel.isEnabled());
  }

  @Test(timeout = 10000)
  public void imageCanvasesFitTheGivenSizeOrTakeTheImagesOwn() throws Exception {
    Image wide = image(64, 32, Color.red);
    // With a width and height a canvas takes that size; with only a flag it takes the image's own
    // size, which a BufferedImage knows at once.
    assertEquals(new Dimension(20, 10), new ImagePanel(wide, 20, 10).getSize());
    assertEquals(new Dimension(64, 32), new ImagePanel(wide, false).getSize());
    assertEquals(new Dimension(20, 10), new BannerImage(wide, 20, 10).getSize());
    assertEquals(new Dimension(64, 32), new BannerImage(wide, false).getSize());

    String banner0 = new File("applets/images/banner0.gif").getAbsolutePath();
    // createImage is called twice so the fitted and unfitted canvases each get their own image.
    // The loop waits for both to load, after which the unfitted canvases must have taken the
    // file's 64 by 32 size.
    Image fromFile = Toolkit.getDefaultToolkit().createImage(banner0);
    Image toFit = Toolkit.getDefaultToolkit().createImage(banner0);
    ImagePanel panel = new ImagePanel(fromFile, false);
    BannerImage banner = new BannerImage(fromFile, false);
    ImagePanel fitPanel = new ImagePanel(toFit, 20, 10);
    BannerImage fitBanner = new BannerImage(toFit, 20, 10);
    while (!AppletHost.loaded(fromFile) || !AppletHost.loaded(toFit))
      Thread.sleep(50);
    assertEquals(new Dimension(64, 32), panel.getSize());
    assertEquals(new Dimension(64, 32), banner.getSize());
    assertEquals(new Dimension(20, 10), fitPanel.getSize());
    assertEquals(new Dimension(20, 10), fitBanner.getSize());
  }

  @Test
  public void gridSizeComesFromSquaresAndBorder() {
    Grid grid = new Grid(10, 5);
    // These sizes match columns × square + 2 × border. With border 3 and square 10: 10 × 10 + 6 =
    // 106 and 5 × 10 + 6 = 56. The defaults give 252 by 127, which that formula fits only with
    // square 25 and border 1.
    assertEquals(new Dimension(252, 127), grid.getSize());
    grid.setBorderSize(3);
    grid.setSquareSize(10);
    assertEquals(new Dimension(106, 56), grid.getSize());
  }

  @Test
  public void bannerDrawsItsImageAndItsText() {
    Banner banner = new Banner(120, 50, 4, 4, 0, 40);
    banner.setFont(FONT);
    banner.setForeground(Color.black);
    banner.set(image(32, 32, Color.red), "hello");
    BufferedImage shot = painted(banner);
    // Pixel (10, 10) must lie inside the red image, and the text must add some black pixels.
    assertEquals(Color.red.getRGB(), shot.getRGB(10, 10));
    assertTrue(countColor(shot, Color.black) > 0);
  }
}
