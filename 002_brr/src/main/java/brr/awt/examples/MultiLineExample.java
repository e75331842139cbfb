/*
 * Applet with one MultiLine label whose alignment cycles on each mouse click and whose font cycles
 * through three fonts on each key press.
 */
package brr.awt.examples;

import brr.awt.MultiLine;

import java.applet.Applet;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;

public class MultiLineExample extends Applet {
	MultiLine ml;
	Font font[];
	int currentFont;

	public void init() {
		setLayout(new FlowLayout());
		font=new Font[3];
		font[0]=new Font("Helvetica",Font.BOLD,12);
		font[1]=new Font("TimesRoman",Font.ITALIC,15);
		font[2]=new Font("Courier",Font.PLAIN,10);
		add(ml=new MultiLine("Click on me to cycle alignment. Hit a key to cycle font."));
		ml.setFont(font[0]);
	}

	public boolean mouseDown(Event e, int x, int y) {
		ml.setAlign((ml.getAlign()+1)%3);
		return false;
	}

	public boolean keyDown(Event e, int key) {
		// The index is incremented first and then reduced modulo 3, so from 2 it becomes 3 % 3 = 0
		// and stays inside the array.
		currentFont=++currentFont%font.length;
		ml.setFont(font[currentFont]);
		// A new font can change the label's preferred size, so the layout is invalidated and
		// validated again to resize the label.
		invalidate();
		validate();
		return false;
	}

	public static void main(String args[]){
		new MultiLineExample();
	}
}
