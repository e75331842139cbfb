/*
 * ImageLoader is a frame that shows a text panel above a 200 by 30 progress bar while images are
 * fetched. Each load method builds URLs by joining codeBase with a name, or with a prefix, index
 * and extension. It gets each image from the default Toolkit, starts loading it with this frame as
 * observer, and registers it with a MediaTracker. It then blocks in waitForAll. Progress comes
 * from imageUpdate callbacks, which count finished images against toLoad; each load call resets
 * the shared counters.
 */
package brr.awt;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageLoader extends Frame {
	String codeBase;
	/**
	 * Count of images that have reported all their bits during the current load call.
	 */
	int loaded;
	/**
	 * Number of images requested by the current load call; it is the divisor for the progress
	 * percentage.
	 */
	int toLoad;
	int linesToLoad;
	int linesLoaded;
	ProgressBar progressBar;
	TextPanel textPanel;

	public ImageLoader(String codeBase) {
		this(codeBase, new TextPanel ("Loading Images...",
									 new Font ("Helvetica", Font.BOLD, 18)));
	}

	public ImageLoader(String codeBase, TextPanel textPanel) {
		this.codeBase = codeBase;
		setTitle ("ImageLoader");
		setLayout (new BorderLayout());
		this.textPanel = textPanel;
		add ("North", textPanel);
		add ("South", progressBar = new ProgressBar (200, 30));
		pack();
	}

	public void setText(String s) {
		textPanel.setText(s);
	}

	public void loadImages (Image images[], String names[]) {
		// Loads the whole array; names must have at least as many entries as images.
		loadImages (images, 0, images.length - 1, names);
	}

	public void loadImages (Image images[], int first, int last, String names[]) {
		loaded = 0;
		// The range is inclusive: first 2 and last 5 load 4 images.
		toLoad = last - first + 1;
		progressBar.setPercent(0);
		MediaTracker tracker = new MediaTracker (this);
		for (int i = first; i <= last; i++) {
			URL url = null;
			try {
				// A malformed URL prints a stack trace and leaves url null, and that null is still
				// passed to getImage.
				url = new URL (codeBase + names[i]);
			} catch (MalformedURLException e) { e.printStackTrace(); }
			images[i] = Toolkit.getDefaultToolkit().getImage(url);
			prepareImage(images[i], this);
			tracker.addImage(images[i], 0);
		}
		try {
			// Blocks the caller until every tracked image finishes or fails; an interrupt ends the
			// wait silently.
			tracker.waitForAll();
		} catch (InterruptedException e) { }
	}

	public void loadImages (Image images[], String namePrefix, String nameExt) {
		loadImages (images, 0, images.length - 1, namePrefix, nameExt);
	}

	public void loadImages (Image images[], int first, int last,
					     String namePrefix, String nameExt) {
		loaded = 0;
		toLoad = last - first + 1;
		progressBar.setPercent(0);
		MediaTracker tracker = new MediaTracker (this);
		for (int i = first; i <= last; i++) {
			URL url = null;
			try {
				// The index is part of the name: prefix "tile", extension ".gif" and i = 3 give
				// codeBase + "tile3.gif".
				url = new URL (codeBase + namePrefix + i + nameExt);
			} catch (MalformedURLException e) { e.printStackTrace(); }
			images[i] = Toolkit.getDefaultToolkit().getImage(url);
			prepareImage(images[i], this);
			tracker.addImage(images[i], 0);
		}
		try {
			tracker.waitForAll();
		} catch (InterruptedException e) { }
	}

	public Image loadImage (String name) {
		loaded = 0;
		progressBar.setPercent(0);
		MediaTracker tracker = new MediaTracker (this);
		URL url = null;
		try {
			url = new URL (codeBase + name);
		} catch (MalformedURLException e) { e.printStackTrace(); }
		Image image = Toolkit.getDefaultToolkit().getImage(url);
		toLoad = 1;
		prepareImage(image, this);
		tracker.addImage(image, 0);
		try {
			tracker.waitForAll();
		} catch (InterruptedException e) { }
		return image;
	}

	public boolean imageUpdate(Image img, int flags, int x, int y, int w, int h) {
	 	// Any update with the HEIGHT bit returns here before the ALLBITS check, so only a
	 	// completion update without HEIGHT advances progress. Returning true asks for further
	 	// updates.
	 	if ((flags & ImageObserver.HEIGHT) == ImageObserver.HEIGHT)
			return true;
	 	if ((flags & ImageObserver.ALLBITS) == ImageObserver.ALLBITS) {
     	    // The toLoad check prevents a division by zero; the 3rd of 4 images sets 75 percent.
     	    if (toLoad != 0)
				progressBar.setPercent((++loaded*100)/toLoad);
		}
	    return true;
	}
}
