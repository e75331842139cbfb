/*
 * Applet showing one MultiLine text in a FlowLayout, whose alignment advances on each mouse click;
 * it is built in the constructor rather than in init.
 */
package brr.awt.examples;

import brr.awt.MultiLine;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Panel;

public class AlignExample extends Applet{
	MultiLine ml;
	Font font[];
	int currentFont;
	Button quitb;
	Panel p;

	public AlignExample() {
		font=new Font[3];
		setLayout(new FlowLayout());
		add(ml=new MultiLine("This is an example for brr.awt.Align class. Click on me to cycle alignment."));
	}

	public boolean mouseDown(Event e, int x, int y) {
		// Adding one modulo 3 cycles the value through 0, 1 and 2, so an alignment of 2 becomes 0.
		ml.setAlign((ml.getAlign()+1)%3);
		return false;
	}

	public static void main(String args[]){
		new AlignExample();
	}
}
