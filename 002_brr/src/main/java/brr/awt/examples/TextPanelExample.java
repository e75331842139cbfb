/*
 * Applet with two TextPanels in a BorderLayout and a row of buttons below them: Align cycles the
 * alignment of the top panel, and Enable toggles the enabled state of the centre panel.
 */
package brr.awt.examples;

import brr.awt.TextPanel;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Event;
import java.awt.Font;
import java.awt.Panel;

public class TextPanelExample extends Applet {
	TextPanel tp0,tp1;
	Button enableb, alignb;

	public void init() {
		Font font=new Font("Helvetica",Font.ITALIC,18);
		setLayout(new BorderLayout());
		add("North",tp0=new TextPanel("This is a TextPanel",font));
		// The minimum width is set only on the top panel.
		tp0.setMinWidth(200);
		add("Center",tp1=new TextPanel("This is another TextPanel"));
		Container c;
		add("South",c=new Panel());
		c.add(alignb=new Button("Align"));
		c.add(enableb=new Button("Enable"));
	}

	public boolean action(Event e,Object o) {
		// Adding one modulo 3 cycles the alignment through 0, 1 and 2.
		if (e.target==alignb) tp0.setAlign((tp0.getAlign()+1)%3);
		if (e.target==enableb) tp1.enable(!tp1.isEnabled());
		return false;
	}
}
