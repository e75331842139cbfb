import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.JViewport;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

/* This class provides a panel with a simple text area, a menu bar
with a save command, and a status bar, shown in its own frame.
 */

class TextEditorPanel extends JPanel implements ActionListener {
  private JFrame frame;
  private JTextArea textArea;
  private JMenuBar menuBar;
  private JToolBar toolBar;
  private JComponent statusBar;

  // Shared file selection dialog box, created when needed.
  protected FileDialog fileDialog;
  
  TextEditorPanel(String name,Font f){
    super(true);
    setBorder(BorderFactory.createEtchedBorder());
    setLayout(new BorderLayout());
    textArea = createTextArea();
    textArea.setFont(f);
    JScrollPane scrollPane = new JScrollPane();
    JViewport port = scrollPane.getViewport();
    port.add (textArea);
    port.setBackingStoreEnabled(true);

    // add components to the panel
    menuBar = createMenuBar();
    add("North",menuBar);

    // Composite panel holds the text
    Container textPanel=new JPanel();
    textPanel.setLayout(new BorderLayout());
    textPanel.add("Center",scrollPane);
    add("Center",textPanel);

    // create and add statusbar
    add("South", createStatusBar());
    
    frame = new JFrame();
    frame.setTitle(name);
    frame.setBackground(Color.lightGray);
    frame.getContentPane().setLayout(new BorderLayout());
    frame.getContentPane().add("Center",this);
    frame.pack();
    frame.setSize(500,600);
  }

  public void appendText(String s){
    textArea.append(s);
    textArea.append("\n");
  }

  public void clearText(){
    textArea.setDocument(new PlainDocument());
  }

  public void setVisible(boolean v){
    frame.setVisible(v);
  }

  /* Implementation of ActionListener interface so that we can
   handle events from the menus. */
  public void actionPerformed(ActionEvent e) {
    if (e.getActionCommand().equals("Save")) {
      // pop up the file save dialog box
      Frame parentFrame=findParentFrame();
      if (fileDialog == null) {
        fileDialog = new FileDialog(parentFrame);
      }
      fileDialog.setMode(FileDialog.SAVE);
      fileDialog.show();
      
      // find out which file the user selected and use it
      String fileName = fileDialog.getFile();
      if (fileName == null || fileName.length() == 0) {
        return;
      }
      String directory = fileDialog.getDirectory();
      File selectedFile = new File(directory, fileName);
      try {
        // try to pull the current buffer out and save it
        Document doc = getTextArea().getDocument();
        String text = doc.getText(0, doc.getLength());
        PrintWriter out = new PrintWriter(new FileOutputStream(selectedFile));
        out.print(text);
        out.close();
        if (out.checkError())
          throw new IOException("write failed");
      } catch (Exception ex) {
        // something bad happened; show an error message.
        JOptionPane.showMessageDialog(
          this,
          "Error saving " + selectedFile.getAbsolutePath(),
          "Save Error",
          JOptionPane.ERROR_MESSAGE);
      }
    }
  }

  protected JTextArea createTextArea() {
    return new JTextArea();
  }
  
  /**
   * Fetch the text area for the editor
   */
  protected JTextArea getTextArea() {
    return textArea;
  }

  /**
   * Return the parent frame on which a dialog should be drawn.  
   */
  protected Frame findParentFrame() {
    Component parent = getParent();
    while (parent != null) {
      if (parent instanceof Frame) {
        return (Frame) parent;
      }
      parent = parent.getParent();
    }
    return null;
  }

  /**
   * Fetch the toolbar for the editor panel.
   */
  protected Container getToolBar() {
    return toolBar;
  }

  /**
   * Fetch the menu bar for the editor panel.
   */
  protected JMenuBar getMenuBar() {
    return menuBar;
  }

  /**
   * Create the status bar for the editor panel.
   */
  protected Component createStatusBar() {
    statusBar = new StatusBar();
    return statusBar;
  }

  /**
   * Create the menubar for the program
   */
  protected JMenuBar createMenuBar() {
    JMenuBar mb = new JMenuBar();
    JMenu fileM = new JMenu("File");
    JMenuItem saveItem = new JMenuItem("Save");
    saveItem.addActionListener(this);
    mb.add(fileM);
    fileM.add(saveItem);
    return mb;
  }

  
  class StatusBar extends JComponent {
    
    /* This class handles displaying the contents of the status bar. */
    
    public StatusBar(){
      setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
    }
    
    public void paint(Graphics g) {
      super.paint(g);
    }
  }
}
