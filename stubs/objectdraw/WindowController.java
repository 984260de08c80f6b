/*
 * Stand-in for the objectdraw graphics library's WindowController, which no package registry
 * here serves. Written from this project's callers alone: only the members they use.
 */
package objectdraw;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A window with a drawing canvas in the centre and a one-line status label under it. Subclasses
 * build their interface in begin().
 */
public class WindowController extends JFrame {

	protected DrawingCanvas canvas;
	private final JLabel status = new JLabel(" ");

	public WindowController() {
		canvas = new DrawingCanvas();
		JPanel centre = new JPanel(new BorderLayout());
		centre.add(canvas, BorderLayout.CENTER);
		centre.add(status, BorderLayout.SOUTH);
		getContentPane().add(centre, BorderLayout.CENTER);
	}

	/**
	 * Called once by startController before the window is shown.
	 */
	public void begin() {
	}

	/**
	 * Show the text in the status line.
	 * 
	 * @param text
	 *            the status to show
	 */
	public void showStatus(String text) {
		status.setText(text);
	}

	/**
	 * Build the interface through begin(), then size and show the window. Closing the window ends
	 * the program.
	 * 
	 * @param width
	 *            the window's width in pixels
	 * @param height
	 *            the window's height in pixels
	 */
	public void startController(int width, int height) {
		begin();
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setSize(width, height);
		setVisible(true);
	}
}
