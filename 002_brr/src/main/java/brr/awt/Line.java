package brr.awt;

/** One line of text that MultiLine draws at its place. */
class Line {
	String text;
	int x;
	int y;

	Line (String text, int x, int y) {
		this.text = text;
		this.x = x;
		this.y = y;
	}
}
