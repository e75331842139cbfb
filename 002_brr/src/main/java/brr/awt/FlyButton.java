/*
 * Button panel holding an ImagePanel and a TextPanel, with the hover and press border behaviour of
 * FlyPanel. The original image is kept in image so enable can restore it, while disable swaps in a
 * faded copy from createSemiTransparentImage and disables the text. Font, text and image accessors
 * pass straight through to the two panels, so setImage changes only what is shown, not the image
 * kept for enable.
 */
package brr.awt;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.image.ImageObserver;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

public class FlyButton extends FlyPanel
{
	TextPanel textPanel;
	ImagePanel imagePanel;

	Image image;
	Image grayImage;

	public FlyButton( String text )
	{
		this( null, text );
	}

	public FlyButton( Image image )
	{
		this( image, null );
	}

	public FlyButton( Image image, String text )
	{
		this( new ImagePanel( image ), new TextPanel( text ) );
	}

	public FlyButton( Image image, String text, boolean fly )
	{
		this( image, text );
		setFlyButton( fly );
	}

	public FlyButton( ImagePanel image, TextPanel text )
	{
		add( imagePanel = image );
		add( textPanel = text );
		this.image = image.getImage();
	}

	public FlyButton( ImagePanel image, TextPanel text, boolean fly )
	{
		this( image, text );
		setFlyButton( fly );
	}

	public void disable()
	{
		super.disable();
		// If there is no image, grayImage keeps whatever it held before, null at first, and that
		// is what the panel shows.
		if( image != null )
			grayImage = createSemiTransparentImage( image );
		imagePanel.setImage( grayImage );
		textPanel.disable();
		repaint();
	}

	public void enable()
	{
		super.enable();
		imagePanel.setImage( image );
		textPanel.enable();
		repaint();
	}

	private Image createEmbossedImage( Image i )
	{
		int w = i.getWidth( this );
		int h = i.getHeight( this );

		int pix1Array[] = new int[w * h];
		int pix2Array[] = new int[w * h];

		PixelGrabber pg = new PixelGrabber( i, 0, 0, w, h, pix1Array, 0, w );

		try
		{
			pg.grabPixels();
		}
		catch( InterruptedException e )
		{
			return null;
		}

		if( ( pg.status() & ImageObserver.ABORT ) != 0 )
			return null;

		Color c = getBackground();
		Color darker, lighter;

		darker = c.darker();
		lighter = c.brighter();

		for( int j = 0; j < w * h; j++ )
			pix2Array[j] = c.getRGB();

		Color firstPix = new Color( pix1Array[0] );

		for( int j = 0; j < h; j++ )
		{
			for( int k = 0; k < w; k++ )
			{
				Color thisPix = new Color( pix1Array[j * w + k] );

				// Draw shadow
				if( !firstPix.equals( thisPix ) )
				{
					if( k < w - 1 && j < h - 1 )
						pix2Array[( j + 1 ) * w + k + 1] = lighter.getRGB();
				}
			}
		}

		for( int j = 0; j < h; j++ )
			for( int k = 0; k < w; k++ )
			{
				Color thisPix = new Color( pix1Array[j * w + k] );

				if( !firstPix.equals( thisPix ) )
				{
					pix2Array[j * w + k] = darker.getRGB();
				}
			}

		return createImage( new MemoryImageSource( w, h, pix2Array, 0, w ) );
	}

	private Image createSemiTransparentImage( Image i )
	{
		// Relies on the image being loaded, since getWidth and getHeight return -1 while the size
		// is unknown.
		int w = i.getWidth( this );
		int h = i.getHeight( this );

		int pix1Array[] = new int[w * h];
		int pix2Array[] = new int[w * h];

		PixelGrabber pg = new PixelGrabber( i, 0, 0, w, h, pix1Array, 0, w );

		try
		{
			pg.grabPixels();
		}
		catch( InterruptedException e )
		{
			return null;
		}

		// An aborted grab yields null, which disable then shows as no image.
		if( ( pg.status() & ImageObserver.ABORT ) != 0 )
			return null;

		Color c = getBackground();
		Color darker, lighter;

		darker = c.darker();
		lighter = c.brighter();

		// Every output pixel starts as the panel background, so pixels matching the top-left
		// colour end up in the background colour.
		for( int j = 0; j < w * h; j++ )
			pix2Array[j] = c.getRGB();

		// the top-left pixel is taken as the image's background colour
		Color firstPix = new Color( pix1Array[0] );

		for( int j = 0; j < h; j++ )
			for( int k = 0; k < w; k++ )
			{
				Color thisPix = new Color( pix1Array[j * w + k] );

				if( !firstPix.equals( thisPix ) )
				{
					// Color(int) ignores alpha, so getRGB gives alpha 255; clearing the top bit
					// halves it, so opaque red 0xFFFF0000 becomes 0x7FFF0000 with alpha 127.
					pix2Array[j * w + k] = thisPix.getRGB() & Integer.MAX_VALUE;
				}
			}

		return createImage( new MemoryImageSource( w, h, pix2Array, 0, w ) );
	}

	public Font getFont( )
	{
		return textPanel.getFont();
	}

	public void setFont( Font font )
	{
		textPanel.setFont( font );
	}

	public String getText()
	{
		return textPanel.getText();
	}

	public void setText( String text )
	{
		textPanel.setText( text );
	}

	public Image getImage( )
	{
		return imagePanel.getImage();
	}

	public void setImage( Image image )
	{
		imagePanel.setImage( image );
	}

}
