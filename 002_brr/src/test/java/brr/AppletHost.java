/*
 * start() stores parameters given as name and value pairs, makes this host the applet's stub, puts
 * the applet in a 420 by 300 frame, calls init() before showing it and start() after. Both bases
 * resolve to the applets directory under the working directory, and the context is a proxy that
 * answers only getImage. Static helpers send synthetic mouse and action events, check whether
 * images are loaded, find frames and components, and dispose every window between tests.
 */
package brr;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.ImageObserver;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Plays the applet host's part: parameters, a code base at 002_brr/applets/,
  * a frame around the applet, init() and start(); and the user's clicks. */
public class AppletHost implements AppletStub {
  final Map<String, String> params = new HashMap<String, String>();

  public static <A extends Applet> A start(A applet, String... params) {
    AppletHost host = new AppletHost();
    // Parameters come in name, value pairs; an odd count makes params[i + 1] throw
    // ArrayIndexOutOfBoundsException.
    for (int i = 0; i < params.length; i += 2)
      host.params.put(params[i], params[i + 1]);
    applet.setStub(host);
    Frame frame = new Frame(applet.getClass().getName());
    frame.add(applet);
    frame.setSize(420, 300);
    applet.init();
    frame.setVisible(true);
    applet.start();
    // Validating after start() lays out whatever the applet added during init() and start(), so
    // those components get their sizes.
    frame.validate();
    return applet;
  }

  public boolean isActive() { return true; }
  public URL getDocumentBase() { return getCodeBase(); }
  public URL getCodeBase() {
    try {
      // toURI ends the URL with a slash when the directory exists, so relative names such as
      // images/bomb0.gif resolve inside it.
      return new File("applets").getAbsoluteFile().toURI().toURL();
    } catch (MalformedURLException e) {
      throw new IllegalStateException(e);
    }
  }
  public String getParameter(String name) { return params.get(name); }
  /** A context that hands out images, as the host does. */
  public AppletContext getAppletContext() {
    // Every method other than getImage returns null, so only context methods with an object return
    // type can be called.
    return (AppletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {AppletContext.class}, (proxy, method, args) ->
        method.getName().equals("getImage") ? Toolkit.getDefaultToolkit().getImage((URL) args[0]) : null);
  }
  public void appletResize(int width, int height) {}

  /** A mouse click inside the component. */
  public static void click(Component c) {
    // A press and then a release at (2, 2) with button 1; dispatchEvent handles each one on the
    // calling thread before returning.
    for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED})
      c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(),
          InputEvent.BUTTON1_DOWN_MASK, 2, 2, 1, false, MouseEvent.BUTTON1));
  }

  public static void press(Button b) {
    b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
  }

  public static boolean loaded(Image image) {
    // checkImage with a null observer only reports status and does not start loading; ALLBITS set
    // means the whole image is in.
    return (Toolkit.getDefaultToolkit().checkImage(image, -1, -1, null) & ImageObserver.ALLBITS) != 0;
  }

  /** The components of the given type inside the container, depth first. */
  public static <T> List<T> find(Container container, Class<T> type) {
    List<T> found = new ArrayList<T>();
    // Matches are listed depth first: a matching container comes before the matches inside it.
    for (Component c : container.getComponents()) {
      if (type.isInstance(c))
        found.add(type.cast(c));
      if (c instanceof Container)
        found.addAll(find((Container) c, type));
    }
    return found;
  }

  public static Frame frame(String title) {
    // Only showing frames count, so after a frame is disposed this returns null even though the
    // title still matches.
    for (Frame f : Frame.getFrames())
      if (title.equals(f.getTitle()) && f.isShowing())
        return f;
    return null;
  }

  public static void closeAll() {
    for (Window w : Window.getWindows())
      w.dispose();
  }
}
