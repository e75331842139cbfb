package brr.util;

/**
 *  A dumb class to clean up my println's.  It can be quickly turned
 * off.
 */

public class Debug
{
  boolean on = true;
  
  public boolean getOn ()
  {
    return on;
  }
  
  
  
  public void setOn (boolean a)
  {
    on = a;
  }
  
  
  
  public void println (Object o)
  {
    if (on) System.out.println (String.valueOf (o));
  }
  
  
  
  public void print (Object o)
  {
    if (on) System.out.print (String.valueOf (o));
  }
  
  
  
  public static void sleep (int time)
  {
    try {
      Thread.sleep (time);
    }  catch (Exception e) {} 
  }
  
}
