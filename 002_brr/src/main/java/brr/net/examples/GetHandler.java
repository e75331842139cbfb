package brr.net.examples;

import brr.net.ProtocolHandler;

import java.io.File;
import java.io.FileInputStream;
import java.util.StringTokenizer;

/**
 * just passed to the protocol so it can send the requested file
 */

class GetHandler extends ProtocolHandler
{
  public void run()
  {
    try {
      byte [] b = new byte[32768];
      StringTokenizer st = new StringTokenizer (getRequest(), " ?");
      System.out.println(getRequest());
      st.nextToken();//just the GET in the buffer
      String filePhile = st.nextToken();//then the filename
      // keep requests inside the document root
      if (filePhile.indexOf ("..") >= 0)
	return;
      filePhile = "/export/users/webuser/public_html" + filePhile;
      FileInputStream fis = new FileInputStream (new File (filePhile));
      try {
	while (fis.available() > 0)
	  {
	    int bytesRead = fis.read (b);
	    getOutputStream().write (b, 0, bytesRead);
	  }
      } finally {
	fis.close();
      }
    } catch (Exception e) {}
  }
}
