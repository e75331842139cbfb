/*
 * Drives a TextEditorPanel through its text area and its first menu item, which these tests use as
 * the save command. Each test gets a new panel and a new temporary directory. answer() swaps in a
 * file dialog that returns at once, so a save reads the preset directory and name without waiting
 * for a user. The error tests run the save on another thread and poll the open windows for the
 * dialog titled "Save Error". Every window is disposed after each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TextEditorPanelTest {
  TextEditorPanel panel;
  File dir;

  @Before
  public void open() throws Exception {
    panel = new TextEditorPanel("listing", new Font("Monospaced", Font.PLAIN, 12));
    dir = Files.createTempDirectory("editor").toFile();
  }

  @After
  public void close() {
    for (Window w : Window.getWindows())
      w.dispose();
  }

  /** Plays the user's part in the file dialog: answers the given file. */
  void answer(File file) {
    // Overriding show() with an empty body keeps the dialog from blocking; the panel then reads
    // the directory and file set just below.
    panel.fileDialog = new FileDialog((Frame) null) {
      public void show() {}
    };
    panel.fileDialog.setDirectory(file.getParent());
    panel.fileDialog.setFile(file.getName());
  }

  /**
   * Item 0 of menu 0 is taken to be the save command; if the menu order changes, this helper must
   * change with it.
   */
  void save() {
    panel.getMenuBar().getMenu(0).getItem(0).doClick();
  }

  @Test
  public void showsAppendedLinesAndClears() {
    panel.appendText("class A");
    panel.appendText("method m ()V");
    panel.setVisible(true);
    assertTrue(panel.isShowing());
    assertEquals("class A\nmethod m ()V\n", panel.getTextArea().getText());
    panel.clearText();
    assertEquals("", panel.getTextArea().getText());
  }

  @Test
  public void saveWritesExactlyTheText() throws Exception {
    panel.appendText("first");
    panel.appendText("second");
    File file = new File(dir, "saved.txt");
    answer(file);
    save();
    assertEquals("first\nsecond\n", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
  }

  @Test
  public void saveToAnUnwritableFileShowsTheErrorDialog() throws Exception {
    // The directory "missing" is never created, so the file cannot be opened for writing.
    assertSaveError(new File(new File(dir, "missing"), "saved.txt"));
  }

  @Test
  public void saveThatFailsWhileWritingShowsTheErrorDialog() throws Exception {
    panel.appendText("no room for this");
    // /dev/full can be opened but refuses every write, so here the failure comes while writing
    // rather than at opening.
    assertSaveError(new File("/dev/full"));
  }

  void assertSaveError(File file) throws Exception {
    panel.setVisible(true);
    answer(file);
    // The save runs off the test thread so that, if the error dialog holds the caller until it is
    // closed, the test can still find the dialog and dispose it.
    Thread saving = new Thread() {
      public void run() { save(); }
    };
    saving.start();
    JDialog error = null;
    // Polls at most 100 times, 100 ms apart, which is about ten seconds. If no dialog shows, error
    // stays null and getTitle() throws, failing the test.
    for (int i = 0; i < 100 && error == null; i++) {
      Thread.sleep(100);
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing())
          error = (JDialog) w;
    }
    assertEquals("Save Error", error.getTitle());
    error.dispose();
    // Once the dialog is gone, the save must return within five seconds.
    saving.join(5000);
    assertTrue(!saving.isAlive());
  }
}
