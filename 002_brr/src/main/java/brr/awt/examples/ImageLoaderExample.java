/*
 * Applet that loads nine bomb images, six banner images and a single fleet image through one
 * ImageLoader, changing its text before each batch. It then shows all sixteen images as
 * ImagePanels: banners first, then bombs, then the fleet image.
 */
package brr.awt.examples;

import brr.awt.ImageLoader;
import brr.awt.ImagePanel;

import java.applet.Applet;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;

public class ImageLoaderExample extends Applet {
	Image bombImages[], bannerImages[], test;

	public void init() {
		Font font=new Font("Helvetica",Font.ITALIC,18);
		bombImages=new Image[9];
		bannerImages=new Image[6];
		// No slash is added before images, so the path relies on the code base URL ending with
		// one; the next line prints the same string.
		ImageLoader loader = new ImageLoader(getCodeBase().toString()+"images/");
		System.out.println(getCodeBase().toString()+"images/");
		loader.show();
		// A 4 by 4 grid gives exactly 16 cells, one for each of the 6 + 9 + 1 images.
		setLayout(new GridLayout(4,4));
		loader.setText("Loading bombs...");

		loader.loadImages(bombImages,"bomb",".gif");
		loader.setText("Loading banners...");
		loader.loadImages(bannerImages,0,5,"banner",".gif");
		loader.setText("Loading fleet..");
		test=loader.loadImage("fleet0.gif");
		loader.dispose();
		for (int i=0;i< bannerImages.length;i++)
			add(new ImagePanel(bannerImages[i]));
		for (int i=0;i< bombImages.length;i++)
			add(new ImagePanel(bombImages[i]));
		add(new ImagePanel(test));
	}

	public static void main(String args[]){
		new ImageLoaderExample();
	}
}
