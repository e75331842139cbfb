package brr.net;

import brr.util.Debug;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * A class that processes input data given to it by an InputStream to see
 * if its been registered for specific requests.  If so, it launches the
 * appropriate classes as unix-style threads and lets them do their worst.
 * The class is registered and passed with specific commands and then
 * performed as need arises.  It is advised that one extend ProtocolHandler
 * to fill the envokable class.
 */

public class Protocol extends Thread
{

  
  Hashtable protocolTable = new Hashtable();
  ProtocolHandler defaultProtocolHandler;
  Debug d = new Debug();
  InputStream is;
  OutputStream os;
  DataInputStream dis;
  DataOutputStream dos;
  String request;
  String requestType;
  boolean caseSensitive = false;
  boolean keepAlive = true;
  long timeOut = 2000;
  long markTime;
  ProtocolHandler newph;

  /**
   * A constructor that set the InputStream and OutputStream.  No default
   * handler is set.
   */
  
  
  
  public Protocol (InputStream is, OutputStream os)
  {
    setInputStream (is);
    setOutputStream (os);
  }




  /**
   * sets how long it'll wait for it to check to see if a ProtocolHandler
   * has died since the last connection.  This allows the Protocol class
   * to keep working without spanking any children, as it were.  After that
   * time, it'll check for any data coming in and then if none, it'll quit.
   * It uses System.currentTimeMillis() to get the time stamp
   */
  
  
  public void setTimeOut (long to)
  {
    timeOut = to;
  }




  /**
   * returns the time out value
   */
  
  
  
  public long getTimeOut ()
  {
    return timeOut;
  }


  
  
  /**
   * A boolean controlling if the Protocol class should keep running after
   * the last ProtocolHandler has finished.  If set to true, as it is by
   * default, it'll keep waiting for requests until the time out has passed.
   * If set to false, it stops once the last handler has finished and
   * closes the InputStream.
   */
  
  
  
  
  
  
  public void setKeepAlive (boolean b)
  {
    keepAlive = b;
  }




  
  /**
   * returns the status of the instance keepAlive variable.
   */
  
  
  
  public boolean getKeepAlive ()
  {
    return keepAlive;
  }



  
  
  /**
   * Although this can be done in the constructor, its sometimes necessary
   * to change the InputStream while its running.  Therefore, I give this
   * the ability and a little bit of dignity.
   */
  
  
  
  public void setInputStream (InputStream is)
  {
    this.is = is;
    dis = new DataInputStream (is);
    Enumeration hashElements = protocolTable.elements();
    while (hashElements.hasMoreElements())
      ((ProtocolHandler)hashElements.nextElement()).setInputStream
	(getInputStream());
  }
  
  
  
  
  /**
   * Setting this to true makes the inbound requestType uppercase before
   * it is looked up in the hash table.  If it is false, which is the
   * default, then the requestType is looked up as it is.
   */
  

  
  public void setCaseSensitive (boolean b)
  {
    caseSensitive = b;
  }




  /**
   * returns the status of the caseSensitive attribute
   */
  
  
  
  public boolean getCaseSensitive ()
  {
    return caseSensitive;
  }



  
  
  /**
   * sets the OutputStream, also for every registered handler
   */
  
  
  
  
  public void setOutputStream (OutputStream os)
  {
    this.os = os;
    dos = new DataOutputStream (os);
    Enumeration hashElements = protocolTable.elements();
    while (hashElements.hasMoreElements())
      ((ProtocolHandler)hashElements.nextElement()).setOutputStream
	(getOutputStream());
  }




  /**
   * returns the InputStream
   */
  
  
  
  public InputStream getInputStream ()
  {
    return is;
  }




  /**
   * returns the OutputStream
   */
  
  
  
  
  public OutputStream getOutputStream ()
  {
    return os;
  }



  
  
  /**
   * returns the set default protocol handler
   */
  
  
  
  
  
  public ProtocolHandler getDefaultProtocolHandler ()
  {
    return defaultProtocolHandler;
  }
  
  
  
  
  
  
  /**
   * sets a default ProtocolHandler that responds when a protocolString is
   * undefined in the Protocols hashtable.  A handler is required in order
   * to 'exist' and must be set if one wants the above behavior.  If it is
   * not set, then the Protocol will simply do nothing when a protocolString
   * does not exist in the hashtable
   */
  
  
  

  
  public void setDefaultProtocolHandler (ProtocolHandler protocolHandler)
  {
    defaultProtocolHandler = protocolHandler;
    if (protocolHandler.getInputStream() == null)
      protocolHandler.setInputStream (getInputStream());
    if (protocolHandler.getOutputStream() == null)
      protocolHandler.setOutputStream (getOutputStream());
  }
  
  
  
  

  /**
   * returns a ProtocolHandler registered to the supplied protocolString
   */
  
  
  
  
  
  
  
  public ProtocolHandler getProtocolHandler (String protocolString)
  {
    return (ProtocolHandler)protocolTable.get (protocolString);
  }
  
  
  
    
    
  /**
   * sets a ProtocolHandler to the supplied protocolString
   */
  
  
  
  
  
  public void setProtocolHandler
    (ProtocolHandler protocolHandler, String protocolString)
  {
    protocolTable.put
      (protocolString, protocolHandler);
    if (protocolHandler.getInputStream() == null)
      protocolHandler.setInputStream (getInputStream());
    if (protocolHandler.getOutputStream() == null)
      protocolHandler.setOutputStream (getOutputStream());
  }
  
  
  
  
  
  
  
  public void setProtocolHandler
    (ProtocolHandler protocolHandler, String [] protocolString)
  {
    for (int i = 0; i<protocolString.length; i++)
      setProtocolHandler (protocolHandler, protocolString[i]);
  }




  
  

  public ProtocolHandler [] getProtocolHandler (String [] protocolString)
  {
    ProtocolHandler [] protocolHandler = new ProtocolHandler[protocolString.length];
    
    for (int i = 0; i<protocolString.length; i++)
      protocolHandler[i] = (ProtocolHandler)protocolTable.get (protocolString[i]);
    
    return protocolHandler;
  }
  
  
  
  
  

  public void removeProtocolHandler (String [] protocolString)
  {
    for (int i = 0; i<protocolString.length; i++)
      protocolTable.remove (protocolString[i]);
  }
  
  
  

  public void removeProtocolHandler (String protocolString)
  {
    protocolTable.remove (protocolString);
  }
  
  
  
  
  
  
  
  /**
   * inherited from Thread - this launches the Protocol as a thread
   * so data can be processed.  It checks for a match against the String
   * registered to the ProtocolHandler and sees if it is cached in the
   * hashtable.  If it is, it retrieves a copy of the found ProtocolHandler
   * clones it, and then envokes the clone.  It'll then pass the
   * requestType and request to the new ProtocolHandler for examinaton and
   * further dissection as it'll need.  Once the thread has been started
   * then, it is advised to use the setKeepAlive() method to prolong
   * the operation of the Protocol object or the ProtocolHandler class.
   */
  
  
  
  
  public void run()
  {
    try {
      do {
	if (dis.available () > 0)
	  {
	    request = dis.readLine();
	    if (request != null)
	      {
		try {
		  requestType = new StringTokenizer (request).nextToken();
		  if (getCaseSensitive ())
		    requestType = requestType.toUpperCase();
		  ProtocolHandler protocolHandler =
		    (ProtocolHandler)protocolTable.get (requestType);
		  
		  
		  if (protocolHandler != null)
		    handleProtocol (protocolHandler);
		  else if (defaultProtocolHandler != null)
		    handleProtocol (defaultProtocolHandler);
		  
		} catch (NoSuchElementException e) {}
	      }
	  }
	else {
	  try {
	    
	    Thread.sleep (500);
	    
	  } catch (Exception e) {}
	}
      } while (newph == null || newph.isAlive() || (getKeepAlive() && (timeOut < 0 || System.currentTimeMillis() - timeOut < markTime)));
      newph.getInputStream().close();
    } catch (IOException e) { 
      e.printStackTrace (); stop(); 
    }
  }
  
  
  
  
  
  /**
   * this manages the cloning process and what not, and waits for the
   * clone to finish
   */
  
  
  
  
  public void handleProtocol (ProtocolHandler protocolHandler)
  {
    try {
      newph = (ProtocolHandler)protocolHandler.clone(); 
      newph.setRequest (request);
      newph.setRequestType (requestType);
      newph.setProtocol (this);
      newph.start();
      while (newph.isAlive()) {
	try {
	  
	  Thread.sleep (100);
	  
	} catch (Exception e) {}
      }
      markTime = System.currentTimeMillis();
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
    }
  }




}
