package brr.net;

/**
 * A dumb little class that takes a String being passed for GET or POST
 * commands and handles the 'plus to space' and the '%hexchar hexrep' 
 * replacements that occur when HTML forms post data
 */

public class URLDecoder
{

  
  static public String decode (String s)
  {
    for (int i = -1; (i = s.indexOf ('+')) >= 0; )
      s = s.substring (0, i) + " " + s.substring (i+1);
    // scan on after each decoded char so a decoded '%' is not decoded again
    for (int i = -1; (i = s.indexOf ('%', i+1)) >= 0; )
      {
	int val = Integer.parseInt (s.substring (i+1, i+3), 16);
	s = s.substring (0, i) + (char)val + s.substring (i+3);
      }
    return s;
  }
  
  
}
