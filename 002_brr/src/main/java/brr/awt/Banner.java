/*
 * Canvas of a fixed size that paints an optional image at a set position and a text line at a set
 * baseline, scaling the image to 32 by 32 while fit is true; each setter stores its value and
 * repaints.
 */
package brr.awt;

import java.awt.Canvas;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

public class Banner extends Canvas
{
	String text;
	Image img;
	int imgx, imgy, textx, texty;
	int imgWidth = 32, imgHeight = 32;
	int width, height;
	int align = Align.LEFT;
	boolean fit = true;

	public Banner( int w, int h, int ix, int iy, int tx, int ty )
	{
		super();
		height = h;
		width = w;
		resize( width, height );
		imgx = ix;
		imgy = iy;
		textx = tx;
		texty = ty;
	}

	public void set( Image image, String string )
	{
		img = image;
		text = string;
		repaint();
	}

	public void setImage( Image image )
	{
		img = image;
		repaint();
	}

	public void setText( String string )
	{
		text = string;
		repaint();
	}

	public void setAlign( int a )
	{
		align = a;
		repaint();
	}

	public Image getImage()
	{
		return img;
	}

	public String getText()
	{
		return text;
	}

	public int getAlign()
	{
		return align;
	}

	public void paint( Graphics g )
	{
		FontMetrics fm = getFontMetrics( getFont() );
		if( img != null )
		{
			if( fit )
				g.drawImage( img, imgx, imgy, imgWidth, imgHeight, this );
			else
				g.drawImage( img, imgx, imgy, this );
		}
		if( text != null )
			g.drawString( text, Align.adjustAlign( align, fm.stringWidth( text ), width ), texty );

	}


}
