package brr.net;

import brr.util.Debug;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * A class that expects the constructing application to override
 * run() with everything its concerned with.  One can then
 * register this class via an instance of Protocol and can then start
 * it off to deal with the request.  This class expects to run as its
 * own thread.  It will access streams that are freestanding or part
 * of a Protocol object.
 */

public class ProtocolHandler implements Runnable, Cloneable
{

  Thread thread;
  Debug d = new Debug();
  DataInputStream dis;
  DataOutputStream dos;
  PrintStream out;
  InputStream is;
  OutputStream os;
  String request;
  String requestType;
  Protocol protocol;
  
  
  /**
   * Supply an InputStream to the instance using a methode
   */
  
  
  
  public void setInputStream (InputStream is)
  {
    this.is = is;
    dis = new DataInputStream (is);
  }
  
  
  
  
  /**
   * sets an OutputStream to the instance using a methode.  This is
   * wrapped in a PrintStream and a DataOutputStream.
   */
  
  
  
  public void setOutputStream (OutputStream os)
  {
    this.os = os;
    dos = new DataOutputStream (os); 
    out = new PrintStream (os);
  }

  

  /**
   * returns the Protocol that envoked this handler.  Other handlers can then
   * access data from the Protocol if they need it
   */
  
  
  
  
  public Protocol getProtocol ()
  {
    return protocol;
  }
  
  
  
  public void setProtocol (Protocol protocol)
  {
    this.protocol = protocol;
  }
  
  
  
  
  
    
  public void setRequestType (String requestType)
  {
    this.requestType = requestType;
  }
  
  
  
  
  
  
  public void setRequest (String request)
  {
    this.request = request;
  }
  
  
  
  
  /**
   * returns a direct reference to the InputStream if it is available
   */

  
  
  
  public InputStream getInputStream ()
  {
    return is;
  }
  
  
  
  

  /**
   * returns the direct reference to the OutputStream if it is available
   */
  
  
  
  public OutputStream getOutputStream ()
  {
    return os;
  }
  
  
  

  /**
   * returns the direct reference to the request String if it is available
   */
  
  
  
  public String getRequest ()
  {
    return request;
  }
  
  
  
  

  /**
   * returns the direct reference to the requestType String if it is available
   */
  
  
  
  public String getRequestType ()
  {
    return requestType;
  }
  
  
  
  

  /**
   * makes a shallow copy of this handler.  the copied object has
   * a direct reference to the InputStream that the envoking object has.
   * the same applies for the OutputStream if it too was set
   */
  
  
  
  
  
  
  public Object clone () throws CloneNotSupportedException
  {
    return super.clone();
  }
  
  
  
  

  /**
   * returns the DataInputStream which allows for extra processes
   * like being able to read in types other than strings and bytes
   * if need be
   */
  
  
  
  
  public DataInputStream getDataInputStream ()
  {
    return dis;
  }
  
  
  
  
  
  

  /**
   * returns the DataOutputStream used which allows for extra processes
   * like being able to writer in types other than strings and bytes
   * if need be
   */
  

  
  
  
  public DataOutputStream getDataOutputStream ()
  {
    return dos;
  }
  
  
  
  
  

  /**
   * returns the PrintStream used which contains the OutputStream object
   * specified to it.  This is a bit different than using the OutputStream
   * as it wraps it in a PrintStream.  One can use either or both.
   */
  
  
  
  public PrintStream getPrintStream ()
  {
    return out;
  }



  
  

  /**
   * runs this handler in a thread of its own
   */



  public void start ()
  {
    thread = new Thread (this);
    thread.start();
  }



  public boolean isAlive ()
  {
    return thread != null && thread.isAlive();
  }



  public void stop ()
  {
    thread.stop();
  }




  /**
   * the function called by start(), but should be overridden
   */
  
  
  
  
  public void run()
  {
    d.println ("Null.run()");
  }
  
  

}
