package brr.net;

/**
 * Simple interface for use with creating objects that are loaded
 * dynamically a la very simple ActiveX. This interface must be used,
 * in combination with a RunIt tag, for any class that needs to have
 * access to the class loader used to create it.  Ie.  If a class is
 * loaded via RunIt and is an instance of this class, the instance can
 * get the classloader it needs for dynamic loading.  Any classes
 * loaded in that manner, can load classes to an unlimited depth.
 * 8)
 * <p>
 * The loader passed should be of the 'Object' type as in the init()
 * methode.  You can cast it later as you see fit to get the load
 * methods that you really need.
 * <p>
 * Remember, the RunIt tag requires the use of an empty constructor!
 */

public interface Loadable
{
  /**
   * Set a value for the loader
   */
  
  
  
  
  public void setLoader (Object l);


  /**
   * Get a copy of the loader
   */
  
  
  public Object getLoader ();
  
  
  
  /**
   * a simple init methode which is called as the applet initalizes
   */
  
  
  public void init();


  
}
