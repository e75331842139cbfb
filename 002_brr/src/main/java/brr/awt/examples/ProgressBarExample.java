/*
 * Applet whose own thread raises a ProgressBar by one percent every 100 ms until it reaches 100,
 * then waits until the RePlay button resets it to 0, which starts the climb again.
 */
package brr.awt.examples;

import brr.awt.ProgressBar;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;

public class ProgressBarExample extends Applet implements Runnable {
	ProgressBar p;

	public void init() {
		setLayout(new FlowLayout());
		System.out.println(getParameter("style"));
		// Only a style parameter equal to "0" picks the white and blue bar with no border; a
		// missing parameter takes the two-argument constructor.
		if (getParameter("style")!= null && getParameter("style").equals("0")) {
			add(p = new ProgressBar(100,40,Color.white,Color.blue));
			p.setBorderSize(0);
		} else add(p = new ProgressBar(100,40));
		add(new Button("RePlay"));
		(new Thread(this)).start();
	}
	public void run() {
		while (true) {
			while (p.getPercent()<100) {
				p.setPercent(p.getPercent()+1);
				try{Thread.sleep(100);}catch(Exception e){};
			}
			// This loop polls until action sets the percent back to 0, which sends control back to
			// the climbing loop.
			while (p.getPercent()==100) {
				try{Thread.sleep(100);}catch(Exception e){};
			}
		}
	}
	public boolean action(Event e,Object o) {
		p.setPercent(0);
		return false;
	}
	public static void main(String args[]){
		new ProgressBarExample();
	}
}
