/*
 * Panel that behaves like a push button by drawing its own 3D border, borderWidth rings deep. In
 * fly mode the raised border appears only while the pointer is over the panel; otherwise it is
 * always drawn. Pressing sinks the border, and releasing inside turns the mouse event into an
 * ACTION_EVENT targeted at this panel, which is how FlyButton clicks reach action handlers. A
 * disabled panel ignores all mouse events.
 */
package brr.awt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Panel;

public class FlyPanel extends Panel
{
	boolean flyButton = true;
	boolean pushedIn = false; // the pushed-down state of the button
	boolean mouseIn = false;
	int borderWidth = 2;

	public void setFlyButton( boolean f )
	{
		flyButton = f;
	}

	public boolean getFlyButton()
	{
		return flyButton;
	}

	/**
	 * Resizes the panel to its minimum size and lays out the children again; paint calls this on
	 * every repaint.
	 */
	public void realign()
	{
		Dimension d = minimumSize();
		bounds();
		resize( d.width, d.height );
		layout();
	}

	public boolean mouseExit( Event e, int x, int y )
	{
		if( !isEnabled() )
			return false;
		// Outside 1.0 runtimes, exits reported while the pointer is still inside are ignored
		if( System.getProperty( "java.version" ).startsWith( "1.0" ) || !inside( x, y ) )
		{
			if( mouseIn )
			{
				mouseIn = false;
				if( flyButton )
					eraseBorder();
			}
		}
		return false;
	}

	public boolean mouseEnter( Event e, int x, int y )
	{
		if( !isEnabled() )
			return false;
		if( !mouseIn )
		{
			mouseIn = true;
			if( flyButton )
				drawBorder( true );
		}
		return false;
	}

	public boolean mouseDown( Event e, int x, int y )
	{
		if( !isEnabled() )
			return false;
		pushedIn = true;
		drawBorder( false );
		return false;
	}

	public boolean mouseUp( Event e, int x, int y )
	{
		if( !isEnabled() )
			return false;
		if( inside( x, y ) )
		{
			pushedIn = false;
			drawBorder( true );
			// Post an action event like a standard button
			e.target = this;
			e.id = Event.ACTION_EVENT;
			postEvent( e );
			return true;
		}
		else
		{
			// Releasing outside cancels the press and treats the pointer as gone.
			pushedIn = false;
			mouseIn = false;
			if( !flyButton )
				drawBorder( true );
			else
				eraseBorder();
			return false;
		}
	}

	public void eraseBorder()
	{
		Graphics g = getGraphics();
		Color tempColor = g.getColor();
		g.setColor( getBackground() );

		for( int i = 0; i < borderWidth; i++ )
			g.drawRect( i, i, size().width - ( 2 * i + 1 ), size().height - ( 2 * i + 1 ) );
		g.setColor( tempColor );
		g.dispose();
	}

	public void drawBorder( boolean up )
	{
		Graphics g = getGraphics();
		Color tempColor = g.getColor();
		g.setColor( getBackground() );

		for( int i = 0; i < borderWidth; i++ )
			g.draw3DRect( i, i, size().width - ( 2 * i + 1 ), size().height - ( 2 * i + 1 ), up );
		g.setColor( tempColor );
		g.dispose();
	}

	public void enable()
	{
		if( !isEnabled() )
		{
			pushedIn = false;
			super.enable();
			repaint();
		}
	}

	public void disable()
	{
		if( isEnabled() )
		{
			pushedIn = false;
			super.disable();
			repaint();
		}
	}

	public void paint( Graphics g )
	{
		realign();
		if( !flyButton )
			drawBorder( true );
		else
			eraseBorder();
	}

}
