/*
 * Shows a Loadable window: the loader object is stored through setLoader, then init lays out a
 * text area that names that loader and a Close button whose click disposes the frame.
 */
package brr.net.examples;

import brr.net.Loadable;

import java.awt.Button;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.TextArea;

/**
 * just a simple example of implementing the Loadable interface
 */

public class LoadableExample extends Frame implements Loadable
{
  Object loader;
  TextArea ta;
  
  public void setLoader (Object o)
  {
    loader = o;
  }
  
  
  public Object getLoader()
  {
    return loader;
  }
  
  
  public void init()
  {
    setLayout (new FlowLayout());
    setTitle ("Hello!");
    add (ta = new TextArea (5, 50));
    // setLoader must be called before init, since a null loader makes this toString call throw.
    ta.setText ("This was loaded by " + loader.toString());
    add (new Button ("Close"));
    pack();
    show();
  }
  
  
  
  public boolean action (Event e, Object o) 
  { 
    if (e.target instanceof Button) dispose(); return false; 
  }
  
  
  
  static public void main (String [] args)
  {
    new LoadableExample();
  }
}
