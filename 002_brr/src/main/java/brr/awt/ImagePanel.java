/*
 * ImagePanel is a canvas that draws one image at its top-left corner. In fit mode the image is
 * scaled to a fixed imageWidth by imageHeight, 32 by 32 by default, and the canvas takes that
 * size. Otherwise the canvas takes the image's own size. That size is read when the image is set
 * and again in imageUpdate once both dimensions arrive, because they may be unknown while loading.
 */
package brr.awt;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

public class ImagePanel extends Canvas {

	boolean fit = true;

	public void setFit(boolean fit) {
		this.fit = fit;
	}

	static final int DEFAULT_IMAGE_HEIGHT = 32;
	static final int DEFAULT_IMAGE_WIDTH = 32;
	int imageHeight;
	int imageWidth;
	Image image;

	public ImagePanel() {
		this(null, DEFAULT_IMAGE_WIDTH, DEFAULT_IMAGE_HEIGHT, true);
	}

	public ImagePanel(Image image) {
		this(image, DEFAULT_IMAGE_WIDTH, DEFAULT_IMAGE_HEIGHT, true);
	}

	public ImagePanel(Image image, boolean fit) {
		this(image, DEFAULT_IMAGE_WIDTH, DEFAULT_IMAGE_HEIGHT, fit);
	}

	public ImagePanel(Image image, int width, int height) {
		this(image, width, height, true);
	}

	public ImagePanel(Image image,
					  int imageWidth,
					  int imageHeight,
					  boolean fit) {
		this.fit = fit;
		// When fit is false the width and height arguments are ignored; the size comes from the
		// image.
		if (fit) {
			this.imageWidth = imageWidth;
			this.imageHeight = imageHeight;
		}
		setImage(image);
	}

	public void setImage(Image image) {
		this.image = image;
		if (image != null) {
			prepareImage(image, this);
			if (!fit) {
				// Image.getWidth and getHeight return -1 while the size is still unknown;
				// imageUpdate later replaces such values.
				imageWidth = image.getWidth(this);
				imageHeight = image.getHeight(this);
			}
		}
		// Runs for a null image too, resizing the canvas to the current stored size.
		setImageSize(imageWidth, imageHeight);
	}

	public boolean imageUpdate(Image img,
								int flags,
								int x, int y, int w, int h) {
		if (fit)
			return super.imageUpdate(img, flags, x, y, w, h);
		// Both WIDTH and HEIGHT must arrive in the same update before the canvas is resized to the
		// real image size.
		if ((flags & (ImageObserver.WIDTH | ImageObserver.HEIGHT))
						== (ImageObserver.WIDTH | ImageObserver.HEIGHT)) {
			setImageSize(w, h);
			super.imageUpdate(img, flags, x, y, w, h);
			return true;
		}
		super.imageUpdate(img, flags, x, y, w, h);
		return true;
	}

	public void setImageSize (int w, int h) {
		imageWidth = w;
		imageHeight = h;
		resize (w, h);
		repaint();
	}

	public void setImageSize (Dimension d) {
		setImageSize(d.width, d.height);
	}

	public Dimension getImageSize () {
		return new Dimension(imageWidth, imageHeight);
	}

	public Image getImage () {
		return image;
	}

	public void setImageWidth (int w) {
		setImageSize (w, imageHeight);
	}

	public void setImageHeight (int h) {
		setImageSize (imageWidth, h);
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	/**
	 * Returning true marks the exit event as handled so it is not passed on.
	 */
	public boolean mouseExit(Event evt, int x, int y) {
		return true;
	}

	public void paint(Graphics g) {
		if (image != null) {
			// Fit mode scales the image to the stored size; otherwise it is drawn at its natural
			// size.
			if (fit) {
				g.drawImage(image, 0, 0,
							imageWidth, imageHeight, this);
			} else {
				g.drawImage(image, 0, 0, this);
			}
		}
	}
}
