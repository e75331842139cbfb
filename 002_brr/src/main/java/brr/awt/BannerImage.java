/*
 * Canvas that shows one image and sizes itself to it. With fit set, the image is scaled to a fixed
 * size, 32 by 32 unless given; without it, the image is drawn at its natural size, read when it is
 * set and updated from imageUpdate once the loader reports both dimensions. Every size change goes
 * through setImageSize, which stores the size, resizes and repaints.
 */
package brr.awt;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

public class BannerImage extends Canvas
{
	// Scale or crop
	boolean fit = true;

	public void setFit( boolean t )
	{
		fit = t;
	}

	static final int DEFAULT_IMAGE_HEIGHT = 32;
	static final int DEFAULT_IMAGE_WIDTH = 32;
	int imageHeight, imageWidth;
	Image image;

	public BannerImage()
	{
		this( null, DEFAULT_IMAGE_WIDTH, DEFAULT_IMAGE_HEIGHT, true );
	}

	public BannerImage( Image image )
	{
		this( image, DEFAULT_IMAGE_WIDTH, DEFAULT_IMAGE_HEIGHT, true );
	}

	public BannerImage( Image image, boolean fit )
	{
		this( image, DEFAULT_IMAGE_WIDTH, DEFAULT_IMAGE_HEIGHT, fit );
	}

	public BannerImage( Image image, int width, int height)
	{
		this( image,width,height, true );
	}

	public BannerImage( Image image, int width, int height, boolean fit )
	{
		this.fit=fit;
		// Without fit the given width and height are ignored; the size comes from the image in
		// setImage.
		if( fit )
		{
			imageWidth = width;
			imageHeight = height;
		}
		setImage( image );
	}

	public void setImage( Image image )
	{
		this.image = image;
		if( image != null )
		{
			prepareImage( image, this );
			if( !fit )
			{
				// Image.getWidth and getHeight return -1 while the size is not yet known, so the
				// canvas may be sized -1 until imageUpdate corrects it.
				imageWidth = image.getWidth( this );
				imageHeight = image.getHeight( this );
			}
		}
		setImageSize( imageWidth, imageHeight );
	}

	public boolean imageUpdate( Image img, int flags, int x, int y, int width, int height )
	{
		if(fit)
			return super.imageUpdate(img,flags,x,y,width,height);
		// Only when both size flags arrive do width and height carry the real dimensions;
		// returning true keeps updates coming.
		if( (flags & ( WIDTH | HEIGHT )) == ( WIDTH | HEIGHT ) )
		{
			setImageSize( width, height );
			return true;
		}
		else
		{
			super.imageUpdate( img, flags, x, y, width, height );
			return true;
		}
	}

	public void setImageSize( int width, int height )
	{
		imageWidth = width;
		imageHeight = height;
		resize( width, height );
		repaint();
	}

	public void setImageSize( Dimension size )
	{
		setImageSize( size.width, size.height );
	}

	public Dimension getImageSize()
	{
		return new Dimension( imageWidth, imageHeight );
	}

	public Image getImage()
	{
		return image;
	}

	public void setImageWidth( int width )
	{
		setImageSize( width, imageHeight );
	}

	public void setImageHeight( int height )
	{
		setImageSize( imageWidth, height );
	}

	public int getImageWidth()
	{
		return imageWidth;
	}

	public int getImageHeight()
	{
		return imageHeight;
	}

	public void paint( Graphics g )
	{
		if( image != null )
		{
			if( fit )
				g.drawImage( image, 0, 0, imageWidth, imageHeight, this );
			else
				g.drawImage( image, 0, 0, this );
		}
	}
}
