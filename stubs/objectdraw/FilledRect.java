/*
 * Stand-in for the objectdraw graphics library's FilledRect, which no package registry here
 * serves. Written from this project's callers alone: only the members they use.
 */
package objectdraw;

import java.awt.Color;
import java.awt.Graphics;

/**
 * A filled rectangle on a DrawingCanvas, black until recoloured.
 */
public class FilledRect {

	private final double x;
	private final double y;
	private final double width;
	private final double height;
	private final DrawingCanvas canvas;
	private volatile Color color = Color.BLACK;

	/**
	 * Put a filled rectangle on the canvas.
	 */
	public FilledRect(double x, double y, double width, double height,
			DrawingCanvas canvas) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.canvas = canvas;
		canvas.add(this);
	}

	/**
	 * Recolour the rectangle and repaint its canvas.
	 * 
	 * @param color
	 *            the new fill colour
	 */
	public void setColor(Color color) {
		this.color = color;
		canvas.repaint();
	}

	void draw(Graphics g) {
		g.setColor(color);
		g.fillRect((int) Math.round(x), (int) Math.round(y),
				(int) Math.round(width), (int) Math.round(height));
	}
}
