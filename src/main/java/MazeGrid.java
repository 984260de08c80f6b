import java.awt.Color;

import objectdraw.DrawingCanvas;
import objectdraw.FilledRect;

/**
 * The maze drawn on a canvas, one filled rectangle a square. Each square is a wall, open, on the
 * current path or failed; the start and finish are remembered apart from that state.
 */
public class MazeGrid {
	public static final Color START_COLOR = Color.GREEN;
	public static final Color FINISH_COLOR = Color.RED;
	protected static final Color WALL_COLOR = Color.BLACK;
	protected static final Color OPEN_COLOR = Color.WHITE;
	protected static final Color PATH_COLOR = Color.YELLOW;
	protected static final Color FAILED_COLOR = Color.LIGHT_GRAY;

	// the states a square can be in
	protected static final int WALL = 0;
	protected static final int OPEN = 1;
	protected static final int ON_PATH = 2;
	protected static final int FAILED = 3;

	protected int numRows;
	protected int numCols;
	protected int[][] state; // each square's state, WALL at construction
	protected FilledRect[][] squares; // each square's rectangle on the canvas
	protected Position start;
	protected Position finish;

	/**
	 * Clear the canvas and draw every square as a wall, square (row, col) at (left + col * width,
	 * top + row * height), inset by GraphicsMaze.HSPACE and VSPACE.
	 */
	public MazeGrid(int left, int top, int numRows, int numCols, int width,
			int height, DrawingCanvas canvas) {
		this.numRows = numRows;
		this.numCols = numCols;
		state = new int[numRows][numCols];
		squares = new FilledRect[numRows][numCols];
		canvas.clear();
		for (int row = 0; row < numRows; row++) {
			for (int col = 0; col < numCols; col++) {
				squares[row][col] = new FilledRect(left + col * width
						+ GraphicsMaze.HSPACE, top + row * height
						+ GraphicsMaze.VSPACE, width - 2 * GraphicsMaze.HSPACE,
						height - 2 * GraphicsMaze.VSPACE, canvas);
				squares[row][col].setColor(WALL_COLOR);
			}
		}
	}

	/**
	 * Give a square a state and colour it.
	 */
	protected void mark(Position posn, int newState, Color color) {
		state[posn.getRow()][posn.getCol()] = newState;
		squares[posn.getRow()][posn.getCol()].setColor(color);
	}

	public void setOpen(Position posn) {
		mark(posn, OPEN, OPEN_COLOR);
	}

	/**
	 * Open the square and remember it as the start.
	 */
	public void setStart(Position posn) {
		start = posn;
		mark(posn, OPEN, START_COLOR);
	}

	/**
	 * Open the square and remember it as the finish.
	 */
	public void setFinish(Position posn) {
		finish = posn;
		mark(posn, OPEN, FINISH_COLOR);
	}

	/**
	 * Put the square on the current path.
	 */
	public void visit(Position posn) {
		mark(posn, ON_PATH, PATH_COLOR);
	}

	/**
	 * Mark the square as tried and backed out of.
	 */
	public void fail(Position posn) {
		mark(posn, FAILED, FAILED_COLOR);
	}

	public boolean isStart(Position posn) {
		return posn.equals(start);
	}

	public boolean isFinish(Position posn) {
		return posn.equals(finish);
	}

	public boolean isOpen(Position posn) {
		return state[posn.getRow()][posn.getCol()] == OPEN;
	}

	public boolean isOnPath(Position posn) {
		return state[posn.getRow()][posn.getCol()] == ON_PATH;
	}

	public boolean isFailed(Position posn) {
		return state[posn.getRow()][posn.getCol()] == FAILED;
	}

	public boolean isWall(Position posn) {
		return state[posn.getRow()][posn.getCol()] == WALL;
	}

	/**
	 * @return true only for a square inside the grid that is open and neither visited nor failed
	 */
	public boolean canVisit(Position posn) {
		return posn.getRow() >= 0 && posn.getRow() < numRows
				&& posn.getCol() >= 0 && posn.getCol() < numCols
				&& isOpen(posn);
	}
}
