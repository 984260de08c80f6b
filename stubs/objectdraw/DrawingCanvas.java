/*
 * Stand-in for the objectdraw graphics library's DrawingCanvas, which no package registry here
 * serves. Written from this project's callers alone: only the members they use.
 */
package objectdraw;

import java.awt.Graphics;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

/**
 * A panel that keeps the shapes put on it and paints them in the order they were added.
 */
public class DrawingCanvas extends JPanel {

	// shapes are added and recoloured from solver threads while Swing paints
	private final List<FilledRect> shapes = new CopyOnWriteArrayList<FilledRect>();

	/**
	 * Take every shape off the canvas.
	 */
	public void clear() {
		shapes.clear();
		repaint();
	}

	void add(FilledRect shape) {
		shapes.add(shape);
		repaint();
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		for (FilledRect shape : shapes) {
			shape.draw(g);
		}
	}
}
