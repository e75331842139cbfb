/*
 * Holds alignment codes, with CENTRE and JUSTIFY as aliases, and turns a code into an x offset:
 * width 40 in bounds 100 gives 59 for RIGHT, 30 for CENTRE and 0 for anything else.
 */
package brr.awt;

public class Align
{
	public static final int CENTER = 0;
	public static final int CENTRE = 0;
	public static final int LEFT = 1;
	public static final int RIGHT = 2;
	public static final int BOTH = 3;
	public static final int JUSTIFY = 3;

	public static int adjustAlign( int align, int width, int bounds )
	{
		if( align == RIGHT )
			return bounds-width-1;
		else if( align == CENTRE )
			return (bounds - width)/2;
		else if( align == LEFT )
			return 0;
		return 0;
	}

}
