package brr.net;

import java.net.Socket;

/**
 * A simplistic interface for use with creating objects that are
 * loaded dynamically a la very simple ActiveX. This interface must be
 * used, in combination with a RunIt tag, to pass a socket from the envoking
 * server to the loaded class. <i>Caveat Emptor!  The socket is passed
 * from the initializing class to the loaded object.  It is generally ill-
 * advised to allow multiple processes to look at the same socket.  So,
 * don't play with it in the envoking class and expect consistency.  Also,
 * its not advised to attempt to close the socket from your envoked class.
 * 
 * Note:  The RunIt tag requires the use of an empty constructor!
 */

public interface Networkable extends Loadable
{
  /**
   * Set a value for the socket
   */
  
  
  
  
  
  public void setSocket (Socket l);


  /**
   * Get a copy of the socket
   */
  
  
  public Socket getSocket ();
  
  
  
  /**
   * a simple init methode which is called as the applet initializes
   */
  
  public void init();
  
}
