/*
 * Applet that loads three GIF images from the images folder under its code base, builds two
 * AboutBox dialogs from them and shows one or the other when its button is pressed. init must run
 * before action, because action calls show on the boxes that init creates; main only constructs
 * the applet and never calls init.
 */
package brr.awt.examples;

import brr.awt.AboutBox;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Toolkit;
import java.net.URL;

public class AboutBoxExample extends Applet {
	Image img0,img1,img2;
	AboutBox about1,about2;
	Button aboutbut1,aboutbut2;
	Panel p;

	public void init() {
		String imageUrl0=getCodeBase().toString()+"/images/noway.gif";
		String imageUrl1=getCodeBase().toString()+"/images/bomb0.gif";
		String imageUrl2=getCodeBase().toString()+"/images/bomb2.gif";
		
		setLayout(new FlowLayout());
		// A single try covers all three images, so if the first URL is malformed the later images
		// are never assigned and stay null.
		try {
			img0=Toolkit.getDefaultToolkit().getImage(new URL(imageUrl0));
			img1=Toolkit.getDefaultToolkit().getImage(new URL(imageUrl1));
			img2=Toolkit.getDefaultToolkit().getImage(new URL(imageUrl2));
		} catch (Exception e) {
			e.printStackTrace();
		}
		add(p=new Panel());
		p.add(aboutbut1=new Button("About1"));
		p.add(aboutbut2=new Button("About2"));
		about1=new AboutBox("About Box Example",
			"This is an example for the class brr.awt.AboutBox\nThis example shows an icon, FlyButton and Frame icon",img2,img0,img1);
		// This box passes null where the first box passes img2, and it shares the other two images
		// with the first box.
		about2=new AboutBox("Another About Box Example",
			"This is another example for the class brr.awt.AboutBox\nHere we skip the About icon",null,img0,img1);
	}
	public boolean action(Event e,Object o) {
		if (e.target==aboutbut1) about1.show();
		if (e.target==aboutbut2) about2.show();
		// Returning false leaves the event marked unhandled, so AWT passes it on to the parent
		// container.
		return false;
	}

	public static void main(String args[]) {
		new AboutBoxExample();
	}
}
