/*
 * Canvas that draws one line of text in its font and sizes itself to the text width, but no less
 * than minWidth, by the font height. recalcMetrics refreshes the font metrics and size after any
 * change to text, font, alignment or minimum width, and paint relies on the metrics it stores, so
 * the constructor calls it before any paint.
 */
package brr.awt;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class BannerString extends Canvas
{
	public static final Font DEFAULT_FONT = new Font( "Helvetica", Font.BOLD, 12 );
	Font font = DEFAULT_FONT;
	String text = "";
	FontMetrics fm;
	int align = Align.CENTER;
	int minWidth;

	public BannerString()
	{
		this( "", DEFAULT_FONT );
	}

	public BannerString( String text )
	{
		this( text, DEFAULT_FONT );
	}

	public BannerString( String text, Font font )
	{
		super();
		this.font = font;
		super.setFont( this.font );

		if( text == null )
			text = "";
		this.text = text;
		recalcMetrics();
	}

	public void setText( String text )
	{
		this.text = text;
		recalcMetrics();
		repaint();
	}

	public void setFont( Font font )
	{
		this.font = font;
		super.setFont( this.font );
		recalcMetrics();
	}

	public void recalcMetrics()
	{
		fm = getFontMetrics( font );
		int textwidth = fm.stringWidth( text );
		// Example: text 50 pixels wide with minWidth 80 gives an 80-pixel-wide canvas; minWidth 0
		// leaves it at 50.
		resize( textwidth > minWidth ? textwidth : minWidth, fm.getHeight() );
	}

	public void setAlign( int align )
	{
		this.align = align;
		recalcMetrics();
		repaint();
	}

	public void setMinWidth( int minWidth )
	{
		this.minWidth = minWidth;
		recalcMetrics();
		repaint();
	}

	public int getMinWidth()
	{
		return minWidth;
	}

	public String getText()
	{
		return text;
	}

	public int getAlign()
	{
		return align;
	}

	public void disable()
	{
		super.disable();
		repaint();
	}

	public void enable()
	{
		super.enable();
		repaint();
	}

	public void paint( Graphics g )
	{
		if( text != null )
		{
			int x = Align.adjustAlign( align, fm.stringWidth( text ), size().width );
			Color color = g.getColor( );
			if(!isEnabled())
			{
				// engraved look: white copy offset by one pixel under the darkened text
				g.setColor(Color.white);
				g.drawString( text, x+1, fm.getHeight() - fm.getDescent()+1 );
				g.setColor(getBackground().darker());
			}
			// The baseline sits at font height minus descent, so descenders reach the bottom edge.
			g.drawString( text, x, fm.getHeight() - fm.getDescent() );
			g.setColor(color);
		}
	}
}
