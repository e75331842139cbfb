/*
 * Applet that loads nine bomb images and six banner images through one ImageLoader, then wraps a 3
 * by 2 grid of banners and a 3 by 3 grid of bombs each in its own FlyPanel. The loader is shown,
 * relabelled before each batch and disposed after both batches, before any panel is built.
 */
package brr.awt.examples;

import brr.awt.FlyPanel;
import brr.awt.ImageLoader;
import brr.awt.ImagePanel;

import java.applet.Applet;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;

public class FlyPanelExample extends Applet {
	Image bombImages[],bannerImages[];
	FlyPanel bombPanel,bannerPanel;

	public void init() {
		Font font=new Font("Helvetica",Font.ITALIC,18);
		bombImages=new Image[9];
		bannerImages=new Image[6];
		ImageLoader loader = new ImageLoader(getCodeBase().toString()+
			"/images/");
		loader.show();
		loader.setText("Loading bombs...");
		loader.loadImages(bombImages,"bomb",".gif");
		loader.setText("Loading banners...");
		loader.loadImages(bannerImages,0,5,"banner",".gif");
		loader.dispose();
		setLayout(new FlowLayout());
		bombPanel=new FlyPanel();
		bannerPanel=new FlyPanel();
		// Only the banner panel gets this call, so the bomb panel keeps whatever FlyPanel does by
		// default.
		bannerPanel.setFlyButton(false);
		Container c=new Panel();
		c.setLayout(new GridLayout(3,2));
		for (int i=0;i< bannerImages.length;i++)
			c.add(new ImagePanel(bannerImages[i]));
		bannerPanel.add(c);
		add(bannerPanel);
		// bombPanel is replaced by a fresh FlyPanel, so the one created earlier is never added to
		// the applet.
		bombPanel=new FlyPanel();
		// c is reused for a new Panel; the banner grid has already been added to bannerPanel, so
		// reassigning c does not affect it.
		bombPanel.add(c=new Panel());
		c.setLayout(new GridLayout(3,3));
		for (int i=0;i< bombImages.length;i++)
			c.add(new ImagePanel(bombImages[i]));
		add(bombPanel);
	}

	public static void main(String args[]){
		new FlyPanelExample();
	}
}
