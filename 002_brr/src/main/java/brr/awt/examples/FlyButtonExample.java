/*
 * Applet that loads nine bomb images through an ImageLoader and shows them either as a row of nine
 * FlyButtons or as a 3 by 3 grid of ImagePanels, depending on the fly parameter.
 */
package brr.awt.examples;

import brr.awt.FlyButton;
import brr.awt.ImageLoader;
import brr.awt.ImagePanel;

import java.applet.Applet;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;

public class FlyButtonExample extends Applet {
	Image images[];

	public void init() {
		Font font=new Font("Helvetica",Font.ITALIC,18);
		images=new Image[9];
		ImageLoader il = new ImageLoader(getCodeBase().toString()+"images/");
		il.setText("Loading bombs...");
		il.loadImages(images,"bomb",".gif");
		il.dispose();

		// Calling equalsIgnoreCase on the literal means that a missing parameter (null) simply
		// selects the grid branch.
		if ("true".equalsIgnoreCase(this.getParameter("fly"))) {
			setLayout(new GridLayout(1,9));
			for (int i=0;i< images.length;i++) {
				add(new FlyButton(images[i]));
			}
		} else {
			setLayout(new GridLayout(3,3));
			for (int i=0;i< images.length;i++) {
				add(new ImagePanel(images[i]));
			}
		}
	}
}
